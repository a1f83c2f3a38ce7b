package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.SmsProgressFragment.SmsOverallClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.SmsProgressFragment.SmsUsageClickListener;

/**
 * Shows SMS usage. Its two bound views get click listeners once the view exists, and the binding
 * is released in onDestroyView.
 */
public class SmsProgressFragment extends Fragment {

    @BindView(R.id.sms_usage_overall_rl_sms_progress_fragment)
    public RelativeLayout smsUsageOverallRel;
    @BindView(R.id.sms_usage_progressbar_sms_progress_fragment)
    public CustomProgressbar smsUsagePb;

    /**
     * Set in onCreateView and used in onDestroyView, which assumes onCreateView has already run, otherwise this
     * is null.
     */
    public Unbinder unbinder;
    public String tag = SmsProgressFragment.class.getName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sms_progress_fragment, container, false);

        // Fills smsUsageOverallRel and smsUsagePb, which onViewCreated depends on.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any exception while wiring the listeners is printed and swallowed, so the fragment still
        // shows but without click handling.
        try {
            smsUsageOverallRel.setOnClickListener(new SmsOverallClickListener(this));
            smsUsagePb.setOnClickListener(new SmsUsageClickListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the superclass call; the binding throws if unbound twice, so onDestroyView must not
        // run twice for one view.
        unbinder.unbind();
    }

    /** A tap on the SMS usage row opens its details in the row's place. */
    public static class SmsOverallClickListener implements View.OnClickListener {
        private final SmsProgressFragment fragment;

        public SmsOverallClickListener(SmsProgressFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.smsUsageOverallRel.setVisibility(View.GONE);
            fragment.getView().findViewById(R.id.sms_usage_details_rl_sms_progress_fragment).setVisibility(View.VISIBLE);
        }
    }

    /** A tap on the SMS usage bar in the details closes them and shows the usage row again. */
    public static class SmsUsageClickListener implements View.OnClickListener {
        private final SmsProgressFragment fragment;

        public SmsUsageClickListener(SmsProgressFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.smsUsageOverallRel.setVisibility(View.VISIBLE);
            fragment.getView().findViewById(R.id.sms_usage_details_rl_sms_progress_fragment).setVisibility(View.GONE);
        }
    }
}

/*
 * Shows an SMS help screen made of five styled text blocks and a fab. onCreateView inflates the
 * layout and binds the views. It then builds each block from a string resource, with a bold or
 * orange span over its leading characters, and records the screen name that onResume tracks.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Utils.Constants;

public class ServicesHelpSmsFragment extends BaseFragment {

    @Nullable
    TextView description1Text;
    TextView description2Text;
    TextView description3Text;
    TextView description4Text;
    TextView description5Text;


    public ServicesHelpSmsFragment() {
        // Required empty public constructor
    }

    /**
     * Called through the injector's debounced fab listener; the resource id and key go to
     * showMessage unchanged.
     */
    void onFabClick() {
        showMessage(R.string.services_help_sms, "a75");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a CoordinatorLayout, and inject must run before any field below
        // is used.
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_help_sms, container, false);
        ButterKnife.inject(this, rootView);

        // Resource names run one ahead of field names: string _2 fills description1Text, _6 fills
        // description5Text, and _3 to _5 fill fields 2 to 4.
        SpannableStringBuilder str1 = new SpannableStringBuilder(getString(R.string.service_help_sms_description_2));
        // Bolds characters 0 to 19, so the string must have at least 20 characters or setSpan
        // throws.
        str1.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                20,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        description1Text.setText(str1);

        SpannableStringBuilder str2 = new SpannableStringBuilder(getString(R.string.service_help_sms_description_6));
        str2.setSpan(
                new StyleSpan(Typeface.BOLD),
                0,
                48,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        description5Text.setText(str2);

        SpannableStringBuilder str3 = new SpannableStringBuilder(getString(R.string.service_help_sms_description_3));
        // This block and the next two color their first 25, 28 and 24 characters orange instead of
        // bolding them.
        str3.setSpan(
                new ForegroundColorSpan(Constants.colorOrange),
                0,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        description2Text.setText(str3);

        SpannableStringBuilder str4 = new SpannableStringBuilder(getString(R.string.service_help_sms_description_4));
        str4.setSpan(
                new ForegroundColorSpan(Constants.colorOrange),
                0,
                28,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        description3Text.setText(str4);

        SpannableStringBuilder str5 = new SpannableStringBuilder(getString(R.string.service_help_sms_description_5));
        str5.setSpan(
                new ForegroundColorSpan(Constants.colorOrange),
                0,
                24,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        description4Text.setText(str5);
        // onResume reads this back from Application.rbtSelection each time the screen is shown.
        Application.setRbtSelection("service_help_Sms_Fragment");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}

/*
 * Full-screen sheet that hosts the SMS package list from BuyHamrahiPackagesFragment inside its own
 * container, and closes when the backdrop or the close icon is tapped. onCreateView inflates the
 * layout and binds the clicks. onViewCreated registers a GlobalLayoutListener with this fragment
 * and its root view, then places the child fragment. onClick passes only those two ids on to the
 * base class.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;

public class SimpleHomeSmsFragment extends BaseFullBottomSheetStyleFragment {

    public final static String TAG56 = SimpleHomeSmsFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        // The transaction uses this fragment's child fragment manager, so the SMS package list follows
        // this fragment's lifecycle. The container id is looked up in
        // this fragment's view hierarchy.
        BuyHamrahiPackagesFragment buyHamrahiPackagesFragment = BuyHamrahiPackagesFragment.newInstance(PackageCategory.SMS);
        // commit schedules the transaction instead of running it at once. Each time the view is
        // created, the fragment in the container is replaced with a fresh instance.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container_simple_home_sms_fragment, buyHamrahiPackagesFragment)
                .commit();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the inflater's context and not attached; the fragment manager
        // attaches it.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_simple_home_sms, container, false);

        // Binding wires the backdrop and the close icon to onClick.
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.transparent_background_all_full_bottom_sheet_style_fragments, R.id.close_iv_simple_home_sms_fragment})
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks from any other view are ignored; only these two ids reach the base class.
        if (id == R.id.transparent_background_all_full_bottom_sheet_style_fragments ||
                id == R.id.close_iv_simple_home_sms_fragment) {
            super.onClick(v);
        }

    }

}

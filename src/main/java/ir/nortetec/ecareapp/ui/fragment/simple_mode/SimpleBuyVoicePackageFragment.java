/*
 * A bottom sheet that offers two voice package lists and opens the chosen one full page. It
 * follows the same flow as the internet sheet. onCreateView binds the layout through
 * SimpleBuyVoicePackageFragment_ViewBinding, onClick gates and logs each click and then closes the
 * sheet or replaces container_full_page on the back stack, and onDestroyView releases the binding.
 * Unlike the internet sheet, it logs no per-option event and no screen view.
 */
package ir.nortetec.ecareapp.ui.fragment.simple_mode;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;


import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BuyHamrahiPackagesFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package.ConversationPackagesFragment;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;
import androidx.fragment.app.FragmentTransaction;

public class SimpleBuyVoicePackageFragment extends BaseFullBottomSheetStyleFragment {
    /**
     * Used as the screen name attached to each logged click.
     */
    public static final String TAG = SimpleBuyVoicePackageFragment.class.getSimpleName();
    /**
     * Null until onCreateView runs ButterKnife.bind.
     */
    public Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_buy_voice_package, container, false);
        // The soft input mode is set on the activity window and outlives this fragment's view.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run after inflation; the binding looks up the three clickable ids in this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped if the view was never bound; a second unbind on the same binding throws.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The listed ids match the ones SimpleBuyVoicePackageFragment_ViewBinding wires, so all three
     * clicks land here.
     */
    @OnClick({R.id.conversation_package_cv_simple_buy_voice_package_fragment, R.id.hamrahi_voice_package_cv_simple_buy_voice_package_fragment, R.id.close_bottomsheet_package_iv})
    @Override
    public void onClick(View view) {
        // Requires a BaseActivity host. A disallowed click returns before logging.
        if (((BaseActivity) getActivity()).isClickAllowed()) {
            // The click is labelled with the full resource name of the view id, e.g.
            // "ir.nortetec.ecareapp:id/close_bottomsheet_package_iv".
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), TAG));

            switch (view.getId()) {
                case R.id.close_bottomsheet_package_iv:
                    onBackgroundClick(view);
                    break;

                case R.id.conversation_package_cv_simple_buy_voice_package_fragment:
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction conversationPackageTransaction = fragmentManager.beginTransaction();
                    // This fragment is created with no arguments.
                    ConversationPackagesFragment conversationPackagesFragment = new ConversationPackagesFragment();
                    conversationPackageTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    conversationPackageTransaction.replace(R.id.container_full_page, conversationPackagesFragment);
                    // The back stack entry lets Back pop the list and bring this sheet back with
                    // the pop animations.
                    conversationPackageTransaction.addToBackStack(null);
                    conversationPackageTransaction.commit();
                    break;

                case R.id.hamrahi_voice_package_cv_simple_buy_voice_package_fragment:
                    // The category passed here is VOICE, where the internet sheet passes INTERNET
                    // to the same factory.
                    BuyHamrahiPackagesFragment buyHamrahiVoicePackagesFragment = BuyHamrahiPackagesFragment.newInstance(PackageCategory.VOICE);
                    FragmentTransaction hamrahiTransaction = CommonUtils.animatedTransaction(getActivity().getSupportFragmentManager(),
                            R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
                    hamrahiTransaction.replace(R.id.container_full_page, buyHamrahiVoicePackagesFragment);
                    hamrahiTransaction.addToBackStack(null);
                    hamrahiTransaction.commit();
                    break;

                default:
                    // Any id not handled above is passed to the base class.
                    super.onClick(view);
                    break;
            }
        }
    }
}

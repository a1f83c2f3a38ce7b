/*
 * Shows a bottom-sheet grid of package categories and opens the matching purchase page when one is
 * tapped. The grid is built once the view exists: three fixed categories come first, then a fourth
 * unless the current number passes isSimActiveInMain, then the configured groups that match the
 * current SIM type and pass the normal, CIP and ACL checks. Activity access goes through a weak
 * MainActivity reference that onCreate sets and onDestroyView clears, so each activity-dependent
 * step checks isActivityAttached first. Tapping a category stacks its page over this sheet in the
 * full-page container, with a back-stack entry.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.packages.buy_package;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.config.ConfigResult.Result.PackageCategoryGroup;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.activity.MainActivity;
import ir.nortetec.ecareapp.ui.adapter.charges_adapter.RtlGridLayoutManager;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.DynamicPackageAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.model.PackageSubType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.BuyHamrahiPackagesFragment;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class BuyPackageFragment extends BaseFullBottomSheetStyleFragment {
    public static final int defaultPosition = 0;
    public String logTag = BuyPackageFragment.class.getSimpleName();
    /**
     * Null until onCreate finds a MainActivity host, and null again after onDestroyView. It is
     * held weakly, so this fragment does not keep the activity alive.
     */
    public WeakReference<MainActivity> mainActivityRef;
    @BindView(R.id.dynamic_package_item_rv)
    public RecyclerView dynamicRv;
    /**
     * Backing list handed to DynamicPackageAdapter. Fixed categories come first, then configured
     * groups in config order.
     */
    public ArrayList<PackageCategoryGroup> packageGroups = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_package, container, false);
        // Skipped when there is no MainActivity reference, which leaves the window's soft-input
        // mode unchanged.
        if (isActivityAttached())
            mainActivityRef.get().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // Each getter in this chain is dereferenced, so the config must already be loaded into
        // MciApp when the view is created.
        List<PackageCategoryGroup> allPackageGroups = MciApp.instance.getConfigResult().getResult().getData().getGroupList();

        packageGroups.add(new PackageCategoryGroup(getString(R.string.internet), "INTERNET", R.drawable.ic_internet));
        packageGroups.add(new PackageCategoryGroup(getString(R.string.conversation), "VOICE", R.drawable.ic_call));
        packageGroups.add(new PackageCategoryGroup(getString(R.string.hamrahi), "COMPANIONSHIP", R.drawable.ic_companionship));
        // DESIRED is offered only when isSimActiveInMain is false, and that is also the case
        // whenever the activity reference is missing.
        if (!isSimActiveInMain())
            packageGroups.add(new PackageCategoryGroup(getString(R.string.combine), "DESIRED", R.drawable.ic_hybrid));

        // only groups of the active sim type; special numbers get the non-normal groups
        for (PackageCategoryGroup group : allPackageGroups) {
            // Recomputed for each group, though the value depends only on the current number and
            // the activity, not on the group.
            boolean simActiveInMain = isSimActiveInMain();
            boolean isNormalPackage = group.getSubType().equals(PackageSubType.NORMAL);
            SimType simGroup = group.getSimType();
            SimType activeSimType = ((BaseActivity) requireActivity()).getCurrentSimType();

            if (simGroup.equals(activeSimType)) {
                StringBuilder stringBuilder = new StringBuilder("getPackageGroupFromConfig: group simType: ");
                stringBuilder.append(group.getSimType());
                stringBuilder.toString();

                // Branches are tried in order and the first match adds the group. A non-normal
                // group needs isSimActiveInMain and no CIP flag. A normal CIP group needs
                // hasNonNormalAcl. A normal non-CIP group is added when the number fails
                // isSimActiveInMain, and otherwise only when hasNonNormalAcl is true.
                if (simActiveInMain && !isNormalPackage && !group.isCipGroup()) {
                    group.getPackageType();
                    packageGroups.add(group);
                } else if (hasNonNormalAcl() && isNormalPackage) {
                    group.getPackageType();
                    packageGroups.add(group);
                } else if (!simActiveInMain && isNormalPackage && !group.isCipGroup()) {
                    group.getPackageType();
                    packageGroups.add(group);
                }
            }
        }
        packageGroups.size();
        packageGroups.size();

        GridLayoutManager gridLayoutManager = new RtlGridLayoutManager(requireContext(), 2);
        // an odd number of groups needs its own span sizes
        if (packageGroups.size() % 2 != 0) {
            // With an even count the manager keeps its default span handling.
            // The last group takes the whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Read at layout time, so the list's size at that moment is used. Example:
                    // five groups give positions 0 to 3 one column each and position 4 both
                    // columns.
                    return position == packageGroups.size() - 1 ? 2 : 1;
                }
            });
        }
        dynamicRv.setLayoutManager(gridLayoutManager);
        // A group opens the buy page of its kind on top of this sheet.
        dynamicRv.setAdapter(new DynamicPackageAdapter(packageGroups, group -> {
            // The event name uses the lower-cased type, so VOICE gives buy_package_voice. A group
            // with a null type throws here before any page opens.
            AnalyticsTracker.logEvent("buy_package_" + group.getPackageType().toLowerCase());
            Fragment page;
            Bundle args = new Bundle();
            // Types other than the four fixed ones fall to the default branch.
            switch (group.getPackageType()) {
                case "INTERNET":
                    page = new BuyInternetPackagesFragment();
                    args.putSerializable("package_type", PackageCategory.INTERNET);
                    break;
                // The VOICE and DESIRED pages get the empty bundle.
                case "VOICE":
                    page = new ConversationPackagesFragment();
                    break;
                case "COMPANIONSHIP":
                    page = BuyHamrahiPackagesFragment.newInstance(PackageCategory.INTERNET);
                    // Taking the factory's own bundle means the setArguments call below keeps the
                    // arguments that newInstance set; a fresh empty Bundle would replace them.
                    args = page.getArguments();
                    break;
                case "DESIRED":
                    page = new DesiredPackagesFragment();
                    break;
                default:
                    // The CIP flag fills two parameters, and a missing confirm type becomes an
                    // empty string.
                    page = BuyDynamicPackageFragment.newInstance(group.getPackageType(), group.getTitle(), group.isCipGroup(),
                            group.isCipGroup(), group.getConfirmType() == null ? "" : group.getConfirmType().name());
                    args = page.getArguments();
                    break;
            }
            page.setArguments(args);
            FragmentTransaction transaction = CommonUtils.animatedTransaction(requireActivity().getSupportFragmentManager(),
                    R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down);
            // Using add rather than replace keeps this sheet underneath, and the unnamed
            // back-stack entry lets back pop only the new page.
            transaction.add(R.id.container_full_page, page);
            transaction.addToBackStack(null);
            transaction.commit();
        }));
    }

    /**
     * True when a stored ACL entry has the current number and a non-null level other than NORMAL,
     * compared ignoring case. A level of vip gives true, normal or null gives false, and an empty
     * list gives false. It uses the application context, so it works without the activity
     * reference.
     */
    public boolean hasNonNormalAcl() {
        String userActiveSim = DeviceUtils.getCurrentMsisdn(MciApp.instance);
        Context context = MciApp.instance.getApplicationContext();

        ArrayList<LoginData.Result.Data.Acl> aclList = (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(context, PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);

        for (LoginData.Result.Data.Acl acl : aclList) {
            String msisdn = acl.getMsisdn();

            if (msisdn.equals(userActiveSim) && acl.getLevel() != null && !acl.getLevel().equalsIgnoreCase("NORMAL")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to MainActivity.isAnaRestanSubscription for the current number. It returns false
     * whenever the activity reference is missing, which sends groups through the not-active
     * branches in onViewCreated.
     */
    public final boolean isSimActiveInMain() {
        if (isActivityAttached()) {
            String currentSim = DeviceUtils.getCurrentMsisdn(requireContext());
            return mainActivityRef.get().isAnaRestanSubscription(currentSim);
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The reference is set only when the host is a MainActivity. Under any other host,
        // isActivityAttached stays false and every activity-dependent step is skipped.
        if (isAdded()) {
            if (mainActivityRef == null) {
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    activity.getClass().getSimpleName();
                    mainActivityRef = new WeakReference<>((MainActivity) activity);
                }
            }
        }
    }


    public final boolean isActivityAttached() {
        return mainActivityRef != null && mainActivityRef.get() != null;
    }

    @Override
    @OnClick({R.id.close_bottomsheet_iv_buy_fragment_package})
    public void onClick(View view) {
        // Clicks are dropped when there is no activity reference or when the activity's
        // isClickAllowed returns false.
        if (isActivityAttached()) {
            if (((BaseActivity) mainActivityRef.get()).isClickAllowed()) {
                int viewId = view.getId();
                switch (viewId) {
                    // The close icon dismisses through onBackgroundClick, and other ids go to the
                    // base handler.
                    case R.id.close_bottomsheet_iv_buy_fragment_package:
                        onBackgroundClick(view);
                        break;
                    default:
                        super.onClick(view);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The full page is hidden only when the back stack is empty. This runs before the reference is
        // cleared below, because it needs the activity.
        if (isActivityAttached()) {
            if (mainActivityRef.get().getSupportFragmentManager().getBackStackEntryCount() == 0)
                mainActivityRef.get().hideFullPageLayout();
        }
        // Subscriptions are disposed before the base teardown and before the bound views are
        // released.
        disposeSubscription(disposables);
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // After this, isActivityAttached is false until onCreate sets a new reference.
        if (mainActivityRef != null) {
            mainActivityRef.clear();
            mainActivityRef = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("buy_packages", BuyPackageFragment.class.getSimpleName());
    }
}

/*
 * Shows the customer club gifts in a full-height bottom sheet, with a horizontal row of filters
 * above a list of gifts. onCreate reads the score and a JSON package_code argument that names a
 * gift to highlight and a filter to open with. onViewCreated loads filters and gifts together off
 * the main thread, builds the filter list with an all-gifts entry first, and calls onItemClick for
 * the starting filter. onItemClick is the single path that narrows packages to the chosen filter,
 * hands the result to the gifts adapter filtered by SIM type, and toggles the empty state.
 * onDestroyView cancels pending posts and the load before the views are unbound.
 */
package ir.nortetec.ecareapp.ui.fragment.club;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textview.MaterialTextView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.Filters;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.club.ClubPackagesResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyPackagesFilterResult;
import ir.nortetec.ecareapp.data.model.fcm.ExtraInfo;
import ir.nortetec.ecareapp.ui.adapter.club.AllGiftsAdapter;
import ir.nortetec.ecareapp.ui.adapter.filters_adapter.FiltersAdapter;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.PreferenceStore.PreferenceKey;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.ClubDataCallable;
import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.activity.club.CustomersClubActivity;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.observers.DisposableSingleObserver;
import ir.nortetec.ecareapp.helper.LoadingDialog;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class SeeAllGiftsFragment extends BaseFullBottomSheetStyleFragment implements ItemCallback {
    public static final String TAG = SeeAllGiftsFragment.class.getName();

    public CompositeDisposable disposables = new CompositeDisposable();
    public LoadingDialog progressDialog;

    public AllGiftsAdapter giftsAdapter;
    public FiltersAdapter filtersAdapter;
    /**
     * gifts holds the list as loaded; packages is the copy that onItemClick filters from, and both
     * are refilled on each successful load.
     */
    ArrayList<ClubPackagesResult.Result.Data> gifts = new ArrayList<>();
    /**
     * Raw package_code argument; it is reset to an empty string when it fails to parse.
     */
    public String packageCode = "";
    public int score;


    /**
     * Duration of the selected filter, set by onItemClick and also by findFilterIndex on a match.
     */
    public String selectedDuration = "";
    /**
     * packageId and packageFilter are taken from package_code: the id of the gift to highlight and
     * the package type of the filter to open with; an empty packageFilter opens the all-gifts
     * filter.
     */
    public String packageId = "";
    public String packageFilter = "";
    public AtomicBoolean viewCreated = new AtomicBoolean(false);
    public Handler layoutHandler = new Handler(), filterHandler = new Handler();
    public Runnable layoutRunnable, filterRunnable, refreshRunnable;
    public Unbinder unbinder;



    @BindView(R.id.total_scores_tv_see_all_gifts_history_fragment)
    public MaterialTextView totalScoresTv;
    @BindView(R.id.gift_packages_rv_see_all_gifts_history_fragment)
    public RecyclerView giftPackagesRv;
    @BindView(R.id.gifts_filter_rv_see_all_gifts_history_fragment)
    public RecyclerView giftsFilterRv;
    @BindView(R.id.filter_loading_sv_see_all_gifts_fragment)
    public SpinKitView filterLoading;
    @BindView(R.id.empty_box_iv_see_all_gifts_fragment)
    public ImageView emptyBox;
    @BindView(R.id.not_fount_tv_see_all_gifts_fragments)
    public TextView emptyTv;


    /**
     * filters is what FiltersAdapter shows: entry 0 is the all-gifts filter, followed by one entry
     * per loyaltyFilters item in server order.
     */
    public ArrayList<Filters> filters = new ArrayList<>();
    public ArrayList<LoyaltyPackagesFilterResult.Result.Data> loyaltyFilters = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, score stays 0 and the three package strings keep their empty
        // defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            score = arguments.getInt("score");
            packageCode = arguments.getString("package_code");
            try {
                // package_code is JSON for ExtraInfo; a null string makes Gson return null, which
                // leaves packageId and packageFilter unchanged, while malformed JSON lands in the
                // catch.
                ExtraInfo extraData = new Gson().fromJson(packageCode, ExtraInfo.class);
                if (extraData != null){
                    packageId = extraData.getPackageId();
                    packageFilter = extraData.getPackageFilter();
                }
            } catch (Exception e) {
                // Any parse failure clears all three so that no partial highlight or filter is
                // used.
                packageCode = "";
                packageId = "";
                packageFilter = "";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.see_all_gifts_fragment, container, false);
        // Pan mode keeps the window from being resized when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The @BindView fields are usable only from here until unbinder.unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        viewCreated.set(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));

        ClubDataSource clubDataSource = DataManager.getInstance().getClubDataSource();
        Scheduler ioScheduler = Schedulers.io();
        // The club call runs on the io scheduler through ClubDataCallable, falls back through
        // ProfileMapper on error and is wrapped by CommonUtils.applySchedulers and
        // retryWithDelayOn; results arrive on the main thread because onSuccess touches views.
        Single<Pair<LoyaltyPackagesFilterResult, ClubPackagesResult>> request = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(Single.fromCallable(new ClubDataCallable(clubDataSource))
            .subscribeOn(ioScheduler), ioScheduler)
            .onErrorResumeNext(new ProfileMapper<>(clubDataSource))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread()), ioScheduler);
        // The spinner is hidden in both onSuccess and onError, so it goes away whichever way the
        // request ends.
        filterLoading.setVisibility(View.VISIBLE);
        DisposableSingleObserver<Pair<LoyaltyPackagesFilterResult, ClubPackagesResult>> observer = new DisposableSingleObserver<Pair<LoyaltyPackagesFilterResult, ClubPackagesResult>>() {
            @Override
            public void onSuccess(Pair<LoyaltyPackagesFilterResult, ClubPackagesResult> clubData) {
                filterLoading.setVisibility(View.GONE);
                // A view made again (back from the back stack) loads anew, so the lists start empty.
                loyaltyFilters.clear();
                filters.clear();
                gifts.clear();
                packages.clear();
                // clubData.first carries the filters and clubData.second carries the gifts.
                loyaltyFilters.addAll(clubData.first.getResult().getData());
                // The first filter shows every gift; its duration is the all_packages label with a
                // space on each side, which onItemClick looks for.
                filters.add(new Filters(" " + getString(R.string.all_packages) + " ", "ALL", true));
                for (LoyaltyPackagesFilterResult.Result.Data loyaltyFilter : loyaltyFilters) {
                    filters.add(new Filters(loyaltyFilter.getTitle(), loyaltyFilter.getPackageType(), false));
                }
                gifts.addAll(clubData.second.getResult().getData());
                packages.addAll(gifts);
                // A gift named by the deep link is highlighted.
                for (ClubPackagesResult.Result.Data gift : packages) {
                    // Only a gift whose id equals packageId is focused and every other gift is set
                    // unfocused; a gift with a null id is never focused.
                    gift.setFocused(gift.getId() != null && gift.getId().equals(packageId));
                }
                filtersAdapter = new FiltersAdapter(filters, SeeAllGiftsFragment.this);
                // With reverseLayout set, item 0, the all-gifts filter, sits where a plain
                // horizontal list would put its last item.
                giftsFilterRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
                giftsFilterRv.setAdapter(filtersAdapter);
                // Example: packageFilter "daily" matching a filter whose packageType is "DAILY" at
                // index 2 opens that filter; an empty or unmatched packageFilter gives -1, which
                // falls back to index 0, the all-gifts filter.
                int selected = packageFilter == null || packageFilter.isEmpty() ? -1 : findFilterIndex(packageFilter);
                // This call must come before giftsAdapter is used below: on the first load the
                // adapter is still null, and it is onItemClick's else branch that creates it.
                onItemClick(filters.get(selected < 0 ? 0 : selected));
                if (getActivity() instanceof CustomersClubActivity) {
                    // Taking a gift is routed to the host only when it is a CustomersClubActivity;
                    // otherwise the adapter's listener is left as it is.
                    giftsAdapter.listener = ((CustomersClubActivity) getActivity())::takeGift;
                }
                giftPackagesRv.setLayoutManager(new LinearLayoutManager(getContext()));
                giftPackagesRv.setAdapter(giftsAdapter);
            }

            @Override
            public void onError(Throwable e) {
                filterLoading.setVisibility(View.GONE);
                showError(e);
            }
        };
        // Adding the observer to disposables lets onDestroyView cancel the load, so onSuccess
        // cannot reach views that have been unbound.
        request.subscribe(observer);
        disposables.add(observer);
        // The score comes from the arguments, not from the load, so it is shown at once, passed
        // through AppUtils.localizeNumber.
        totalScoresTv.setText(AppUtils.localizeNumber(getActivity(), String.valueOf(score)));
    }



    public ArrayList<ClubPackagesResult.Result.Data> packages = new ArrayList<>();

    @Override
    public void onItemClick(Object data) {
        // Comparing by reference marks only the clicked filter as selected, so data must be an
        // instance held in filters, as onViewCreated passes it.
        Filters filter = (Filters) data;
        for (Filters filters:filters){
            filters.setState(filters == filter);
        }
        filter.getDuration();
        AnalyticsTracker.logClick(new ClickTracker("club_all_gifts",filter.getDuration()));
        selectedDuration = filter.getDuration();
        filtersAdapter.notifyDataSetChanged();
        ArrayList<ClubPackagesResult.Result.Data> tmp = new ArrayList<>();
        // The all-gifts filter is recognised by its label padded with a space on each side, the
        // same string onViewCreated builds; a server title would match only if it contained that
        // padded label.
        if (selectedDuration.contains(new StringBuilder(" ")
                .append(getString(R.string.all_packages)).append(" ").toString())){
            tmp.addAll(packages);
        }else {
            // Other filters keep gifts whose info package type string equals the filter's
            // duration, which onViewCreated set from the server filter title; null entries are
            // skipped.
            for (ClubPackagesResult.Result.Data pkg : packages) {
                if (pkg != null) {
                    if (pkg.getInfo().getPackageTypeStr().equals(selectedDuration)) {
                        tmp.add(pkg);
                    }
                }
            }
        }
        // The empty views follow tmp before filterBySimType narrows it, so they reflect the filter
        // match, not the SIM filtering.
        if (tmp.size() == 0) {
            emptyBox.setVisibility(View.VISIBLE);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyBox.setVisibility(View.GONE);
            emptyTv.setVisibility(View.GONE);
        }
        // On later clicks the adapter already exists, so it is refreshed in place and the list
        // scrolls to the top after 300 ms; the first call only creates the adapter, and
        // onViewCreated then attaches it.
        if (giftsAdapter != null) {
            giftsAdapter.filterBySimType(tmp, getSimType());
            giftsAdapter.notifyDataSetChanged();
            refreshRunnable = () -> giftPackagesRv.scrollToPosition(0);
            // The post is kept in refreshRunnable so that onDestroyView can cancel it.
            refreshHandler.postDelayed(refreshRunnable, 300l);
        } else {
            giftsAdapter = new AllGiftsAdapter(score);
            giftsAdapter.filterBySimType(tmp, getSimType());
        }
    }

    public Handler refreshHandler = new Handler();


    /**
     * Returns the first index whose packageType equals filter when case is ignored, or -1; on a
     * match it also sets selectedDuration, which onItemClick then overwrites with the same
     * filter's duration.
     */
    public final int findFilterIndex(String filter) {
        for (int i = 0; i < filters.size(); i++) {
            @SuppressWarnings({"UnnecessaryLocalVariable", "unused"})
            String temp = filters.get(i).getPackageType();
            if (filter.equalsIgnoreCase(filters.get(i).getPackageType())) {
                selectedDuration = filters.get(i).getDuration();
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the stored ACL entry whose msisdn equals the device's current msisdn and turns its sim
     * type name into a SimType; no stored list or no match gives NOT_DEFINED, and valueOf throws
     * IllegalArgumentException for a name that is not a SimType constant.
     */
    public SimType getSimType() {
        String currentMsisdn = DeviceUtils.getCurrentMsisdn(getContext());
        ArrayList<LoginData.Result.Data.Acl> acls = PreferenceStore.getList(getContext(),
                PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        if (acls != null && !acls.isEmpty()) {
            for (LoginData.Result.Data.Acl acl : acls) {
                @SuppressWarnings("UnnecessaryLocalVariable") String msisdn = acl.getMsisdn();
                if (currentMsisdn.equals(msisdn)) {
                    return SimType.valueOf(acl.getSimType());
                }
            }
        }
        return SimType.NOT_DEFINED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending posts and the club load are cancelled before unbinding, so none of them runs
        // against nulled view fields.
        if (layoutHandler != null) {
            layoutHandler.removeCallbacks(layoutRunnable);
        }
        if (filterHandler != null) {
            filterHandler.removeCallbacks(filterRunnable);
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
        if (disposables != null){
            // clear disposes the observers but leaves the container usable, so a view created
            // again can add its own load.
            disposables.clear();
        }

        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.logScreenView("all_club_gifts", SeeAllGiftsFragment.class.getSimpleName());
    }

    /**
     * Cancels the fragment's progress dialog only if it exists and is showing; any exception is
     * printed and swallowed, so callers need no handling.
     */
    public static void dismissProgressDialog(SeeAllGiftsFragment fragment) {

        try {
            if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                fragment.progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.close_bottom_sheet_see_all_gifts_fragment})
    public void onClick(View view) {
        // Both branches hand the view to super.onClick, which receives the close button's clicks.
        switch (view.getId()) {
            case R.id.close_bottom_sheet_see_all_gifts_fragment:
                super.onClick(view);
            break;
            default:
                super.onClick(view);
                break;
        }
    }
}

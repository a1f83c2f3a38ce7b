/*
 * Runs the delivery-address screen. onCreate requests the state list. When that list arrives, it
 * requests the city list, and both results fill the shared states and cities lists on the main
 * thread. The state picker writes selectedStateId, and the city picker then reads it to narrow
 * cities. The two panel taps animate addNewAddress between its current height and a fixed target
 * through resizePanel. All request observers go into one CompositeDisposable that onStop clears
 * and onDestroy disposes. onRestart refills the lists from that same container.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.shop.CitiesResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.OperatorService;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.helper.SelectionDialog;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.AddressInfoAdapter;
import ir.nortetec.ecareapp.utils.PreferenceStore;

/**
 * Screen for entering a delivery address. It loads the state and city lists once on create, then
 * grows or shrinks the addNewAddress panel by animating its height.
 * A list that onStop cancelled before it came is asked for again on restart.
 */
public class AddressInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Class name sent as the screen name with each click that onClick logs.
     */
    public static final String TAG = AddressInfoActivity.class.getName();

    /**
     * The panel whose height resizePanel sets. It is also one of the onClick ids, so tapping it
     * expands it.
     */
    @BindView(R.id.add_new_address_rl_address_info_activity)
    public LinearLayout addNewAddress;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy. onDestroy checks it for
     * null because it stays null until that bind runs.
     */
    public Unbinder unbinder;
    @BindView(R.id.address_info_ll_address_info_activity)
    public LinearLayout addressInfoLl;

    @BindView(R.id.toolbar_title_tv)
    public TextView title;

    /**
     * Holds every request observer this screen starts, including the nested cities observer, so
     * one clear or dispose cancels them all.
     */
    public CompositeDisposable disposables;
    /**
     * Filled from the states response. The state picker lists all of it, and after a pick the
     * title is looked up here by dataId.
     */
    public ArrayList<CitiesResult.Result.Data> states;
    /**
     * Holds only entries whose parentId is not "0". The city picker narrows them further to the
     * chosen state.
     */
    public ArrayList<CitiesResult.Result.Data> cities;

    /**
     * "-1" means no state is chosen yet. The city row does nothing while this value holds.
     */
    public String selectedStateId = "-1";
    /**
     * Stays "-1" until the city dialog reports a pick.
     */
    public String selectedCityId = "-1";
    @BindView(R.id.state_tv_address_info_activity)
    public TextView stateTv;
    @BindView(R.id.city_tv_address_info_activity)
    public TextView cityTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_info);

        // Both lists exist before any request starts, because the observers add to them and
        // onRestart calls isEmpty on them.
        states = new ArrayList<>();
        cities = new ArrayList<>();

        disposables = new CompositeDisposable();
        if(!disposables.isDisposed()) {

        CompositeDisposable compositeDisposable = disposables;
            OperatorService shopRepository = DataManager.getInstance().getOperatorService();
            // The request runs on the io scheduler. Results come back on the main thread, because
            // the observer's results end up in views.
            Single<CitiesResult> statesSingle = CommonUtils.retryWithDelay(2, 2000, shopRepository.getStates())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // the states, then the cities (each with its state's id as parentId)
            DisposableSingleObserver<CitiesResult> statesObserver = new DisposableSingleObserver<CitiesResult>() {
                @Override
                public void onSuccess(CitiesResult result) {
                    // Cities are requested only after states succeed. A failed states call
                    // therefore leaves both lists empty, and onRestart will request both again.
                    states.addAll(result.getResult().getData());
                    DisposableSingleObserver<CitiesResult> citiesObserver = new DisposableSingleObserver<CitiesResult>() {
                        @Override
                        public void onSuccess(CitiesResult result) {
                            for (CitiesResult.Result.Data place : result.getResult().getData()) {
                                // Example: an entry with parentId "0" is skipped. An entry with
                                // parentId "12" is kept and appears once state "12" is selected.
                                if (!"0".equals(place.getParentId())) cities.add(place);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorMessage(e);
                        }
                    };
                    CommonUtils.retryWithDelay(2, 2000, shopRepository.getCities()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(citiesObserver);
                    // Added to the same container, so onStop's clear also cancels a cities request
                    // that is still in flight.
                    disposables.add(citiesObserver);
                }

                @Override
                public void onError(Throwable e) {
                    showErrorMessage(e);
                }
            };
            statesSingle.subscribe(statesObserver);
            compositeDisposable.add(statesObserver);
        }

        // Binding comes after the requests start. Results observed on the main thread are posted
        // to its queue, so they arrive only after onCreate has returned.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        title.setText(getString(R.string.address_info_title));

        // the delivery addresses the profile keeps
        UserProfile.Result.Data profile = PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        // With no saved profile, or a profile without addresses, the recycler view gets no
        // adapter.
        if (profile != null && profile.getAddresses() != null) {
            RecyclerView addresses = findViewById(R.id.recycler_view_address_info_activity);
            CommonUtils.setLinearLayoutManager(1, false, addresses);
            addresses.setAdapter(new AddressInfoAdapter(profile.getAddresses()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose also cancels anything added to the container later, which fits the end of the
        // activity.
        disposables.dispose();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() cancels pending requests but keeps the container open for later additions.
        // Nothing here re-requests the states on restart.
        // onRestart asks again for the lists that had not come by then.
        disposables.clear();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // the lists that onStop cancelled while they loaded: the states, then the cities, as on create
        if (states.isEmpty() || cities.isEmpty()) {
            OperatorService shopRepository = DataManager.getInstance().getOperatorService();
            states.clear();
            cities.clear();
            // subscribe with lambdas returns a Disposable that goes into the container. The cities
            // request is added from inside the states callback, in the same order as onCreate.
            disposables.add(CommonUtils.retryWithDelay(2, 2000, shopRepository.getStates()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        states.addAll(result.getResult().getData());
                        disposables.add(CommonUtils.retryWithDelay(2, 2000, shopRepository.getCities()).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(places -> {
                                    for (CitiesResult.Result.Data place : places.getResult().getData()) {
                                        if (!"0".equals(place.getParentId())) cities.add(place);
                                    }
                                }, this::showErrorMessage));
                    }, this::showErrorMessage));
        }
    }

    @Override
    @OnClick({R.id.add_new_address_rl_address_info_activity,
            R.id.add_address_btn_address_info_activity,
            R.id.states_ll_address_info_activity,
            R.id.city_ll_address_info_activity,
            R.id.toolbar_back_iv})
    public void onClick(View view) {
        // Every tap is logged before the switch, back included. getResourceEntryName turns the
        // view id into its resource name, so each id here must be a resource id.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        switch (view.getId()) {
            case R.id.add_address_btn_address_info_activity:
                // Collapse: animate from the current height, which may be partway through another
                // animation, down to 70 dp over 400 ms. The form is hidden only at the end, so it
                // stays visible while the panel shrinks.
                int target = AppUtils.dpToPx(this, 70.0F);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(addNewAddress.getHeight(), target);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.addUpdateListener(this::resizePanel);
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // the form folds away behind the "add address" hint
                        addressInfoLl.setVisibility(View.GONE);
                    }
                });
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.setDuration(400);
                valueAnimator.start();
                break;

            case R.id.add_new_address_rl_address_info_activity:

                // Expand: grow to 360 dp over 500 ms. The form is shown at the start, so it is
                // revealed as the panel opens.
                int targetHeight = AppUtils.dpToPx(this, 360.0F);
                ValueAnimator visibilityAnimator = ValueAnimator.ofInt(addNewAddress.getHeight(), targetHeight);
                visibilityAnimator.addUpdateListener(this::resizePanel);
                visibilityAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        addressInfoLl.setVisibility(View.VISIBLE);
                    }
                });
                visibilityAnimator.setInterpolator(new DecelerateInterpolator());
                visibilityAnimator.setDuration(500);
                visibilityAnimator.start();
                break;

            case R.id.states_ll_address_info_activity:
                // The picked dataId is stored and the matching state's title is shown. A dataId
                // not found in states leaves stateTv as it was.
                SelectionDialog stateSelectionDialog = new SelectionDialog(this, states, selectedCityId, dataId -> {
                    selectedStateId = dataId;
                    for (CitiesResult.Result.Data state : states) {
                        if (state.getDataId().equals(dataId)) stateTv.setText(state.getTitle());
                    }
                }, "انتخاب استان");
                stateSelectionDialog.show();
                break;

            case R.id.city_ll_address_info_activity:
                // Nothing opens until a state has been picked.
                if(!selectedStateId.equals("-1")) {
                    // Example: with selectedStateId "7", only cities whose parentId is "7" are
                    // offered. After a pick, the title is looked up in this same filtered list.
                    ArrayList<CitiesResult.Result.Data> citiesTobeShown = new ArrayList<>();
                    for (CitiesResult.Result.Data city : cities) {
                        if(city.getParentId().equals(selectedStateId)) {
                            citiesTobeShown.add(city);
                        }
                    }

                    SelectionDialog citySelectionDialog = new SelectionDialog(this, citiesTobeShown, selectedCityId, dataId -> {
                        selectedCityId = dataId;
                        for (CitiesResult.Result.Data city : citiesTobeShown) {
                            if (city.getDataId().equals(dataId)) cityTv.setText(city.getTitle());
                        }
                    }, "انتخاب شهر");
                    citySelectionDialog.show();
                }

                break;

            case R.id.toolbar_back_iv:
                onBackPressed();
                break;

        }
    }

    /** The panel takes the animated height. */
    public void resizePanel(ValueAnimator animation) {
        // Changing layoutParams alone does not lay the view out again. requestLayout applies the
        // new height on each animation frame.
        addNewAddress.getLayoutParams().height = (int) animation.getAnimatedValue();
        addNewAddress.requestLayout();
    }
}

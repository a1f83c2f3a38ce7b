/*
 * Drives a profile form screen: gender toggles, a date picker that writes into calenderTv, and
 * state and city pickers fed from a places list fetched from the server. onCreate starts the
 * places request and binds the views. The observer splits the places into states and cities, and
 * the two selection dialogs in onClick read those lists. The chosen state id filters the cities
 * offered, and each pick is kept as an id in a field and shown as a title in a text view. Submit
 * opens AddressInfoActivity.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.shop.CitiesResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;


import androidx.core.content.ContextCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.helper.SelectionDialog;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.common.DatePickerBuilder;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ShopProfileCompletionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Screen name used in the click analytics entries logged by onClick.
     */
    public static final String TAG = ShopProfileCompletionActivity.class.getSimpleName();

    @BindView(R.id.male_iv_shop_profile_completion_activity)
    public ImageView maleIv;
    @BindView(R.id.female_shop_profile_completion_activity)
    public ImageView femaleIv;
    @BindView(R.id.calender_tv_shop_profile_completion_activity)
    public TextView calenderTv;
    @BindView(R.id.state_tv_profile_completion_activity)
    public TextView stateTv;
    @BindView(R.id.city_tv_profile_completion_activity)
    public TextView cityTv;
    @BindView(R.id.first_name_et_shop_profile_completion_activity)
    public EditText firstNameEt;
    @BindView(R.id.last_name_et_shop_profile_completion_activity)
    public EditText lastNameEt;
    @BindView(R.id.father_et_shop_profile_completion_activity)
    public EditText fatherNameEt;
    @BindView(R.id.national_code_et_shop_profile_completion_activity)
    public EditText nationalEt;
    @BindView(R.id.ssn_et_shop_profile_completion_activity)
    public EditText ssnEt;
    @BindView(R.id.birth_place_et_shop_profile_completion_activity)
    public EditText birthPlaceEt;
    @BindView(R.id.certificate_place_et_shop_profile_completion_activity)
    public EditText certificatePlaceEt;
    @BindView(R.id.phone_number_et_shop_profile_completion_activity)
    public EditText phoneNumberEt;
    @BindView(R.id.postal_code_et_shop_profile_completion_activity)
    public EditText postalCodeEt;
    @BindView(R.id.mobile_et_shop_profile_completion_activity)
    public EditText mobileEt;
    @BindView(R.id.toolbar_title_tv)
    public TextView title;

    public Unbinder unbinder;

    public String selectedCityName;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Both lists are filled by the places observer and stay empty until the response arrives, so a
     * picker opened earlier is given an empty list.
     */
    public ArrayList<CitiesResult.Result.Data> cities = new ArrayList<>();
    public ArrayList<CitiesResult.Result.Data> states = new ArrayList<>();
    /**
     * "-1" is the value before any pick; the pickers replace it with the dataId the user chooses,
     * and the city filter matches cities whose parentId equals the state id.
     */
    public String selectedStateId = "-1";
    public String selectedCityId = "-1";

    @OnClick({R.id.male_iv_shop_profile_completion_activity, R.id.female_shop_profile_completion_activity,
            R.id.calender_ll_shop_profile_completion_activity, R.id.city_ll_profile_completion_activity,
            R.id.state_ll_profile_completion_activity, R.id.submit_btn_profile_completion_activity, R.id.toolbar_back_iv})
    @Override
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));

        switch (view.getId()) {
            // Gender is shown only by swapping the two icons, the picked one getting
            // R.drawable.succesful and the other R.drawable.circle_black; no field records the
            // choice.
            case R.id.male_iv_shop_profile_completion_activity:
                maleIv.setImageResource(R.drawable.succesful);
                femaleIv.setImageResource(R.drawable.circle_black);
                break;

            case R.id.female_shop_profile_completion_activity:
                femaleIv.setImageResource(R.drawable.succesful);
                maleIv.setImageResource(R.drawable.circle_black);
                break;

            case R.id.calender_ll_shop_profile_completion_activity: {
                DatePickerBuilder datePickerBuilder = new DatePickerBuilder(this);
                datePickerBuilder.positiveText = getString(R.string.confirm);
                datePickerBuilder.negativeText = getString(R.string.cancel_btn);
                datePickerBuilder.actionTextColor = ContextCompat.getColor(this, R.color.header_color_text);
                datePickerBuilder.displayMode = 2;
                // Selectable year range, set twice
                datePickerBuilder.minYear = 1290;
                datePickerBuilder.maxYear = 1381;
                // The later pair wins, so years 1300 through 1381 can be picked.
                datePickerBuilder.minYear = 1300;
                datePickerBuilder.maxYear = 1381;
                datePickerBuilder.accentColor = ContextCompat.getColor(this, R.color.brandDeepAccent);
                datePickerBuilder.autoClose = true;
                datePickerBuilder.listener = date -> {
                    // Only the text before the first space of the formatted date is shown; if
                    // format() returns no space, split yields the whole string.
                    calenderTv.setText(date.format().split(" ")[0]);
                };
                datePickerBuilder.show();
                break;
            }
            case R.id.city_ll_profile_completion_activity:
                // The city picker opens only after a state pick has replaced the initial id;
                // before that the tap does nothing.
                if (selectedStateId != "-1") {
                    // Example: with state id "7" picked, only cities whose parentId is "7" are
                    // offered; the list is final because the callback below reads it.
                    final ArrayList<CitiesResult.Result.Data> filterCities = new ArrayList<>();
                    for (CitiesResult.Result.Data item : cities) {
                        if (item.getParentId().equals(selectedStateId))
                            filterCities.add(item);
                    }
                    new SelectionDialog(this, filterCities, selectedCityId, dataId -> {
                        // The picked id is stored, then its title is found by a linear search of
                        // the same filtered list and shown; if no entry matches, cityTv keeps its
                        // old text.
                        selectedCityId = dataId;
                        for (CitiesResult.Result.Data v : filterCities) {
                            if (selectedCityId.equals(v.getDataId())) {
                                cityTv.setText(v.getTitle());

                                break;
                            }
                        }
                    }, "انتخاب شهر").show();
                }
                break;
            case R.id.state_ll_profile_completion_activity:
                // Same pattern as the city picker, over the full states list, with the current
                // state id passed along with it.
                new SelectionDialog(this, states, selectedStateId, dataId -> {
                    selectedStateId = dataId;
                    for (CitiesResult.Result.Data v : states) {
                        if (selectedStateId.equals(v.getDataId())) {
                            stateTv.setText(v.getTitle());
                            break;
                        }
                    }
                }, "انتخاب استان").show();
                break;

            case R.id.submit_btn_profile_completion_activity:
                // Opens the address step with no extras, so nothing entered on this form is
                // carried in the intent.
                startActivity(new Intent(this, AddressInfoActivity.class));
                break;

            case R.id.toolbar_back_iv:
                onBackPressed();
                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_completion);
        // The cities request starts before the views are bound; its observer fills the states and
        // cities lists (a state's parentId is "0"). retryWithDelay is passed 2 and 2000.
        Single<CitiesResult> citiesSingle = CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService().getCities())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Because of observeOn these callbacks run on the main thread; onSuccess only appends to
        // the lists, so it needs no bound view.
        DisposableSingleObserver<CitiesResult> citiesObserver = new DisposableSingleObserver<CitiesResult>() {
            @Override
            public void onSuccess(CitiesResult result) {
                // Each place goes to exactly one list: a place with parentId "0" is a state, and
                // one with parentId "12" is a city that shows up once state "12" is picked.
                for (CitiesResult.Result.Data place : result.getResult().getData()) {
                    if ("0".equals(place.getParentId())) states.add(place);
                    else cities.add(place);
                }
            }

            @Override
            public void onError(Throwable e) {
                showErrorMessage(e);
            }
        };
        // Subscribing starts the request; the callbacks are posted to the main looper, so they
        // cannot run before onCreate returns and the binding below is done.
        citiesSingle.subscribe(citiesObserver);
        compositeDisposable.add(citiesObserver);

        // Binding must happen before the title below, because it uses the bound field.
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        title.setText(R.string.sign_up_info);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late places response from filling the lists after the screen is gone;
        // unbind then clears the bound views.
        disposeSubscription(compositeDisposable);
        if (unbinder != null) unbinder.unbind();
    }
}

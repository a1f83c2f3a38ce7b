/*
 * Binds the views of the shop profile completion screen to fields of ShopProfileCompletionActivity
 * and sends their clicks to its single onClick(View) method. The constructor looks up each id in
 * the given root view, checks the view's class and assigns it to a field. Eight clickable views
 * also get a debouncing listener, and this binder keeps its own reference to each of them.
 * unbind() undoes that work: it nulls the activity's fields, removes every listener it attached
 * and drops its own references. It must come after the constructor and may run only once.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

/**
 * Implements Unbinder so the activity can release these views; target is non-null from
 * construction until the first unbind().
 */
public class ShopProfileCompletionActivity_ViewBinding implements Unbinder {
    public ShopProfileCompletionActivity target;
    /**
     * The view* fields hold the clickable views so unbind() can clear their listeners. Six of them
     * (nationality, toolbar back, submit, calender, state, city) have no field on the activity, so
     * these fields are the only handles to them.
     */
    public View viewMaleIv;
    public View viewFemaleIv;
    public View viewNationalityTv;
    public View viewToolbarBack;
    public View viewSubmit;
    public View viewCalender;
    public View viewState;
    public View viewCity;

    /**
     * view is the root searched for every id. Each lookup is required, so a layout missing any id,
     * or holding a view of another class, makes Utils throw an IllegalStateException naming the
     * field given in the quoted description string.
     */
    public ShopProfileCompletionActivity_ViewBinding(final ShopProfileCompletionActivity shopProfileCompletionActivity, View view) {
        this.target = shopProfileCompletionActivity;
        // Each field binding runs findRequiredView and then castView on the same id; the
        // description string is used only in the error message.
        shopProfileCompletionActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.toolbar_title_tv, "field 'title'"), R.id.toolbar_title_tv, "field 'title'", TextView.class);
        shopProfileCompletionActivity.firstNameEt = Utils.castView(Utils.findRequiredView(view, R.id.first_name_et_shop_profile_completion_activity, "field 'firstNameEt'"), R.id.first_name_et_shop_profile_completion_activity, "field 'firstNameEt'", EditText.class);
        shopProfileCompletionActivity.lastNameEt = Utils.castView(Utils.findRequiredView(view, R.id.last_name_et_shop_profile_completion_activity, "field 'lastNameEt'"), R.id.last_name_et_shop_profile_completion_activity, "field 'lastNameEt'", EditText.class);
        shopProfileCompletionActivity.fatherNameEt = Utils.castView(Utils.findRequiredView(view, R.id.father_et_shop_profile_completion_activity, "field 'fatherNameEt'"), R.id.father_et_shop_profile_completion_activity, "field 'fatherNameEt'", EditText.class);
        shopProfileCompletionActivity.ssnEt = Utils.castView(Utils.findRequiredView(view, R.id.ssn_et_shop_profile_completion_activity, "field 'ssnEt'"), R.id.ssn_et_shop_profile_completion_activity, "field 'ssnEt'", EditText.class);
        shopProfileCompletionActivity.nationalEt = Utils.castView(Utils.findRequiredView(view, R.id.national_code_et_shop_profile_completion_activity, "field 'nationalEt'"), R.id.national_code_et_shop_profile_completion_activity, "field 'nationalEt'", EditText.class);
        shopProfileCompletionActivity.birthPlaceEt = Utils.castView(Utils.findRequiredView(view, R.id.birth_place_et_shop_profile_completion_activity, "field 'birthPlaceEt'"), R.id.birth_place_et_shop_profile_completion_activity, "field 'birthPlaceEt'", EditText.class);
        shopProfileCompletionActivity.certificatePlaceEt = Utils.castView(Utils.findRequiredView(view, R.id.certificate_place_et_shop_profile_completion_activity, "field 'certificatePlaceEt'"), R.id.certificate_place_et_shop_profile_completion_activity, "field 'certificatePlaceEt'", EditText.class);
        shopProfileCompletionActivity.phoneNumberEt = Utils.castView(Utils.findRequiredView(view, R.id.phone_number_et_shop_profile_completion_activity, "field 'phoneNumberEt'"), R.id.phone_number_et_shop_profile_completion_activity, "field 'phoneNumberEt'", EditText.class);
        shopProfileCompletionActivity.postalCodeEt = Utils.castView(Utils.findRequiredView(view, R.id.postal_code_et_shop_profile_completion_activity, "field 'postalCodeEt'"), R.id.postal_code_et_shop_profile_completion_activity, "field 'postalCodeEt'", EditText.class);
        // A view that is both a field and a click target is looked up once, with both roles in its
        // description, then cast for the field and stored for unbinding.
        View maleIv = Utils.findRequiredView(view, R.id.male_iv_shop_profile_completion_activity, "field 'maleIv' and method 'onClick'");
        shopProfileCompletionActivity.maleIv = Utils.castView(maleIv, R.id.male_iv_shop_profile_completion_activity, "field 'maleIv'", ImageView.class);
        this.viewMaleIv = maleIv;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a fast double tap reaches onClick once. Every listener passes on the
        // clicked View, and the activity branches on its id.
        maleIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        View femaleIv = Utils.findRequiredView(view, R.id.female_shop_profile_completion_activity, "field 'femaleIv' and method 'onClick'");
        shopProfileCompletionActivity.femaleIv = Utils.castView(femaleIv, R.id.female_shop_profile_completion_activity, "field 'femaleIv'", ImageView.class);
        this.viewFemaleIv = femaleIv;
        femaleIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        shopProfileCompletionActivity.mobileEt = Utils.castView(Utils.findRequiredView(view, R.id.mobile_et_shop_profile_completion_activity, "field 'mobileEt'"), R.id.mobile_et_shop_profile_completion_activity, "field 'mobileEt'", EditText.class);
        shopProfileCompletionActivity.stateTv = Utils.castView(Utils.findRequiredView(view, R.id.state_tv_profile_completion_activity, "field 'stateTv'"), R.id.state_tv_profile_completion_activity, "field 'stateTv'", TextView.class);
        shopProfileCompletionActivity.cityTv = Utils.castView(Utils.findRequiredView(view, R.id.city_tv_profile_completion_activity, "field 'cityTv'"), R.id.city_tv_profile_completion_activity, "field 'cityTv'", TextView.class);
        shopProfileCompletionActivity.calenderTv = Utils.castView(Utils.findRequiredView(view, R.id.calender_tv_shop_profile_completion_activity, "field 'calenderTv'"), R.id.calender_tv_shop_profile_completion_activity, "field 'calenderTv'", TextView.class);
        View nationalityTv = Utils.findRequiredView(view, R.id.nationality_tv_shop_profile_completion_activity, "field 'nationalityTv' and method 'onClick'");
        // the view is only type-checked here, it is not stored on the activity
        Utils.castView(nationalityTv, R.id.nationality_tv_shop_profile_completion_activity, "field 'nationalityTv'", TextView.class);
        this.viewNationalityTv = nationalityTv;
        nationalityTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        // Listener-only binding: no activity field is set, and viewToolbarBack is the only
        // reference kept.
        View toolbarBack = Utils.findRequiredView(view, R.id.toolbar_back_iv, "method 'onClick'");
        this.viewToolbarBack = toolbarBack;
        toolbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        View submit = Utils.findRequiredView(view, R.id.submit_btn_profile_completion_activity, "method 'onClick'");
        this.viewSubmit = submit;
        submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        View calender = Utils.findRequiredView(view, R.id.calender_ll_shop_profile_completion_activity, "method 'onClick'");
        this.viewCalender = calender;
        calender.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        View state = Utils.findRequiredView(view, R.id.state_ll_profile_completion_activity, "method 'onClick'");
        this.viewState = state;
        state.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
        View city = Utils.findRequiredView(view, R.id.city_ll_profile_completion_activity, "method 'onClick'");
        this.viewCity = city;
        city.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                shopProfileCompletionActivity.onClick(v);
            }
        });
    }

    /**
     * Meant to be called once, when the activity is done with its views.
     */
    @Override
    public void unbind() {
        ShopProfileCompletionActivity shopProfileCompletionActivity = this.target;
        // A second call finds target null and throws instead of touching views that were already
        // released.
        if (shopProfileCompletionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binder as used even if a later line throws.
        this.target = null;
        // Nulling the activity's fields lets the views be collected while the activity object
        // lives on; code that reads these fields afterwards gets null.
        shopProfileCompletionActivity.title = null;
        shopProfileCompletionActivity.firstNameEt = null;
        shopProfileCompletionActivity.lastNameEt = null;
        shopProfileCompletionActivity.fatherNameEt = null;
        shopProfileCompletionActivity.ssnEt = null;
        shopProfileCompletionActivity.nationalEt = null;
        shopProfileCompletionActivity.birthPlaceEt = null;
        shopProfileCompletionActivity.certificatePlaceEt = null;
        shopProfileCompletionActivity.phoneNumberEt = null;
        shopProfileCompletionActivity.postalCodeEt = null;
        shopProfileCompletionActivity.maleIv = null;
        shopProfileCompletionActivity.femaleIv = null;
        shopProfileCompletionActivity.mobileEt = null;
        shopProfileCompletionActivity.stateTv = null;
        shopProfileCompletionActivity.cityTv = null;
        shopProfileCompletionActivity.calenderTv = null;
        // Each anonymous listener holds the activity, so it is removed before the reference is
        // dropped. The view* fields are non-null here because required lookups in the constructor
        // either return a view or throw.
        this.viewMaleIv.setOnClickListener(null);
        this.viewMaleIv = null;
        this.viewFemaleIv.setOnClickListener(null);
        this.viewFemaleIv = null;
        this.viewNationalityTv.setOnClickListener(null);
        this.viewNationalityTv = null;
        this.viewToolbarBack.setOnClickListener(null);
        this.viewToolbarBack = null;
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewCalender.setOnClickListener(null);
        this.viewCalender = null;
        this.viewState.setOnClickListener(null);
        this.viewState = null;
        this.viewCity.setOnClickListener(null);
        this.viewCity = null;
    }
}

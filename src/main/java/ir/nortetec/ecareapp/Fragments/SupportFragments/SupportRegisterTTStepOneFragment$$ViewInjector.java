/*
 * Binds the step-one trouble-ticket form's views to fields of the target fragment and wires its
 * submit button; ButterKnife passes a Finder that looks views up inside source, and reset later
 * clears the same fields. Each id is fetched with findRequiredView, which throws with the quoted
 * description text if the id is absent from the inflated layout. The result is then cast to the
 * field's widget type through castView, which also throws when the view has another type. inject
 * must therefore run on the inflated layout before the target reads any of these fields.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * The bound on T lets this injector serve SupportRegisterTTStepOneFragment and its subclasses.
 * inject assigns the fields directly and calls submitForm, so those members must stay non-private
 * and visible from this package.
 */
public class SupportRegisterTTStepOneFragment$$ViewInjector<T extends SupportRegisterTTStepOneFragment> implements ButterKnife.Injector<T> {
    /**
     * Runs one lookup and cast per field in order, and stops at the first id that is missing or
     * has the wrong type.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // Several field names differ from the ids they are bound to. For example,
        // nationalIdEditText holds edittext_register_tt_email and firstNameEditText holds
        // edittext_register_tt_alley. The id on each line, not the field name, decides which
        // widget a field gets.
        target.otherCityContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.l_layout_register_tt_area, "field 'l_layout_register_tt_area'"), R.id.l_layout_register_tt_area, "field 'l_layout_register_tt_area'");
        // otherCityContainer and tehranContainer are two separate LinearLayouts from different
        // ids. Both must exist in the layout even if only one is shown at a time.
        target.tehranContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.l_layout_register_tt_spinner_area, "field 'l_layout_register_tt_spinner_area'"), R.id.l_layout_register_tt_spinner_area, "field 'l_layout_register_tt_spinner_area'");
        target.tehranAreaSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_register_tt_area, "field 'spinner_register_tt_area'"), R.id.spinner_register_tt_area, "field 'spinner_register_tt_area'");
        // SpinKitView comes from the spinkit library; the cast fails if the layout uses a plain
        // ProgressBar under this id.
        target.progressView = (SpinKitView) finder.castView((View) finder.findRequiredView(source, R.id.progress_register_tt_step_one, "field 'progress_register_tt_step_one'"), R.id.progress_register_tt_step_one, "field 'progress_register_tt_step_one'");
        // The main and sub request spinners are looked up independently. Nothing here links their
        // selections.
        target.mainRequestSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_register_tt_main_request, "field 'spinner_register_tt_main_request'"), R.id.spinner_register_tt_main_request, "field 'spinner_register_tt_main_request'");
        target.subRequestSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_register_tt_sub_request, "field 'spinner_register_tt_sub_request'"), R.id.spinner_register_tt_sub_request, "field 'spinner_register_tt_sub_request'");
        // The header title and its enclosing RelativeLayout are both required, so a layout variant
        // without the header would make inject throw.
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_register_tt_step_one_sub_menu_header, "field 'text_register_tt_step_one_sub_menu_header'"), R.id.text_register_tt_step_one_sub_menu_header, "field 'text_register_tt_step_one_sub_menu_header'");
        target.headerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.r_layout_register_tt_step_one_sub_menu_header, "field 'r_layout_register_tt_step_one_sub_menu_header'"), R.id.r_layout_register_tt_step_one_sub_menu_header, "field 'r_layout_register_tt_step_one_sub_menu_header'");
        target.mobileEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_contact_number, "field 'edittext_register_tt_contact_number'"), R.id.edittext_register_tt_contact_number, "field 'edittext_register_tt_contact_number'");
        target.nationalIdEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_email, "field 'edittext_register_tt_email'"), R.id.edittext_register_tt_email, "field 'edittext_register_tt_email'");
        // Province and city spinners are bound here only; any filling of their adapters happens in
        // the target.
        target.provinceSpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_register_tt_provinces, "field 'spinner_register_tt_provinces'"), R.id.spinner_register_tt_provinces, "field 'spinner_register_tt_provinces'");
        target.citySpinner = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_register_tt_cities, "field 'spinner_register_tt_cities'"), R.id.spinner_register_tt_cities, "field 'spinner_register_tt_cities'");
        target.emailEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_square, "field 'edittext_register_tt_square'"), R.id.edittext_register_tt_square, "field 'edittext_register_tt_square'");
        target.otherAreaEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_area, "field 'edittext_register_tt_area'"), R.id.edittext_register_tt_area, "field 'edittext_register_tt_area'");
        target.lastNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_main_st, "field 'edittext_register_tt_main_st'"), R.id.edittext_register_tt_main_st, "field 'edittext_register_tt_main_st'");
        target.birthPlaceEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_sub_st, "field 'edittext_register_tt_sub_st'"), R.id.edittext_register_tt_sub_st, "field 'edittext_register_tt_sub_st'");
        target.firstNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_alley, "field 'edittext_register_tt_alley'"), R.id.edittext_register_tt_alley, "field 'edittext_register_tt_alley'");
        target.fatherNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edittext_register_tt_no, "field 'edittext_register_tt_no'"), R.id.edittext_register_tt_no, "field 'edittext_register_tt_no'");
        // The three validation TextViews are plain TextView casts. Any TextView subclass in the
        // layout also passes castView.
        target.serviceTypeValidationView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_register_tt_service_type_id_validation, "field 'text_register_tt_service_type_id_validation'"), R.id.text_register_tt_service_type_id_validation, "field 'text_register_tt_service_type_id_validation'");
        target.requestInfoView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_register_tt_service_province_city_validation, "field 'text_register_tt_service_province_city_validation'"), R.id.text_register_tt_service_province_city_validation, "field 'text_register_tt_service_province_city_validation'");
        target.otherAreaTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_register_tt_service_area_validation, "field 'text_register_tt_service_area_validation'"), R.id.text_register_tt_service_area_validation, "field 'text_register_tt_service_area_validation'");
        // NestedScrollView is the androidx class, so the layout must declare that exact type or a
        // subclass.
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_register_tt_step_one, "field 'scroll_register_tt_step_one'"), R.id.scroll_register_tt_step_one, "field 'scroll_register_tt_step_one'");
        ((View) finder.findRequiredView(source, R.id.button_register_tt_step_one, "method 'next_step'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitForm();
            }
        });
    }

    /**
     * Nulls each of the 22 fields set in inject so the target stops holding the old view tree. The
     * button's click listener stays attached and still refers to target.
     */
    public void reset(T target) {
        target.otherCityContainer = null;
        target.tehranContainer = null;
        target.tehranAreaSpinner = null;
        target.progressView = null;
        target.mainRequestSpinner = null;
        target.subRequestSpinner = null;
        target.titleView = null;
        target.headerLayout = null;
        target.mobileEditText = null;
        target.nationalIdEditText = null;
        target.provinceSpinner = null;
        target.citySpinner = null;
        target.emailEditText = null;
        target.otherAreaEditText = null;
        target.lastNameEditText = null;
        target.birthPlaceEditText = null;
        target.firstNameEditText = null;
        target.fatherNameEditText = null;
        target.serviceTypeValidationView = null;
        target.requestInfoView = null;
        target.otherAreaTextView = null;
        target.scrollView = null;
    }
}

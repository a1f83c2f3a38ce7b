/*
 * Runs the first step of registering a support ticket. It fetches request types and provinces from
 * the support service, fills cascading spinners, collects the form's text fields and sends them
 * all for validation. onViewCreated reads credentials from Application, gives every spinner an
 * empty adapter, starts both loads and makes this fragment the spinners' selection listener. Each
 * selection in onItemSelected writes the chosen value into a shared String field: a main request
 * fills the sub-request spinner, a province fills the city spinner, and a city equal to the Tehran
 * string swaps the free-text area for an area spinner. submitForm sends those fields with the
 * edit-text contents; a "0" reply stores them in Application and moves on, while "-555" writes
 * per-field messages back into the form.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.SpinnerAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.ProvinceModel;
import ir.nortetec.ecareapp.Models_Array.TTMainRequestModel;
import ir.nortetec.ecareapp.Models_Array.TTSubRequestModel;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.NothingSelectedSpinnerAdapter;
import ir.nortetec.ecareapp.Utils.TextWatcherClass;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One onItemSelected callback serves all five spinners and picks its branch by the spinner's view
 * id.
 */
public class SupportRegisterTTStepOneFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    SpinKitView progressView;
    String city;
    String fatherName;
    String firstName;
    LinearLayout otherCityContainer;
    String area;
    LinearLayout tehranContainer;
    NestedScrollView scrollView;
    String subRequestCode;
    protected TextView titleView;
    protected RelativeLayout headerLayout;
    TextView serviceTypeValidationView;
    EditText firstNameEditText;
    EditText mobileEditText;
    EditText fatherNameEditText;
    Spinner mainRequestSpinner;
    EditText nationalIdEditText;
    EditText lastNameEditText;
    Spinner provinceSpinner;
    EditText otherAreaEditText;
    Spinner subRequestSpinner;
    TextView requestInfoView;
    Spinner citySpinner;
    Spinner tehranAreaSpinner;
    TextView otherAreaTextView;
    EditText emailEditText;
    EditText birthPlaceEditText;
    /**
     * Holds only the callback of the request started last, since each load or submit overwrites
     * it; onPause and the header click cancel just that one.
     */
    RetrofitCancelCallBack callBack;
    List<ProvinceModel> provinces;
    /**
     * Set in onPause when no province list has arrived yet, so that onResume retries loadProvinces
     * once.
     */
    private boolean reloadProvincesOnResume;

    List<String> cityNames;

    /**
     * Filled from the same geographical-info response as provinces and used by the city branch to
     * build the Tehran area spinner, so it stays null until that response arrives.
     */
    List<String> tehranAreaNames;

    String deviceInfo;
    private String accessToken;
    private String userId;
    private String clientId;
    String phoneNumber;
    String lastName;
    String email;
    String birthPlace;
    String nationalId;
    String province;
    private List<TTMainRequestModel> mainRequests = new ArrayList<>();
    private List<TTSubRequestModel> subRequests = new ArrayList<>();
    /**
     * A single empty-string entry that gives each spinner adapter data before the server lists
     * arrive.
     */
    String[] emptyItems = {""};

    /**
     * Shows the progress view and asks getTTGeographicalInfo for both the province list and the
     * Tehran area list, passing the credentials through unchanged.
     */
    public void loadProvinces(String accessToken, String userId, String clientId) {


        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {


            @Override
            protected void handleResult(DecryptionResultModel t, Response response) {
                progressView.setVisibility(View.GONE);

                // Only "0" and the two logout codes are handled here; any other code just hides
                // the progress view, with no dialog, unlike the other two requests.
                switch (t.getReturnCode()) {
                    case "0":
                        provinces = t.getData().getProvincesList();
                        tehranAreaNames = t.getData().getAreaList();
                        // A plain ArrayAdapter shows each ProvinceModel through its toString, and
                        // onItemSelected later receives the model object itself from
                        // getSelectedItem.
                        ArrayAdapter provinceAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, provinces);
                        provinceSpinner.setAdapter(new NothingSelectedSpinnerAdapter(provinceAdapter, R.layout.item_spinner_nothing_selected, getActivity()));

                        break;

                    case "-614":
                    case "-641":
                        // Both codes end the session through logoutAndRedirect, passing on the
                        // server's message.
                        Application.logoutAndRedirect(t.getMessage());
                        break;


                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                // Network and HTTP failures go to ErrorHandle after the progress view is hidden.
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient().getSupportService().getTTGeographicalInfo(accessToken, userId, clientId, callBack);

    }

    /**
     * Clears the three validation text views left from an earlier attempt, then sends every value
     * to validateTroubleTicketStep1 in the order that call takes them.
     */
    public void submitRegistration(String accessToken, String appSerial, String firstName, String area, String fatherName, String city, String phoneNumber, String nationalId, String deviceInfo, String lastName, String province, String subRequestCode, String email, String birthPlace, String clientId) {
        requestInfoView.setText("");
        otherAreaTextView.setText("");
        serviceTypeValidationView.setText("");
        progressView.setVisibility(View.VISIBLE);

        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {


            @Override
            protected void handleResult(DecryptionResultModel t, Response response) {

                progressView.setVisibility(View.GONE);

                switch (t.getReturnCode()) {
                    case "0":
                        // On success it saves the fragment's own fields, not the parameters,
                        // through the Application setters in the pairs shown, and then the parent
                        // shows sub-fragment 2.
                        Application.setContactNumber(SupportRegisterTTStepOneFragment.this.firstName);
                        Application.setResultCode(SupportRegisterTTStepOneFragment.this.area);
                        Application.setFooterText(SupportRegisterTTStepOneFragment.this.fatherName);
                        Application.setDeepLink(SupportRegisterTTStepOneFragment.this.province);
                        Application.setIconUrl(SupportRegisterTTStepOneFragment.this.city);
                        Application.setHeaderText(SupportRegisterTTStepOneFragment.this.phoneNumber);
                        Application.setFontSize(SupportRegisterTTStepOneFragment.this.lastName);
                        Application.setUssdCode(SupportRegisterTTStepOneFragment.this.email);
                        Application.setServiceName(SupportRegisterTTStepOneFragment.this.birthPlace);
                        Application.setThemeName(SupportRegisterTTStepOneFragment.this.nationalId);
                        Application.setStatusText(SupportRegisterTTStepOneFragment.this.subRequestCode);


                        SupportRegisterAndTrackTTRequestFragment.showSubFragment(2);
                        break;
                    case "-555":
                        // the server rejected some fields; show its messages as hints or next to the fields
                        DataModel dataModel = t.getData();
                        // Each non-null message blanks one edit text and becomes its hint, so the
                        // message shows in place of the typed value.
                        if (dataModel.getAlleyMessage() != null) {
                            firstNameEditText.setText("");
                            firstNameEditText.setHint(dataModel.getAlleyMessage());
                        }
                        if (dataModel.getAreaMessage() != null) {
                            // The area message goes into the free-text field only while the
                            // non-Tehran container is visible; otherwise it is shown in
                            // otherAreaTextView.
                            if (otherCityContainer.isShown()) {
                                otherAreaEditText.setText("");
                                otherAreaEditText.setHint(dataModel.getAreaMessage());
                            } else {
                                otherAreaTextView.setText(dataModel.getAreaMessage());
                            }
                        }
                        if (dataModel.getBuildingNumberMessage() != null) {
                            fatherNameEditText.setText("");
                            fatherNameEditText.setHint(dataModel.getBuildingNumberMessage());
                        }
                        if (dataModel.getProvinceMessage() != null) {
                            requestInfoView.setText(dataModel.getProvinceMessage());

                        }
                        if (dataModel.getCityMessage() != null) {
                            // Appends the city message after any province message with a space.
                            // requestInfoView was cleared at the start, so a city message on its
                            // own begins with that space, for example " message".
                            requestInfoView.setText(requestInfoView.getText() + "\u0020" + dataModel.getCityMessage());
                        }
                        if (dataModel.getContactNumberMessage() != null) {
                            mobileEditText.setText("");
                            mobileEditText.setHint(dataModel.getContactNumberMessage());
                        }
                        if (dataModel.getMainStreetMessage() != null) {
                            lastNameEditText.setText("");
                            lastNameEditText.setHint(dataModel.getMainStreetMessage());
                        }
                        if (dataModel.getSquareDistrictMessage() != null) {
                            emailEditText.setText("");
                        emailEditText.setHint(dataModel.getSquareDistrictMessage());
                        }
                        if (dataModel.getSubStreetMessage() != null) {
                            birthPlaceEditText.setText("");
                            birthPlaceEditText.setHint(dataModel.getSubStreetMessage());
                        }
                        if (dataModel.getEmailMessage() != null) {
                            nationalIdEditText.setText("");
                            nationalIdEditText.setHint(dataModel.getEmailMessage());
                        }
                        if (dataModel.getServiceTypeIdMessage() != null) {
                            serviceTypeValidationView.setText(dataModel.getServiceTypeIdMessage());
                        }
                        // Scrolls to the top of the form once all messages are written.
                        scrollView.fullScroll(View.FOCUS_UP);

                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(t.getMessage());
                        break;

                    default:
                        // Any other return code is shown to the user in an info dialog with the
                        // server's message.
                        ResultDialog.showInfo(getActivity(), t.getMessage());

                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getSupportService().validateTroubleTicketStep1(accessToken, appSerial, firstName, area, fatherName, city, phoneNumber, nationalId, deviceInfo, lastName, province, subRequestCode, email, birthPlace, clientId, callBack);

    }

    /**
     * Fetches the main request types; each one carries the sub-request list that onItemSelected
     * later loads into the second spinner.
     */
    public void loadMainRequests(String accessToken, String userId, String clientId) {

        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {


            @Override
            protected void handleResult(DecryptionResultModel t, Response response) {

                progressView.setVisibility(View.GONE);

                switch (t.getReturnCode()) {
                    case "0":
                        DecryptionResultModel resultModel = t;
                        mainRequests = resultModel.getData().getMainRequestTypes();

                        Context context = getActivity();
                        // Skips filling the spinner when the fragment is detached, because
                        // getActivity() returns null then.
                        if(context != null){
                            ArrayAdapter subRequestAdapter = new ArrayAdapter(context, R.layout.item_spinner_nothing_selected, mainRequests);
                            mainRequestSpinner.setAdapter(new NothingSelectedSpinnerAdapter(subRequestAdapter, R.layout.item_spinner_nothing_selected, getActivity()));
                        }
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(t.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), t.getMessage());

                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getSupportService().getTTRequestTypesInfo(accessToken, userId, clientId, callBack);

    }

    /**
     * Wraps one shared emptyAdapter once per spinner. It is called before the loads so each
     * spinner has an adapter until a result replaces it.
     */
    void setupSpinners() {
        ArrayAdapter emptyAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner, emptyItems);
        provinceSpinner.setAdapter(new NothingSelectedSpinnerAdapter(emptyAdapter, R.layout.item_spinner_nothing_selected, getActivity()));
        citySpinner.setAdapter(new NothingSelectedSpinnerAdapter(emptyAdapter, R.layout.item_spinner_nothing_selected, getActivity()));
        tehranAreaSpinner.setAdapter(new NothingSelectedSpinnerAdapter(emptyAdapter, R.layout.item_spinner_nothing_selected, getActivity()));
        mainRequestSpinner.setAdapter(new NothingSelectedSpinnerAdapter(emptyAdapter, R.layout.item_spinner_nothing_selected, getActivity()));
        subRequestSpinner.setAdapter(new NothingSelectedSpinnerAdapter(emptyAdapter, R.layout.item_spinner_nothing_selected, getActivity()));
    }

    /**
     * Copies the edit-text values into fields before submitting; city, province, subRequestCode
     * and, for Tehran, area were already set by onItemSelected.
     */
    void submitForm() {
        firstName = firstNameEditText.getText().toString();
        fatherName = fatherNameEditText.getText().toString();
        phoneNumber = mobileEditText.getText().toString();
        // Prepends a zero, so "9121234567" becomes "09121234567"; an empty field yields just "0".
        phoneNumber = "0" + phoneNumber;
        nationalId = nationalIdEditText.getText().toString();
        // Joins the service code and the tariff name with a single space.
        deviceInfo = Application.getServiceCode() + " " + Application.getTariffName();
        lastName = lastNameEditText.getText().toString();
        birthPlace = birthPlaceEditText.getText().toString();
        email = emailEditText.getText().toString();
        // Area is read from the text field only while the non-Tehran container is shown; otherwise
        // the value picked in the area spinner, or "", is kept.
        if (otherCityContainer.isShown()) {
            area = otherAreaEditText.getText().toString();
        }

        // userId is passed in the appSerial position of submitRegistration.
        submitRegistration(accessToken, userId, firstName, area, fatherName, city, phoneNumber, nationalId, deviceInfo, lastName, province, subRequestCode, email, birthPlace, clientId);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false so the container adds the view itself; the root must be
        // a CoordinatorLayout for this cast.
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_support_register_tt_step_one, container, false);
        // Hands this fragment and the inflated layout to ButterKnife before the view is returned.
        ButterKnife.inject(this, layout);
        return layout;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Null items are ignored entirely, so stored values and alert texts stay as they were.
        if (adapterView.getItemAtPosition(i) != null) {
            TextView includeAlertTextView = null;
            switch (adapterView.getId()) {
                case R.id.spinner_register_tt_area:
                    area = adapterView.getItemAtPosition(i).toString();
                    includeAlertTextView = otherAreaTextView;
                    break;
                case R.id.spinner_register_tt_cities:
                    city = adapterView.getItemAtPosition(i).toString();
                    // Only an exact match with the support_tt_city_tehran string shows the area
                    // spinner, which is refilled from tehranAreaNames on each such selection; any
                    // other city shows the free-text area.
                    if (city.equals(getString(R.string.support_tt_city_tehran))) {
                        tehranContainer.setVisibility(View.VISIBLE);
                        otherCityContainer.setVisibility(View.GONE);
                        ArrayAdapter tehranAreasAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, tehranAreaNames);
                        tehranAreaSpinner.setAdapter(new NothingSelectedSpinnerAdapter(tehranAreasAdapter, R.layout.item_spinner_nothing_selected, getActivity()));

                    } else {
                        tehranContainer.setVisibility(View.GONE);
                        otherCityContainer.setVisibility(View.VISIBLE);
                    }
                    // Clearing area on every city change keeps a Tehran area from being sent after
                    // a switch to another city.
                    area = "";
                    includeAlertTextView = requestInfoView;
                    break;
                case R.id.spinner_register_tt_main_request:
                    // Items that are not TTMainRequestModel, such as the String entries of the
                    // empty adapter from setupSpinners, stop handling here.
                    if (!(adapterView.getSelectedItem() instanceof TTMainRequestModel))
                        return;
                    subRequests = ((TTMainRequestModel) adapterView.getSelectedItem()).getSubRequestTypes();
                    SpinnerAdapter subRequestAdapter = new SpinnerAdapter(getActivity(), R.layout.item_spinner_nothing_selected, subRequests);
                    // Uses the project's SpinnerAdapter directly, without the nothing-selected
                    // wrapper, and clears subRequestCode so a code from the previous main request
                    // is not sent.
                    subRequestSpinner.setAdapter(subRequestAdapter);
                    subRequestCode = "";
                    includeAlertTextView = serviceTypeValidationView;
                    break;
                case R.id.spinner_register_tt_provinces:
                    // The province is stored as the item's toString text before the type check
                    // below.
                    province = adapterView.getItemAtPosition(i).toString();
                    includeAlertTextView = requestInfoView;
                    includeAlertTextView.setText("");
                    if (!(adapterView.getSelectedItem() instanceof ProvinceModel))
                        return;
                    ProvinceModel selectedProvince = (ProvinceModel) adapterView.getSelectedItem();
                    cityNames = selectedProvince.getCities();
                    ArrayAdapter cityAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, cityNames);
                    citySpinner.setAdapter(new NothingSelectedSpinnerAdapter(cityAdapter, R.layout.item_spinner_nothing_selected, getActivity()));

                    // If the Tehran area container is still visible and the new province text
                    // differs from the Tehran string, area is cleared and the free-text container
                    // comes back.
                    if (tehranContainer.isShown()) {
                        if (!province.equals(getString(R.string.support_tt_city_tehran))) {
                            area = "";
                            tehranContainer.setVisibility(View.GONE);
                            otherCityContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Returns instead of breaking, because requestInfoView was already cleared
                    // above and the shared clearing step would repeat it.
                    return;
                case R.id.spinner_register_tt_sub_request:
                    if (!(adapterView.getSelectedItem() instanceof TTSubRequestModel))
                        return;
                    TTSubRequestModel subRequest = (TTSubRequestModel) adapterView.getSelectedItem();
                    // Entries whose getTitle() is true are skipped, and the previous
                    // subRequestCode is kept.
                    if (!subRequest.getTitle()) {
                        subRequestCode = subRequest.getServiceTypeId();
                        includeAlertTextView = serviceTypeValidationView;
                        break;
                    } else
                        return;
                default:
                    return;
            }
            // Each case that breaks has set includeAlertTextView, so this clears the alert tied to
            // the spinner that changed.
            includeAlertTextView.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs only once some request has started. It cancels the latest callback, hides the
        // progress view and records whether provinces are still missing; a pause before
        // loadProvinces answers sets the flag.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
            reloadProvincesOnResume = provinces == null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // rbtSelection was set at the end of onViewCreated, which runs before onResume, so this
        // screen's name is tracked.
        Application.trackScreen(Application.rbtSelection);
        // The flag is cleared before reloading, so one pause leads to one retry.
        if (reloadProvincesOnResume) {
            reloadProvincesOnResume = false;
            loadProvinces(accessToken, userId, clientId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        getChildFragmentManager();
        // Credentials for every request come from these Application getters and are kept in
        // private fields.
        accessToken = Application.getUserType();
        userId = Application.getPhoneNumber();
        clientId = Application.getOperatorName();
        city = "";
        province = "";
        area = "";
        subRequestCode = "";

        // Both numeric fields get a FilterTextWatcher bound to their own EditText.
        TextWatcherClass.FilterTextWatcher filterTextWatcher = new TextWatcherClass.FilterTextWatcher(getActivity(), mobileEditText);
        mobileEditText.addTextChangedListener(filterTextWatcher);

        TextWatcherClass.FilterTextWatcher filterTextWatcherNationalId = new TextWatcherClass.FilterTextWatcher(getActivity(), nationalIdEditText);
        nationalIdEditText.addTextChangedListener(filterTextWatcherNationalId);
        // getArguments() must not be null; a missing "showHeader" key reads as false and hides the
        // header.
        Boolean showHeaderBoolean = getArguments().getBoolean("showHeader");
        if (showHeaderBoolean) {
            titleView.setText(R.string.support_tt_register);

            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A header tap shows page 32 and then cancels the request held in callBack.
                    DrawerMainPageFragment.showPage(32, (Bundle) null);
                    if (callBack != null)
                        callBack.setCancelled(true);
                }
            });
        } else
            headerLayout.setVisibility(View.GONE);
        // Placeholder adapters are set first, then both requests start; whichever answers later
        // replaces its spinner's adapter.
        setupSpinners();
        loadMainRequests(accessToken, userId, clientId);
        loadProvinces(accessToken, userId, clientId);
        // All five spinners report to onItemSelected in this fragment.
        mainRequestSpinner.setOnItemSelectedListener(this);
        subRequestSpinner.setOnItemSelectedListener(this);
        provinceSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
        tehranAreaSpinner.setOnItemSelectedListener(this);


        // Stored here so the trackScreen call in onResume reports this screen.
        Application.setRbtSelection("Support_registerTTStepOneRequest");
    }


}

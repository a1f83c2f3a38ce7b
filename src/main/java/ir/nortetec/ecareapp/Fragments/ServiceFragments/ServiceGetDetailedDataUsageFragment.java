/*
 * Fetches a subscriber's detailed data usage for one month and shows it in three lists (data
 * package, pay-as-you-go data and roaming), with spreadsheet and PDF export. The user confirms a
 * from and a to date in the calendar dialog. pickDate stores each date's two-digit year and month,
 * and onSearchClick sends a request only when both share the same year and month. On return code
 * "0", requestUsage replaces the three shared usage lists and opens the data-package tab. The tab
 * handlers, exportUsageList and PdfTask all read those lists, and export stays blocked until
 * hasResult is set by such a response. onPause cancels the pending request and the PDF task.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Models_Array.DataPackageUsageModel;
import ir.nortetec.ecareapp.Models_Array.PayGUsageModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.PdfModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.FaveDb;
import ir.nortetec.ecareapp.Utils.Enc;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.calendar.ArabicShaping;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Also serves as the cancel listener of the PDF progress dialog, so cancelling that dialog cancels
 * the running PdfTask through onCancel.
 */
public class ServiceGetDetailedDataUsageFragment extends Fragment implements
        DialogInterface.OnCancelListener {


    /**
     * Rebuilt from scratch each time a tab list is shown; it holds the rows behind the adapter
     * currently set on recyclerView.
     */
    private List<ListItem> listItems;
    /**
     * The three usage lists start empty, so the tab handlers and exports can iterate them before
     * any response. A successful response replaces them wholesale rather than merging.
     */
    private List<DataPackageUsageModel> dataPackageUsages = new ArrayList<>();
    private List<PayGUsageModel> dataMobileUsages = new ArrayList<>();
    private List<PayGUsageModel> romingUsages = new ArrayList<>();
    /**
     * These five fields are filled once in onCreateView. onSearchClick encrypts sessionToken,
     * subscriberId and the date values with encryptor and encryptionKey, while msisdn is sent
     * unencrypted.
     */
    private String msisdn;
    private String sessionToken;
    private byte[] encryptionKey;
    private Enc encryptor;
    private String subscriberId;
    /**
     * Callback of the latest request only, since each requestUsage call overwrites it; onPause
     * marks it cancelled.
     */
    private RetrofitCancelCallBack pendingRequest;
    /**
     * Cleared at the start of every request and set only on return code "0", so export and PDF are
     * refused while a request is running and after any error.
     */
    Boolean hasResult = false;
    ProgressDialog progressDialog;
    /**
     * Guards against repeated taps. createPdf clears pdfReady, and PdfTask sets it again when it
     * finishes or is cancelled. exportUsageList clears exportReady, and a post delayed by 3000 ms
     * restores it.
     */
    Boolean pdfReady = true;
    Boolean exportReady = true;
    //BIND VIEWS
    @InjectView(R.id.from_date)
    TextView fromDateText;
    @InjectView(R.id.to_date)
    TextView toDateText;
    @InjectView(R.id.spin_loading)
    SpinKitView loadingView;
    @InjectView(R.id.rel_lay_from_date)
    RelativeLayout fromDateLayout;
    @InjectView(R.id.rel_lay_to_date)
    RelativeLayout toDateLayout;
    @InjectView(R.id.recycler)
    RecyclerView recyclerView;
    @InjectView(R.id.result_summary_layout)
    LinearLayout summaryLayout;
    @InjectView(R.id.roming_layout)
    LinearLayout romingLayout;
    @InjectView(R.id.data_package_layout)
    LinearLayout dataPackageLayout;
    @InjectView(R.id.data_mobile_layout)
    LinearLayout dataMobileLayout;
    /**
     * Bound to the same view id that onRomingTabClick listens on; showResultLayout makes it
     * visible with the summary.
     */
    @InjectView(R.id.roming_tab)
    LinearLayout tabsLayout;
    @InjectView(R.id.layout_result_summary)
    LinearLayout totalLayout;

    /**
     * Two-digit year and zero-padded month of each confirmed date, set in pickDate. For example,
     * 1402 and month 5 give "02" and "05". They stay null until a date is confirmed for that side.
     */
    String fromYear;
    String toYear;
    String fromMonth;
    String toMonth;
    /**
     * Last date confirmed in either picker; each confirmation overwrites it, whichever side it was
     * for.
     */
    public PersianDate selectedDate;
    public String selectedDateText;

    /**
     * Kept so onPause and the dialog cancel listener can cancel the most recent PDF task.
     */
    PdfTask pdfTask;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_get_detailed_data_usage, container, false);
        // Must run before any bound view is used below, otherwise the injected fields are still
        // null.
        ButterKnife.inject(this, root);

        encryptor = new Enc(getContext());
        msisdn = Application.getUserType();
        sessionToken = Application.getPhoneNumber();
        encryptionKey = ArabicShaping.getKey().getBytes();
        subscriberId = Application.getOperatorName();
        FadingCircle circle = new FadingCircle();
        loadingView.setIndeterminateDrawable(circle);
        // The dialog is cancelable and this fragment is its cancel listener, so dismissing it with
        // back cancels the PDF task.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.billing_pdf_will_create));
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(this);
        // Only the data-package layout starts visible; the tab handlers' isShown checks rely on
        // exactly one layout being visible.
        romingLayout.setVisibility(View.GONE);
        dataMobileLayout.setVisibility(View.GONE);

        // Both date rows open the same picker; the TextView passed in tells pickDate which year
        // and month pair to update.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(fromDateText);
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(toDateText);
            }
        });
        // Sets the screen name that onResume and onSearchClick pass to trackScreen.
        Application.setRbtSelection("Service_26_getDetailedDataUsage");

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the callback cancelled and hides the spinner. The field is not cleared, so every
        // later pause repeats this on the same callback.
        if (pendingRequest != null) {
            pendingRequest.setCancelled(true);
            loadingView.setVisibility(View.GONE);
        }
        // Runs whenever a PDF task was ever created, finished or not, and also closes the progress
        // dialog if it is up.
        if (pdfTask != null) {
            pdfTask.cancel(true);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @OnClick(R.id.roming_tab)
    void onRomingTabClick() {
        // Acts only when another tab's layout is on screen, so tapping the tab already open does
        // nothing. The animation starts before the visibility switch, and the list is then rebuilt
        // from romingUsages.
        if (dataMobileLayout.isShown() || dataPackageLayout.isShown()) {
            YoYo.with(Techniques.BounceInRight)
                    .duration(350)
                    .playOn(romingLayout);
            romingLayout.setVisibility(View.VISIBLE);
            dataMobileLayout.setVisibility(View.GONE);
            dataPackageLayout.setVisibility(View.GONE);
            showRomingList();
        }
    }

    @OnClick(R.id.datapackage_tab)
    void onDataPackageTabClick() {
        // Same pattern for the data-package tab: it switches only when one of the other two
        // layouts is showing.
        if (dataMobileLayout.isShown() || romingLayout.isShown()) {
            YoYo.with(Techniques.BounceIn)
                    .duration(350)
                    .playOn(dataPackageLayout);
            dataPackageLayout.setVisibility(View.VISIBLE);
            dataMobileLayout.setVisibility(View.GONE);
            romingLayout.setVisibility(View.GONE);
            showDataPackageList();
        }
    }

    @OnClick(R.id.data_mobile_tab)
    void onDataMobileTabClick() {
        // Same pattern for the pay-as-you-go tab, using a left-side bounce animation.
        if (romingLayout.isShown() || dataPackageLayout.isShown()) {
            YoYo.with(Techniques.BounceInLeft)
                    .duration(350)
                    .playOn(dataMobileLayout);
            dataMobileLayout.setVisibility(View.VISIBLE);
            romingLayout.setVisibility(View.GONE);
            dataPackageLayout.setVisibility(View.GONE);
            showDataMobileList();
        }
    }


    /**
     * Called on every successful response; it reveals the summary, totals and the tab strip
     * together.
     */
    private void showResultLayout() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(summaryLayout);
        summaryLayout.setVisibility(View.VISIBLE);
        totalLayout.setVisibility(View.VISIBLE);
        tabsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The type string "dataPackageUsage" is passed both to each ListItem and to the adapter, and
     * the two must match. Rows also carry the duration and rating group, which neither export
     * includes.
     */
    void showDataPackageList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < dataPackageUsages.size(); i++) {

            listItems.add(new ListItem("dataPackageUsage",
                    dataPackageUsages.get(i).getPackageName() ,//name
                    dataPackageUsages.get(i).getActivationDate() ,//activation
                    dataPackageUsages.get(i).getActivationTime() ,//activeTime
                    dataPackageUsages.get(i).getUsageDate() ,//date
                    dataPackageUsages.get(i).getUsageTime() ,//time
                    dataPackageUsages.get(i).getUsageDuration() ,
                    dataPackageUsages.get(i).getUsedTraffic() ,//traffic
                    dataPackageUsages.get(i).getRatingGroupStr() ));
        }
        // A new layout manager and adapter are set on every call, so switching tabs replaces the
        // whole list instead of updating it.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter adapter = new RecyclerCustomAdapter(getContext(), listItems, "dataPackageUsage");
        recyclerView.setAdapter(adapter);
    }

    /**
     * Pay-as-you-go rows carry date, time, duration, cost, traffic and rating group in this order,
     * under type "dataMobile".
     */
    void showDataMobileList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < dataMobileUsages.size(); i++) {


            listItems.add(new ListItem("dataMobile",
                    dataMobileUsages.get(i).getUsageDate(),//date
                    dataMobileUsages.get(i).getUsageTime(),//time
                    dataMobileUsages.get(i).getUsageDuration(),//duration
                    dataMobileUsages.get(i).getCost(),//cost
                    dataMobileUsages.get(i).getUsedTraffic(),//traffic
                    dataMobileUsages.get(i).getRatingGroupStr())
            );
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter adapter = new RecyclerCustomAdapter(getContext(), listItems, "dataMobile");
        recyclerView.setAdapter(adapter);

    }

    /**
     * Roaming rows use the shorter ListItem form with four values: date, time, duration and
     * traffic.
     */
    void showRomingList() {
        listItems = new ArrayList<>();
        for (int i = 0; i < romingUsages.size(); i++) {


            listItems.add(new ListItem("roming",
                    romingUsages.get(i).getUsageDate(),//date
                    romingUsages.get(i).getUsageTime(),//time
                    romingUsages.get(i).getUsageDuration(),//duration
                    romingUsages.get(i).getUsedTraffic()) //traffic
            );
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerCustomAdapter adapter = new RecyclerCustomAdapter(getContext(), listItems, "roming");
        recyclerView.setAdapter(adapter);

    }

    private void pickDate(final TextView textView) {
        // The dialog receives getStartDate() and today's Persian date among its bounds, so a pick
        // can reach back to the start month that getStartDate's comment describes.
        final CalenderDialog calender = new CalenderDialog(getContext(), -600, getStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        calender.show();
        calender.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A null selection just closes the dialog and keeps the previous text and year and
                // month fields.
                if (calender.getSelectedDate() != null) {
                    selectedDate = calender.getSelectedDate();
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Shows the date as year/MM/dd with zero padding, so 1402, month 3, day 7
                    // becomes "1402/03/07". onSearchClick later encrypts this exact text as the
                    // start or end date.
                    textView.setText(selectedDate.getYear() + "/" + ((selectedDate.getMonth() < 10) ? "0" : "") + selectedDate.getMonth() + "/" + ((selectedDate.getDayOfMonth() < 10) ? "0" : "") + selectedDate.getDayOfMonth());
                    // Compares the view objects to decide which pair to update. For example, 1402
                    // and month 11 confirmed on the from side give fromYear "02" and fromMonth
                    // "11".
                    if (textView.equals(fromDateText)) {
                        String year = selectedDate.getYear() + "";
                        fromYear = year.substring(year.length() - 2);
                        fromMonth = (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth();
                    } else if (textView.equals(toDateText)) {
                        String year = (selectedDate.getYear()) + "";
                        toYear = year.substring(year.length() - 2);
                        toMonth = (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth();
                    }
                }
                // Closes the dialog whether or not a date was selected.
                calender.dismiss();
            }
        });
    }


    @OnClick(R.id.save_to_fav)
    void saveToFavorites() {

        // Looks up a favourite by its localized title, so the match depends on the app language in
        // use. A new row is saved only when none is found, which prevents duplicates on repeated
        // taps.
        List<FaveDb> faves = new Select().all().from(FaveDb.class).where("name = ?", getActivity().getString(R.string.services_notrino_detailed_usage)).execute();
        if (faves.isEmpty()) {
            FaveDb user = new FaveDb(getActivity().getString(R.string.services_notrino_detailed_usage), "a35");
            user.save();
            Toast.makeText(getContext(),getActivity().getString(R.string.fave_saved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(),getActivity().getString(R.string.fave_exist), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Gives the earliest date the calendar allows. When the current month value is above 7, it is
     * the first of month value - 7. Otherwise it is counted back into the previous year: month
     * value 3 gives diff 4, so the 1st of month 8 of the year before; 7 gives diff 0, so month 12
     * of the year before; 9 gives month 2 of the same year.
     */
    public PersianDate getStartDate() {

        // Today's date, converted to the Persian calendar, is the reference for the start-month
        // calculation.
        PersianDate sToday = DateConverter.civilToPersian(new CivilDate());
        int year, month;
        // Above 7 the absolute value is month - 7; on the else branch it is at most 7, so 12
        // - diff is between 5 and 12.
        int diff = Math.abs(sToday.getMonth() - 7);
        if (sToday.getMonth() > 7) {
            month = diff;
            year = sToday.getYear();
        } else {
            month = 12 - diff;
            year = (sToday.getYear()) - 1;
        }
        // The start is always the first day of the computed month.
        PersianDate startDate = new PersianDate(year, (month), 1);

        return startDate;
    }

    /**
     * Sends the values as given; the caller has already encrypted all but servicePhone. The
     * spinner stays visible until either handler hides it.
     */
    public void requestUsage(String servicePhone, final String sessionToken, String date, String startDate, String endDate, String subscriberId) {
        hasResult = false;
        loadingView.setVisibility(View.VISIBLE);
        // A new callback replaces pendingRequest, so an earlier one that is still running can no
        // longer be cancelled by onPause.
        pendingRequest = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                loadingView.setVisibility(View.GONE);
                // Return codes arrive as strings. "0" is success, "-614" and "-641" both log the
                // user out with the server message, and any other code shows its message in a
                // dialog.
                switch (result.getReturnCode()) {
                    case "0": {
                        showResultLayout();
                        hasResult = true;
                        // All three lists are replaced before the layouts are reset, so the
                        // visible data-package tab matches the list built next.
                        dataPackageUsages = result.getData().getDataPackageUsageInfo();
                        romingUsages = result.getData().getRoaminUsageInfo();
                        dataMobileUsages = result.getData().getPayGUsageInfo();
                        romingLayout.setVisibility(View.GONE);
                        dataMobileLayout.setVisibility(View.GONE);
                        dataPackageLayout.setVisibility(View.VISIBLE);
                        showDataPackageList();
                        break;
                    }
                    case "-614": {
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    }
                    case "-641": {
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    }
                    default:
                        ResultDialog.showInfo(getContext(),result.getMessage());
                        break;

                }
            }

            @Override
            protected void handleFailure(RetrofitError e) {
                // On failure the spinner is hidden and the error goes to ErrorHandle; hasResult
                // stays false, so export stays blocked.
                loadingView.setVisibility(View.GONE);
                new ErrorHandle().handleError(e);
            }
        };
        // pendingRequest is passed as the REST callback, so its handleResult or handleFailure runs
        // when the call completes.
        Application.getRestClient().getServiceApi().getDetailedDataUsage(servicePhone, sessionToken, date, startDate,endDate,subscriberId,pendingRequest);

    }

    @OnClick(R.id.send_btn)
    void onSearchClick() {
        // A side counts as picked once its text no longer equals the placeholder string. Both
        // sides must then share year and month: 1402/05/01 to 1402/05/20 passes, while 1402/05/25
        // to 1402/06/02 shows the limit error.
        if (!fromDateText.getText().toString().equals(getActivity().getString(R.string.general_from_date))) {
            if (!toDateText.getText().toString().equals(getActivity().getString(R.string.general_to_date))) {
                if (fromYear.equals(toYear)) {
                    if (fromMonth.equals(toMonth)) {
                        // The month value is fromYear + fromMonth, for example "0205". The start
                        // and end values are the displayed year/MM/dd texts.
                        requestUsage(msisdn, encryptor.encrypt(sessionToken, encryptionKey), encryptor.encrypt(fromYear + fromMonth, encryptionKey), encryptor.encrypt(fromDateText.getText().toString(), encryptionKey), encryptor.encrypt(toDateText.getText().toString(), encryptionKey), encryptor.encrypt(subscriberId, encryptionKey));
                        Application.trackScreen(Application.rbtSelection);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.error_cdr_limit_date), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.error_cdr_limit_date), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.export)
    void onExportClick() {
        // Does nothing until a successful response, or while the previous export's 3 second lock
        // is still active.
        if (hasResult && exportReady)
            exportUsageList();
    }

    @OnClick(R.id.pdf)
    void onPdfClick() {
        // Does nothing until a successful response, or while an earlier PDF task has not finished
        // or been cancelled.
        if (hasResult && pdfReady)
            createPdf();
    }

    /**
     * Builds spreadsheet rows: title, the number with a leading "0", then a timestamp. Each
     * section follows with its title, a header row and one row per record, and two empty rows
     * separate the sections. Header order matches the getter order in each row.
     */
    private void exportUsageList() {
        exportReady = false;
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // Persian date without padding, plus the device clock as HH:mm, for example "1402/5/7 -
        // 14:30".
        String date = today.getYear() + "/" + today.getMonth() + "/" + today.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date());
        List<String[]> items = new ArrayList<>();
        items.add(new String[]{getActivity().getString(R.string.services_notrino_detailed_usage)});
        items.add(new String[]{"0" + Application.getUserType() + " " + getActivity().getString(R.string.general_export_phone_number)});
        items.add(new String[]{date});
        items.add(new String[]{getActivity().getString(R.string.general_data_package)});
        items.add(new String[]{getActivity().getString(R.string.item_package_name), getActivity().getString(R.string.item_package_activation_date), getActivity().getString(R.string.item_package_activation_time), getActivity().getString(R.string.item_package_date), getActivity().getString(R.string.item_package_time), getActivity().getString(R.string.item_package_used_traffic_kilo)});
        for (int i=0;i<dataPackageUsages.size();i++){
            items.add(new String[]{dataPackageUsages.get(i).getPackageName(),dataPackageUsages.get(i).getActivationDate(),dataPackageUsages.get(i).getActivationTime(),dataPackageUsages.get(i).getUsageDate(),dataPackageUsages.get(i).getUsageTime(),dataPackageUsages.get(i).getUsedTraffic()});
        }
        items.add(new String[]{});
        items.add(new String[]{});
        items.add(new String[]{getActivity().getString(R.string.general_data_mobile_title)});
        items.add(new String[]{getActivity().getString(R.string.item_package_date), getActivity().getString(R.string.item_package_time), getActivity().getString(R.string.item_package_used_traffic_kilo), getActivity().getString(R.string.item_cost)});
        for (int i=0;i<dataMobileUsages.size();i++){
            items.add(new String[]{dataMobileUsages.get(i).getUsageDate(),dataMobileUsages.get(i).getUsageTime(),dataMobileUsages.get(i).getUsedTraffic(),dataMobileUsages.get(i).getCost()});
        }
        items.add(new String[]{});
        items.add(new String[]{});
        items.add(new String[]{getActivity().getString(R.string.general_romaing_title)});
        items.add(new String[]{getActivity().getString(R.string.item_package_date), getActivity().getString(R.string.item_package_time), getActivity().getString(R.string.item_package_usage_duration), getActivity().getString(R.string.item_package_used_traffic_kilo)});
        for (int i=0;i<romingUsages.size();i++){
            items.add(new String[]{romingUsages.get(i).getUsageDate(),romingUsages.get(i).getUsageTime(),romingUsages.get(i).getUsageDuration(),romingUsages.get(i).getUsedTraffic()});
        }

        // Runs on the UI thread with the localized service title as the export name.
        Export.exportExcel(getContext(), getActivity().getString(R.string.services_notrino_detailed_usage), items);

        // Execute some code after 3 seconds have passed
        Handler handler = new Handler();
        // Export is re-enabled after a fixed delay rather than on completion, so taps within those
        // 3 seconds are ignored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exportReady = true;
            }
        }, 3000);
    }

    public void createPdf() {
        // Cleared before the task starts; PdfTask's onPostExecute or onCancelled sets it back.
        pdfReady = false;
        pdfTask = new PdfTask();
        pdfTask.execute();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (pdfTask != null)
            pdfTask.cancel(true);
    }

    /**
     * onPreExecute shows the progress dialog on the UI thread. doInBackground fills a six-column
     * right-to-left table and writes it through Export. onPostExecute shows the returned path, or
     * the failure text, in a dialog.
     */
    private class PdfTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override

        protected String doInBackground(Void... arg) {

            String path = null;
            try {
                PersianDate today = DateConverter.civilToPersian(new CivilDate());
                String date = today.getYear() + "/" + today.getMonth() + "/" + today.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date());
                // Six columns with width ratios 1:1:1:1:1:2, so the traffic column is twice as
                // wide as each of the others.
                PdfPTable pdfTable = new PdfPTable(6);
                pdfTable.setWidths(new int[]{1, 1, 1, 1, 1, 2});
                pdfTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                // Title cells pass 6 as the third createCell argument and data cells pass 1. In
                // the four-value sections the last cell passes 3, so every row's values still add
                // up to the table's six columns.
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.services_notrino_detailed_usage), 2, 6, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2, 6, 1));
                pdfTable.addCell(Export.createCell(date, 2, 6, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.general_data_package), 2, 6, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_name), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_activation_date), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_activation_time), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_date), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_time), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                for (int i = 0; i < dataPackageUsages.size(); i++) {
                    pdfTable.addCell(Export.createCell(dataPackageUsages.get(i).getPackageName(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataPackageUsages.get(i).getActivationDate(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataPackageUsages.get(i).getActivationTime(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataPackageUsages.get(i).getUsageDate(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataPackageUsages.get(i).getUsageTime(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataPackageUsages.get(i).getUsedTraffic(), 1, 1, 1));
                }
                // Fills any partly filled row before the next section title starts, so each
                // section begins on a fresh row.
                pdfTable.completeRow();

                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.general_data_mobile_title), 2, 6, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_date), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_time), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_used_traffic_kilo), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_cost), 2, 3, 1));
                for (int i = 0; i < dataMobileUsages.size(); i++) {
                    pdfTable.addCell(Export.createCell(dataMobileUsages.get(i).getUsageDate(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataMobileUsages.get(i).getUsageTime(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataMobileUsages.get(i).getUsedTraffic(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(dataMobileUsages.get(i).getCost(), 1, 3, 1));
                }
                pdfTable.completeRow();

                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.general_romaing_title), 2, 6, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_date), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_time), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_usage_duration), 2, 1, 1));
                pdfTable.addCell(Export.createCell(getActivity().getString(R.string.item_package_used_traffic_kilo), 2, 3, 1));
                for (int i = 0; i < romingUsages.size(); i++) {
                    pdfTable.addCell(Export.createCell(romingUsages.get(i).getUsageDate(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(romingUsages.get(i).getUsageTime(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(romingUsages.get(i).getUsageDuration(), 1, 1, 1));
                    pdfTable.addCell(Export.createCell(romingUsages.get(i).getUsedTraffic(), 1, 3, 1));
                }
                pdfTable.completeRow();
                // The table, title and context are wrapped for Export.createPdf, whose returned
                // string is shown to the user as the result.
                PdfModel pdfModel = new PdfModel(pdfTable, getActivity().getString(R.string.services_notrino_detailed_usage), getContext());
                Export export = new Export();
                path = export.createPdf(pdfModel);


            } catch (DocumentException e) {
                // Only DocumentException is caught. The localized failure text takes the place of
                // a path, so onPostExecute shows it in the same dialog.
                path = Application.getAppContext().getString(R.string.billing_pdf_failed);
            }

            return path;

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            pdfReady = true;
        }

        @Override
        protected void onPostExecute(String path) {
            // Runs only when the task was not cancelled. It re-enables the PDF button before
            // closing the dialog and showing the result.
            pdfReady = true;
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            ResultDialog.showInfo(getActivity(),path);
        }

    }
}

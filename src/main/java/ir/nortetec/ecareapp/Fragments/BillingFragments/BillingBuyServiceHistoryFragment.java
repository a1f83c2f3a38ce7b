/*
 * Lists the user's purchased services for a chosen date range and exports them to Excel or PDF.
 * Each date label opens showDatePicker, which writes the chosen date into that label and, for the
 * from date, also stores shortYear and twoDigitMonth. onSearchClick rejects labels that still show
 * their placeholder and calls requestServiceHistory, whose callback on return code "0" replaces
 * serviceActivations and rebuilds the RecyclerView. The export handlers act only when
 * serviceActivations is non-empty; they record exportType and either request storage permission
 * with code 1 or export directly, and handlePermissionResult resumes the recorded export after a
 * grant. exportExcel and exportPdf both read serviceActivations, so their output reflects the last
 * successful search.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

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
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.ServiceActivationModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingBuyServiceHistoryFragment extends BaseFragment implements IPostPaidPage {

    /**
     * Filled in onCreateView from Application and passed as the first, second and last arguments
     * of the history request.
     */
    private String phoneNumber;
    private String userToken;
    /**
     * Set only when a from date is confirmed; onSearchClick joins them as shortYear +
     * twoDigitMonth, e.g. 1402/3 gives "02" + "03" = "0203".
     */
    private String twoDigitMonth;
    private String shortYear;
    private String sessionKey;
    /**
     * Last date confirmed in either picker.
     */
    private PersianDate selectedDate;

    /**
     * The view fields are package-private so the generated injector can assign them, and they are
     * null again after its reset.
     */
    RecyclerView recyclerView;

    LinearLayout excelLayout;

    LinearLayout pdfLayout;

    TextView fromDateText;

    TextView toDateText;

    SpinKitView progressView;

    RelativeLayout fromDateLayout;

    RelativeLayout toDateLayout;

    private List<ListItem> listItems;

    /**
     * Starts empty, so both export buttons do nothing until a search succeeds.
     */
    private List<ServiceActivationModel> serviceActivations = new ArrayList<>();
    /**
     * 0 for Excel and 1 for PDF; it is set before any permission request so handlePermissionResult
     * knows which export to resume.
     */
    private int exportType;
    /**
     * Latest request's callback, kept so onPause can cancel it.
     */
    private RetrofitCancelCallBack serviceRequestCallback;


    /**
     * Records the Excel choice even when the list is empty; with results present, it either asks
     * for storage permission under request code 1 or exports at once.
     */
    void onExcelClick() {
        exportType = 0;
        if (serviceActivations.size() > 0) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            else
                exportExcel();
        }
    }

    void onPdfClick() {
        exportType = 1;
            if (serviceActivations.size() > 0 && serviceActivations.size() > 0) {
                if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                else
                    exportPdf();
            }
    }

    /**
     * A date label still equal to its placeholder string means no date was confirmed. The from
     * date is checked first, so only one toast shows.
     */
    void onSearchClick() {
        if(fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date)))
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        else if(toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date)))
            Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        else
            requestServiceHistory(phoneNumber, userToken, shortYear + twoDigitMonth, fromDateText.getText().toString(), toDateText.getText().toString(), sessionKey);
    }

    void onFabClick() {
        // Passes this screen's title, its help key and the post-paid SIM type to showMessage.
        showMessage(R.string.billing_buy_service_history , "b27" , SimType.POST_PAID);
    }

    /*
    Request Buy Service History
     */
    public void requestServiceHistory(String msisdn, String userToken, String monthYear, String fromDate, String toDate, String sessionKey)
    {
        // Shown here and hidden at the start of both handleResult and handleFailure.
        progressView.setVisibility(View.VISIBLE);
        // Stored in a field before the request is sent so onPause can mark it cancelled.
        serviceRequestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);

                // "0" fills the list, "-614" and "-641" fall through to the same logout branch,
                // and any other code shows the server message in a dialog.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0": {
                        // A fresh list on every success keeps earlier results from piling up in
                        // the adapter.
                        listItems = new ArrayList<>();
                        showResultViews();

                        // Replacing this list also changes what the export methods write.
                        serviceActivations = decryptionResultModel.getData().getServiceSummaryList();

                        for (int i = 0; i < serviceActivations.size(); i++) {
                            // List items carry description, date and amount in that order, while
                            // the export rows use date, description, amount.
                            listItems.add(new ListItem("serviceActivatonSummary", serviceActivations.get(i).getServiceDescription(), serviceActivations.get(i).getServiceDate(), serviceActivations.get(i).getServiceAmount()));
                        }

                        // Layout manager, animator and adapter are recreated for every successful
                        // response.
                        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(recyclerLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "serviceActivatonSummary"));

                        break;
                    }

                    case "-614":

                    case "-641": {
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    }

                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }

            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);

                // Network and HTTP failures are handed to ErrorHandle; no dialog is opened in this
                // method.
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().getServiceActivationSummary(msisdn, userToken, monthYear, fromDate, toDate, sessionKey, serviceRequestCallback);
    }


    /**
     * Reveals the list and shows both export buttons; nothing hides them again, so they stay
     * visible after a later failed search.
     */
    private void showResultViews() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350L)
                .playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        pdfLayout.setVisibility(View.VISIBLE);
        excelLayout.setVisibility(View.VISIBLE);
    }
    /*
    Data presenter
     */
    private void exportExcel() {
        // Timestamp from today's Persian date and the local clock, e.g. 1402/3/5 - 14:07; month
        // and day are not zero-padded, unlike the picker labels.
        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());

        String sDate = persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDayOfMonth() + " - " + currentTime; /// Date format

        // Each String[] is one row: three single-cell heading rows, a three-cell column header,
        // then one row per activation.
        List<String[]> data = new ArrayList<>();

        /// Headers
        data.add(new String[]{getResources().getString(R.string.billing_buy_service_history)});
        // Prefixes "0" to Application.getUserType() before the label, whereas the PDF puts the
        // label first.
        data.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
        data.add(new String[]{sDate});
        data.add(new String[]{getResources().getString(R.string.item_date_buy), getResources().getString(R.string.item_service_type), getResources().getString(R.string.item_service_cost)});

        /// Data
        for (int i = 0; i < serviceActivations.size(); i++) {
            // Column order date, description, amount matches the header row above.
            data.add(new String[]{serviceActivations.get(i).getServiceDate(), serviceActivations.get(i).getServiceDescription(), serviceActivations.get(i).getServiceAmount()});
        }

        /// Export
        Export.exportExcel(getActivity(), getResources().getString(R.string.billing_buy_service_history), data);
    }
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only request code 1, used by both export buttons, is handled, and only the first
        // permission and result are checked.
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (exportType){
                    case 0:
                        exportExcel();
                        break;
                    case 1:
                        exportPdf();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void exportPdf() {
        try {
            PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());
            String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
            String sDate = persianDate.getYear() + "/" + persianDate.getMonth() + "/" + persianDate.getDayOfMonth() + " - " + currentTime; /// Date format
            // Three columns with relative widths 1:2:1, so the description column is twice as
            // wide; setWidths throws DocumentException if the array length differs from the column
            // count.
            PdfPTable table = new PdfPTable(3);
            table.setWidths(new int[]{1, 2, 1});
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // Heading cells pass 3 as the third argument of Export.createCell and all others pass
            // 1; PdfPTable starts a new row each time its three columns are filled.
            table.addCell(Export.createCell(getResources().getString(R.string.billing_buy_service_history), 2.0F , 3, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0F , 3, 1));
            table.addCell(Export.createCell(sDate, 2.0F , 3, 1));

            table.addCell(Export.createCell(getResources().getString(R.string.item_date_buy), 2.0F, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.item_service_type), 2.0F, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.item_service_cost), 2.0F, 1, 1));

            // Every activation adds exactly three cells, keeping each record on one table row.
            for (int row = 0; row < serviceActivations.size(); row++) {
                table.addCell(Export.createCell(serviceActivations.get(row).getServiceDate(), 1.0F, 1, 1));
                table.addCell(Export.createCell(serviceActivations.get(row).getServiceDescription(), 1.0F, 1, 1));
                table.addCell(Export.createCell(serviceActivations.get(row).getServiceAmount(), 1.0F, 1, 1));

            }

            Export.exportPdf(getActivity(), getResources().getString(R.string.billing_buy_service_history), table);
        } catch (DocumentException e) {
            // Only DocumentException is caught, and it ends the export with a failure dialog.
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    /*
    End Data Presenter
    ie: Export to Excel/pdf
     */

    /*
    Calender & From - To Date
    Date : From, To
    */
    //Show Calender
    private void showDatePicker(final TextView selectedTextView) {
        // Built with getDefaultFromDate() and today's Persian date among its arguments; the
        // listener is attached after show() and runs on confirm.
        final CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600, getDefaultFromDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        calenderDialog.show();

        calenderDialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A null selection leaves both the label and the month fields unchanged, but the
                // dialog is still dismissed.
                if (calenderDialog.getSelectedDate() != null) {
                    selectedDate = calenderDialog.getSelectedDate();

                    // Label format is year/MM/dd, e.g. year 1402, month 3, day 5 gives
                    // "1402/03/05".
                    selectedTextView.setText(+selectedDate.getYear() + "/" +
                            ((selectedDate.getMonth() < 10) ? "0" : "") +
                            selectedDate.getMonth() + "/" + ((selectedDate.getDayOfMonth() < 10) ? "0" : "") + selectedDate.getDayOfMonth());

                    // The passed view tells which picker this is; only the from date sets the
                    // month fields that onSearchClick sends.
                    if (selectedTextView.equals(fromDateText)) {
                        String longYear = selectedDate.getYear() + "";
                        // Keeps the last two digits, e.g. "1402" gives "02".
                        shortYear = longYear.substring(longYear.length() - 2);

                        String monthStr = (selectedDate.getMonth() >= 10) ? "" : "0";
                        twoDigitMonth = monthStr + selectedDate.getMonth();
                    } else if (selectedTextView.equals(toDateText)) {
                        String longYear = selectedDate.getYear() + "";
                    }
                }

                calenderDialog.dismiss();
            }
        });
    }

    /**
     * Start date handed to CalenderDialog, always the first day of the computed month.
     */
    public PersianDate getDefaultFromDate() {
        PersianDate persianDate = DateConverter.civilToPersian(new CivilDate());

        // For months up to 7 this yields month 12 - (7 - m) of the previous year, e.g. month 3 of
        // 1402 gives month 8 of 1401. Months above 7 give month m - 7 of the current year.
        int monthDiff = Math.abs(persianDate.getMonth() - 7);

        int month;
        int year;
        if (persianDate.getMonth() > 7) {
            month = monthDiff;
            year = persianDate.getYear();
        } else {
            month = 12 - monthDiff;
            year = persianDate.getYear() - 1;
        }

        return new PersianDate(year, month, 1);
    }
    /*
    End Calender & From - To Date
    */


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a CoordinatorLayout, or this cast fails.
        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_buy_service_history, container, false);
        // Must run before any bound field is used below.
        ButterKnife.inject(this, rootView);

        phoneNumber = Application.getUserType();
        userToken = Application.getPhoneNumber();
        sessionKey = Application.getOperatorName();

        ///ProgressView
        FadingCircle fadingCircleDrawable = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircleDrawable);

        // Each date layout opens the picker with its own label, which is how showDatePicker tells
        // from and to apart.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(fromDateText);
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(toDateText);
            }
        });
        Application.setRbtSelection("Billing_16_buyServiceHistory");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first search; the spinner is hidden only when a request has been made.
        if (serviceRequestCallback != null) {
            serviceRequestCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}

/*
 * Lets the user pick a Persian-calendar date range, fetches the VAS history for it, lists the
 * results and exports the loaded list to Excel or PDF. onCreateView injects the views and reads
 * the user's identifiers from Application. The date pickers write zero-padded dates into the two
 * text views, and onSearchClick checks them before calling fetchVasHistory. Its callback replaces
 * vasList and hands it to the adapter. Both exports read that shared vasList. pendingExportType
 * records which export to run once handlePermissionResult reports the storage permission granted.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import ir.nortetec.ecareapp.Adapter.VasHistoryAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.VasModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceVasHistory extends BaseFragment {

    /**
     * Both pickers write here, so this holds whichever date was chosen last, in either field.
     */
    public PersianDate selectedDate;
    private VasHistoryAdapter adapter;
    TextView fromDateText;
    TextView toDateText;
    RelativeLayout fromDateLayout;
    RelativeLayout toDateLayout;
    SpinKitView progressView;
    RecyclerView recyclerView;
    LinearLayout excelLayout;
    LinearLayout pdfLayout;
    Button historyButton;
    /**
     * These three are filled in onCreateView from Application and passed as the first, second and
     * fifth arguments of getVasHistory.
     */
    private String phoneNumber;
    private String sessionToken;
    private String userCode;
    /**
     * Starts empty, so export clicks do nothing until a search succeeds. Each successful response
     * replaces the list rather than appending to it.
     */
    private List<VasModel> vasList = new ArrayList<>();
    /**
     * Kept so onPause can flag an in-flight request as cancelled.
     */
    private RetrofitCancelCallBack callBack;
    // export waiting for the storage permission: 0 = Excel, 1 = PDF
    private int pendingExportType = 5;

    /**
     * The flag is stored in the arguments bundle under "showHeader". setArguments has to be called
     * before the fragment is attached.
     */
    public static ServiceVasHistory newInstance(Boolean showHeader) {
        Bundle args = new Bundle();
        args.putBoolean("showHeader", showHeader);

        ServiceVasHistory fragment = new ServiceVasHistory();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The same dialog serves both fields, and the TextView passed in decides which one receives
     * the date. The earliest selectable date comes from defaultStartDate, and today's Persian date
     * is the last argument.
     */
    private void showDatePicker(final TextView textView) {
        final CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600
                , defaultStartDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        calenderDialog.show();
        calenderDialog.setOnSelectedDateChange(() -> {
            // A change with no selected date leaves the text view unchanged, and the dialog still
            // closes.
            if (calenderDialog.getSelectedDate() != null) {
                selectedDate = calenderDialog.getSelectedDate();
                DateConverter.persianToCivil(selectedDate).toString();
                // Month and day are zero-padded. For example, 1402, 3, 7 becomes "1402/03/07".
                // onSearchClick sends this exact text as the date range.
                textView.setText(selectedDate.getYear() + "/"
                        + (selectedDate.getMonth() >= 10 ? "" : "0")
                        + selectedDate.getMonth() + "/"
                        + (selectedDate.getDayOfMonth() >= 10 ? "" : "0")
                        + selectedDate.getDayOfMonth());
            }
            calenderDialog.dismiss();
        });
    }

    /**
     * Builds rows of strings: a title row, a phone row, a timestamp row, a seven-label header row,
     * then one row per item in vasList. Export.exportExcel receives them in that order.
     */
    private void exportExcel() {
        PersianDate persianCalendar = DateConverter.civilToPersian(new CivilDate());
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        // Unlike the picker text, month and day are not padded here. For example, a 14:05 export
        // reads "1402/3/7 - 14:05".
        String thisTime = persianCalendar.getYear() + "/" + persianCalendar.getMonth()
                + "/" + persianCalendar.getDayOfMonth() + " - " + dateFormat.format(new Date());

        List<String[]> exportList = new ArrayList<>();
        exportList.add(new String[]{getResources().getString(R.string.vas_history_title)});
        exportList.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
        exportList.add(new String[]{thisTime});
        exportList.add(new String[]{
                getResources().getString(R.string.item_service_name)
                , getResources().getString(R.string.item_service_desc)
                , getResources().getString(R.string.item_provider)
                , getResources().getString(R.string.item_service_id)
                , getResources().getString(R.string.item_package_activation_datetime)
                , getResources().getString(R.string.item_package_deactivation_datetime),
                getResources().getString(R.string.item_status),});

        // Row cells follow the header order. The status column shows one of two fixed labels,
        // depending on whether getAction's string form equals "0".
        for (int i = 0; i < vasList.size(); i++) {
            exportList.add(new String[]{
                    vasList.get(i).getServiceName(),
                    vasList.get(i).getDescService(),
                    vasList.get(i).getCpName(),
                    String.valueOf(vasList.get(i).getServiceId()),
                    vasList.get(i).getActivationDate(),
                    vasList.get(i).getDeactivationDate(),
                    String.valueOf(vasList.get(i).getAction()).equals("0")
                            ? "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644"
                            : "\u0641\u0639\u0627\u0644",
            });
        }

        Export.exportExcel(getActivity(), getResources().getString(R.string.vas_history_title), exportList);
    }

    /**
     * The slide-in animation starts on the list in the same step that makes it and both export
     * buttons visible.
     */
    private void showResults() {
        YoYo.with(Techniques.SlideInUp).duration(350L).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        pdfLayout.setVisibility(View.VISIBLE);
        excelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 1 matches the one passed to requestPermissions in both export handlers. Only
     * the first permission and its result are checked. Any pendingExportType other than 0 or 1,
     * such as the initial 5, runs no export.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (permissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switch (pendingExportType) {
                        case 0:
                            exportExcel();
                            break;
                        case 1:
                            exportPdf();
                            break;
                    }

                }
            }
        }
    }

    /**
     * The spinner is shown before the request and hidden first thing in both the result and
     * failure handlers. The callback is stored in the field so that onPause can reach it.
     */
    public void fetchVasHistory(String phone_number, String session_id, String from_date, String to_date, String operator){
        progressView.setVisibility(View.VISIBLE);
        callBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response responsePayload) {
                progressView.setVisibility(View.GONE);
                // The return code is compared as a string. "0" shows the results, "-614" and
                // "-641" log out through Application with the server message, and any other code
                // opens an error dialog with that message.
                switch (result.getReturnCode()) {
                    case "0":
                        showResults();
                        // Replacing vasList here is what makes the later exports use the latest
                        // search. The adapter must already exist, which onCreateView ensures.
                        vasList = result.getData().getVasHistory();
                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(llm);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        adapter.setVasList(vasList);
                        recyclerView.setAdapter(adapter);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    default:
                        ResultDialog.showError(getActivity(), result.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };

        // The argument order is phone, session, from date, to date, operator. The date strings are
        // the raw text of the two views.
        Application.getRestClient().getServiceApi().getVasHistory(phone_number,session_id,from_date,to_date,operator,callBack);

    }

    /**
     * A text view still showing its placeholder string counts as "no date chosen". The from-date
     * check runs first, so only one toast is shown per tap.
     */
    void onSearchClick() {
        if (fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            Toast.makeText(Application.getInstance(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        } else if (toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
            Toast.makeText(Application.getInstance(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
        } else {
            fetchVasHistory(phoneNumber, sessionToken, fromDateText.getText().toString(), toDateText.getText().toString(), userCode);
        }
    }

    /**
     * Records the export type before the permission branch so that handlePermissionResult knows
     * what to run if a request is made. Does nothing when the list is empty.
     */
    void onExcelClick() {
        if (vasList.size() > 0) {
            pendingExportType = 0;
            // When hasPermissions returns true, a permission request with code 1 is made and the
            // export waits for handlePermissionResult. Otherwise the export runs at once.
            if (hasPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportExcel();
            }
        }
    }

    /**
     * Same flow as onExcelClick, with type 1, leading to exportPdf.
     */
    void onPdfClick() {
        if (vasList.size() > 0) {
            pendingExportType = 1;
            if (hasPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportPdf();
            }
        }
    }

    /**
     * Builds a seven-column right-to-left iText table of title, phone, timestamp, header labels
     * and one row per item, then passes it to Export.exportPdf. A failure while loading the font
     * or setting up the table is caught, and an error dialog is shown instead.
     */
    public void exportPdf() {
        Font font = null;
        try {
            //get date
            PersianDate persianCalendar = DateConverter.civilToPersian(new CivilDate());
            DateFormat dateFormat = new SimpleDateFormat("HH:mm");
            String thisTime = persianCalendar.getYear() + "/" + persianCalendar.getMonth()
                    + "/" + persianCalendar.getDayOfMonth() + " - " + dateFormat.format(new Date());

            PdfPTable myTable = new PdfPTable(7);
            // Seven relative widths for seven columns: the activation and deactivation date
            // columns each get twice the width of the others.
            myTable.setWidths(new int[]{1, 1, 1, 1, 1, 2, 2});
            // Right-to-left run direction is set on the table so the Persian text lays out
            // correctly.
            myTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);


            //font for table
            BaseFont arial = BaseFont.createFont("assets/fonts/iran.ttf", BaseFont.IDENTITY_H, true);
            // The base font is created with Identity-H encoding and embedded, so the Unicode text
            // in the body cells renders with it.
            font = new Font(arial);

            // First Cell
            PdfPCell header = Export.createCell(getResources().getString(R.string.vas_history_title)
                    , 2f, 7, Element.ALIGN_CENTER);
            // The title cell is added first, before the phone and date cells that form the upper
            // part of the table.
            myTable.addCell(header);
            // upper table of pdf
            PdfPCell phoneCell = Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType()
                    , 2f, 5, Element.ALIGN_CENTER);
            myTable.addCell(phoneCell);
            PdfPCell dateCell = Export.createCell(thisTime
                    , 2f, 7, Element.ALIGN_CENTER);
            myTable.addCell(dateCell);
            //headers
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_service_name),
                    2f, 1, 1));
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_service_desc),
                    2f, 1, 1));
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_provider),
                    2f, 1, 1));
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_service_id),
                    2f, 1, 1));
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_datetime),
                    2f, 1, 1));
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_package_deactivation_datetime),
                    2f, 1, 1));
            myTable.addCell(Export.createCell(getResources().getString(R.string.item_status),
                    2f, 1, 1));

            //-------------- Body -------------//
            for (int i = 0; i < vasList.size(); i++) {
                // The first three body cells are added as Phrases in the loaded font. The
                // remaining four go through Export.createCell.
                myTable.addCell(new Phrase(vasList.get(i).getServiceName(), font));
                myTable.addCell(new Phrase(vasList.get(i).getDescService(), font));
                myTable.addCell(new Phrase(vasList.get(i).getCpName(), font));
                myTable.addCell(Export.createCell(String.valueOf(vasList.get(i).getServiceId()),
                        1f, 1, 1));
                myTable.addCell(Export.createCell(vasList.get(i).getActivationDate(),
                        1f, 1, 1));
                myTable.addCell(Export.createCell(vasList.get(i).getDeactivationDate(),
                        1f, 1, 1));
                // The status cell uses the same "0" test on getAction as the Excel export, and so
                // the same two labels.
                myTable.addCell(Export.createCell(String.valueOf(vasList.get(i).getAction()).equals("0")
                        ? "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644"
                        : "\u0641\u0639\u0627\u0644"
                        , 1f, 1, 1));
            }

            Export.exportPdf(getActivity(), getResources().getString(R.string.vas_history_title), myTable);
        } catch (DocumentException | IOException e) {
            // Both caught exception types lead to the same generic PDF-failed message.
            ResultDialog.showError(getActivity(), Application.getInstance().getString(R.string.general_pdf_failed));

        }
    }

    /**
     * Shows the help message under the screen title, using the key "a78".
     */
    void showHelp() {
        showMessage(R.string.vas_history_title, "a78");
    }

    // first day of the month seven months back
    public PersianDate defaultStartDate() {
        // Example: Persian month 9 is greater than 7, so the result is month 2 of the same year.
        // Month 3 gives other = 4, so the result is month 12 − 4 = 8 of the previous year. Month 7
        // gives month 12 of the previous year.
        PersianDate persianCalendar = DateConverter.civilToPersian(new CivilDate());
        int other = Math.abs(persianCalendar.getMonth() - 7);
        int defaultMonth;
        int defaultYear;
        if (persianCalendar.getMonth() > 7) {
            defaultMonth = persianCalendar.getMonth() - 7;
            defaultYear = persianCalendar.getYear();
        } else {
            defaultMonth = 12 - other;
            defaultYear = persianCalendar.getYear() - 1;
        }
        return new PersianDate(defaultYear, defaultMonth, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root is cast to CoordinatorLayout, so the layout must have that root type.
        CoordinatorLayout view = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_history, container, false);

        // Injection must come before any use of the view fields below.
        ButterKnife.inject(this, view);

        // The three identifiers are read once per view creation and reused by every later search.
        phoneNumber = Application.getUserType();
        sessionToken = Application.getPhoneNumber();
        userCode = Application.getOperatorName();

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);
        historyButton.setText(getString(R.string.btn_vas_history));
        // Each layout opens the shared picker aimed at its own text view.
        fromDateLayout.setOnClickListener(view1 -> showDatePicker(fromDateText));
        toDateLayout.setOnClickListener(view12 -> showDatePicker(toDateText));
        // The adapter is created here, once per view, and reused for every successful response.
        adapter = new VasHistoryAdapter();
        // Stores the screen name that onResume passes to trackScreen.
        Application.setRbtSelection("Service_vas_history");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a request started since the view was created is flagged. The spinner is hidden
        // because the flagged request may never reach its handlers to hide it.
        if (callBack != null) {
            callBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the shared rbtSelection value that onCreateView set to this screen's name.
        Application.trackScreen(Application.rbtSelection);
    }
}

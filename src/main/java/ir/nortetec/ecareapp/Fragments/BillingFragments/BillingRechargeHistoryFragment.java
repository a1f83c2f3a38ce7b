/*
 * Shows a prepaid line's recharge history between two chosen dates and exports it as an Excel
 * sheet or a PDF table. onCreateView binds the views, reads the line's identifiers from
 * Application and wires the two date boxes to a calendar dialog. onSearchClick checks that both
 * dates were chosen and then calls fetchRechargeHistory. A successful response replaces
 * rechargeInfos, fills the list and reveals the export buttons; both export paths read that same
 * list, so exporting before a successful search does nothing. The chosen export type is kept in
 * pendingExportType so handlePermissionResult can resume it after the storage-permission answer.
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
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.Adapter.ListView.RecyclerCustomAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.CalenderDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.IPrePaidPage;
import ir.nortetec.ecareapp.Models_Array.RechargeInfoModel;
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

public class BillingRechargeHistoryFragment extends BaseFragment implements IPrePaidPage {
    /**
     * Filled by the view injector during ButterKnife.inject in onCreateView, and null before that
     * call.
     */
    RecyclerView recyclerView;
    TextView fromDateText;
    TextView toDateText;
    SpinKitView progressView;
    RelativeLayout fromDateLayout;
    RelativeLayout toDateLayout;
    LinearLayout excelLayout;
    LinearLayout pdfLayout;

    private String phoneNumber;
    private String serviceId;
    private String accountId;
    /**
     * Both date pickers share these two fields, so they hold whichever date was confirmed last,
     * whether it was the start or the end date.
     */
    public PersianDate selectedDate;
    public String selectedDateText;
    /**
     * Starts empty, so the export methods see size zero until a search succeeds. handleResult then
     * replaces it with the server's list.
     */
    private List<RechargeInfoModel> rechargeInfos = new ArrayList<>();
    private List<ListItem> listItems;
    private RetrofitCancelCallBack callback;
    /**
     * 0 means Excel and 1 means PDF. handlePermissionResult reads this value to run the export the
     * user asked for.
     */
    private int pendingExportType;

    /**
     * Opens the calendar and, on confirm, writes the chosen Persian date into dateText. That text
     * is later sent unchanged as the search start or end date.
     */
    private void showDatePicker(final TextView dateText) {

        // Besides the fixed numbers, the dialog receives getStartDate() and today's Persian date.
        CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600, getStartDate(), 0,
                DateConverter.civilToPersian(new CivilDate()));
        final CalenderDialog finalCalenderDialog = calenderDialog;
        calenderDialog.show();
        calenderDialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // If no date is selected, confirm only closes the dialog and dateText keeps its
                // previous text, such as the placeholder that onSearchClick checks for.
                if (finalCalenderDialog.getSelectedDate() != null) {
                    selectedDate = finalCalenderDialog.getSelectedDate();
                    selectedDateText = DateConverter.persianToCivil(selectedDate).toString();
                    // Month and day are padded to two digits but the year is not, so year 1402,
                    // month 3, day 7 shows as 1402/03/07.
                    dateText.setText(selectedDate.getYear() + "/"
                            + (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth() + "/"
                            + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                }
                finalCalenderDialog.dismiss();
            }
        });

    }

    /**
     * Builds rows as string arrays: a title row, a row with the line number and its label, a
     * timestamp row, a six-column header row, and then one row per record in rechargeInfos. The
     * rows go to Export.exportExcel.
     */
    private void exportExcel() {
        PersianDate date = DateConverter.civilToPersian(new CivilDate());

        // Unlike the date pickers, this timestamp is not padded, so month 3, day 7 at 14:05 gives
        // 1402/3/7 - 14:05.
        String addTime = (date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date()));


        List<String[]> list = new ArrayList<>();
        String[] arr = {getResources().getString(R.string.general_recharge_history_title)};
        list.add(arr);
        String[] arr2 = {"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)};
        list.add(arr2);
        String[] arr3 = {addTime};
        list.add(arr3);
        String[] arr4 = {getResources().getString(R.string.item_recharge_phone_number), getResources().getString(R.string.item_recharge_serial_number), getResources().getString(R.string.item_recharge_date), getResources().getString(R.string.item_recharge_channel), getResources().getString(R.string.item_status), getResources().getString(R.string.item_recharge_amount)};
        list.add(arr4);

        // Each record row keeps the header's column order: line number, serial, time, channel,
        // result, amount.
        for (int i = 0; i < rechargeInfos.size(); i++) {
            String[] arr5 = {"0" + Application.getUserType(), rechargeInfos.get(i).getSerialNumber(), rechargeInfos.get(i).getTime(), rechargeInfos.get(i).getChannel(), rechargeInfos.get(i).getResult(), rechargeInfos.get(i).getAmount()};
            list.add(arr5);

        }
        Export.exportExcel(getActivity(), getResources().getString(R.string.general_recharge_history_title), list);

    }

    private void showResults() {

        // The slide-in animation is started on the list just before the list and both export
        // buttons are made visible.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        pdfLayout.setVisibility(View.VISIBLE);
        excelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Both export requests use request code 1. Only the first permission and the first result
        // are checked, because those requests ask for a single permission.
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Any value other than 0 or 1 runs no export.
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
     * The phoneNumber parameter shadows the field of the same name. The callback is kept in a
     * field so onPause can mark it cancelled, and both of its handlers hide the spinner shown
     * here.
     */
    public void fetchRechargeHistory(String phoneNumber, final String serviceId, String startDate, String endDate, String operatorId) {
        progressView.setVisibility(View.VISIBLE);
        callback = new RetrofitCancelCallBack<DecryptionResultModel>() {


            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response2) {


                progressView.setVisibility(View.GONE);

                // The return code is compared as a string.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":

                        // Each success builds a new list and a new adapter, so the previous
                        // search's rows are replaced rather than appended.
                        listItems = new ArrayList<>();
                        rechargeInfos = decryptionResultModel.getData().getRechargeHistory();
                        for (int i = 0; i < rechargeInfos.size(); i++) {
                            ListItem item = new ListItem("RechargeHistory",
                                    rechargeInfos.get(i).getSerialNumber(),
                                    rechargeInfos.get(i).getAmount(),
                                    rechargeInfos.get(i).getResult(),
                                    rechargeInfos.get(i).getChannel(),
                                    rechargeInfos.get(i).getTime());
                            listItems.add(item);
                        }
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "RechargeHistory"));
                        showResults();
                        break;

                    // These two codes log the user out with the server's message. Any other code
                    // shows the message in a dialog and leaves the previous rechargeInfos and list
                    // as they were.
                    case "-641":
                    case "-614":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                // Retrofit failures go to ErrorHandle rather than to a dialog here.
                new ErrorHandle().handleError(retrofitError);

            }
        };
        // Arguments follow the order of the service method, and the result comes back through
        // callback.
        Application.getRestClient().getPaymentService().getRechargeHistory(phoneNumber, serviceId, startDate, endDate, operatorId, callback);

    }

    /**
     * pendingExportType is set before the empty check, so it records the last choice even when
     * nothing is exported. The permission branch continues in handlePermissionResult, which calls
     * exportExcel once the first result is granted.
     */
    void requestExcelExport() {
        pendingExportType = 0;
        if (rechargeInfos.size() > 0) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportExcel();
            }
        }
    }


    /**
     * Same steps as requestExcelExport, but with type 1 and exportPdf.
     */
    void requestPdfExport() {
        pendingExportType = 1;
        if (rechargeInfos.size() > 0) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportPdf();
            }
        }
    }

    void onSearchClick() {
        // The date boxes keep showing their placeholder strings until a date is confirmed, so a
        // match means that date was not picked. The start date is checked first.
        if (!fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            if (!toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
                // The displayed texts are sent as the start and end dates, so the service receives
                // the year/month/day Persian form shown in the boxes. accountId goes in as the
                // operator id.
                fetchRechargeHistory(phoneNumber, serviceId, fromDateText.getText().toString(), toDateText.getText().toString(), accountId);
            } else {
                Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a six-column right-to-left table with the same rows as exportExcel and hands it to
     * Export.exportPdf. If building it throws DocumentException, a failure dialog is shown
     * instead.
     */
    public void exportPdf() {
        try {
            PersianDate date = DateConverter.civilToPersian(new CivilDate());
            String addTime = (date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth() + " - " + new SimpleDateFormat("HH:mm").format(new Date()));


            PdfPTable pdfPTable = new PdfPTable(6);
            // The fifth column, status, gets 2 of the 7 width units and every other column gets 1.
            // setWidths throws DocumentException when the array length differs from the column
            // count.
            pdfPTable.setWidths(new int[]{1, 1, 1, 1, 2, 1});
            // Right-to-left order puts the first cell of each row at the right edge.
            pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // The first three cells are passed 6, while the header and record cells below are
            // passed 1.
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_recharge_history_title), 2, 6, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType() + "", 2, 6, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(addTime, 2, 6, Element.ALIGN_CENTER));


            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_recharge_phone_number), 2, 1, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_recharge_serial_number), 2, 1, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_recharge_date), 2, 1, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_recharge_channel), 2, 1, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_status), 2, 1, Element.ALIGN_CENTER));
            pdfPTable.addCell(Export.createCell(getResources().getString(R.string.item_recharge_amount), 2, 1, Element.ALIGN_CENTER));
            // end header

            // rows
            for (int i = 0; i < rechargeInfos.size(); i++) {
                // Each record adds exactly six cells, so its row stays aligned with the six header
                // cells.
                pdfPTable.addCell(Export.createCell("0" + Application.getUserType(), 1, 1, Element.ALIGN_CENTER));
                pdfPTable.addCell(Export.createCell(rechargeInfos.get(i).getSerialNumber(), 1, 1, Element.ALIGN_CENTER));
                pdfPTable.addCell(Export.createCell(rechargeInfos.get(i).getTime(), 1, 1, Element.ALIGN_CENTER));
                pdfPTable.addCell(Export.createCell(rechargeInfos.get(i).getChannel(), 1, 1, Element.ALIGN_CENTER));
                pdfPTable.addCell(Export.createCell(rechargeInfos.get(i).getResult(), 1, 1, Element.ALIGN_CENTER));
                pdfPTable.addCell(Export.createCell(rechargeInfos.get(i).getAmount(), 1, 1, Element.ALIGN_CENTER));
            }
            Export.exportPdf(getActivity(), getResources().getString(R.string.general_recharge_history_title), pdfPTable);
        } catch (DocumentException e) {
            ResultDialog.showInfo(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    /**
     * The page title, "b12" and the prepaid sim type are passed to showMessage as given.
     */
    void onFabClick() {
        showMessage(R.string.general_recharge_history_title, "b12", SimType.PRE_PAID);
    }


    /**
     * Returns the first day of the earliest month the calendar offers, which gives a window of
     * about seven months back. Month 9 gives month 2 of this year. Month 3 gives m=4, so
     * month 8 of last year. Month 7 gives month 12 of last year.
     */
    public PersianDate getStartDate() {

        PersianDate date = DateConverter.civilToPersian(new CivilDate());
        // Math.abs lets one expression serve both branches. Month 8 gives m=1, which is month 1 of
        // this year; month 1 gives m=6, which is month 6 of last year.
        int m = Math.abs(date.getMonth() - 7);
        int month;
        int year;
        if (date.getMonth() > 7) {
            month = m;
            year = date.getYear();
        } else {
            month = 12 - m;
            year = date.getYear() - 1;
        }
        PersianDate date2 = new PersianDate(year, month, 1);
        return date2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.inject must run before anything below touches progressView or the date
        // layouts, because it fills those fields.
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_recharge_history, container, false);
        ButterKnife.inject(this, v);

        // These three values are later passed, in this order, as the phone number, service id and
        // operator id of the history request.
        phoneNumber = Application.getUserType();
        serviceId = Application.getPhoneNumber();
        accountId = Application.getOperatorName();

        FadingCircle circle = new FadingCircle();
        progressView.setIndeterminateDrawable(circle);


        // Both date boxes open the same picker and differ only in the TextView it writes into.
        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showDatePicker(fromDateText);
            }
        });
        toDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                showDatePicker(toDateText);
            }
        });

        Application.setRbtSelection("Billing_20_rechargeHistory");


        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // callback stays null until the first search. The spinner is hidden here because the
        // result and failure handlers are the only places that hide it.
        if (callback != null) {
            callback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen under Application.rbtSelection. onCreateView passes its screen key to
        // setRbtSelection before the first resume.
        Application.trackScreen(Application.rbtSelection);
    }
}

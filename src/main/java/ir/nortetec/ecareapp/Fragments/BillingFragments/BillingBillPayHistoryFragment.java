/*
 * Lets the user pick two dates, fetches the bill payment history between them and can export the
 * result to Excel or PDF. ButterKnife.inject in onCreateView fills the view fields, then the date
 * pickers write formatted dates into the two text views. The save button checks both dates and
 * calls loadHistory, whose callback replaces paymentList, builds the recycler adapter and reveals
 * the export buttons. The export clicks record exportType first, so that handlePermissionResult
 * can resume the same export once permission is granted. onPause flags the current request's
 * callback as cancelled.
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
import ir.nortetec.ecareapp.Models_Array.BillPaymentModel;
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

public class BillingBillPayHistoryFragment extends BaseFragment implements IPostPaidPage {
    /**
     * Read from Application in onCreateView and sent unchanged with every history request.
     */
    private String userType, phoneNumber, operatorName;
    private List<ListItem> itemList;
    RecyclerView recyclerView;
    TextView fromDateText;
    TextView toDateText;
    SpinKitView progressView;
    RelativeLayout fromDateLayout;
    RelativeLayout toDateLayout;
    LinearLayout excelLayout;
    LinearLayout pdfLayout;

    /**
     * Holds the latest request's callback, or null before the first one; each loadHistory call
     * replaces it, so onPause only reaches the newest request.
     */
    private RetrofitCancelCallBack cancelCallBack;
    /**
     * Set by whichever picker was confirmed last, with dateString holding the same date in
     * civil-calendar form.
     */
    public PersianDate selectedDate;
    public String dateString;
    /**
     * Starts empty, so the export clicks do nothing until a request succeeds. After that it holds
     * the last successful response's list, which both exports read.
     */
    private List<BillPaymentModel> paymentList = new ArrayList<BillPaymentModel>();
    // 0 = Excel export, 1 = PDF export
    private int exportType;

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the one both export clicks use. Only the first permission and its
        // result are checked, and a denial leaves the export undone with no message.
        if (requestCode == 1) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // exportType was set by the click that asked for permission, so a grant resumes
                // that same export.
                switch (exportType) {
                    case 0:
                        exportToExcel();
                        break;
                    case 1:
                        exportPdf();
                        break;
                }
            }
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout mainView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_bill_pay_history, container, false);
        // Must run right after inflation, because the view fields used on the next lines are null
        // until it does.
        ButterKnife.inject(this, mainView);

        userType = Application.getUserType();
        phoneNumber = Application.getPhoneNumber();
        operatorName = Application.getOperatorName();

        recyclerView.setVerticalScrollBarEnabled(true);

        FadingCircle progress = new FadingCircle();
        progressView.setIndeterminateDrawable(progress);

        // Each layout opens the picker aimed at its own text view, so the chosen dates land in the
        // texts that onSaveClick reads.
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

        // This selection key is what onResume later passes to trackScreen.
        Application.setRbtSelection("Billing_14_billPayHistory");
        return mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before any request there is nothing to cancel. Otherwise the latest callback is flagged
        // cancelled and the spinner is hidden.
        if (cancelCallBack != null) {
            cancelCallBack.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    private void showDatePicker(final TextView textView) {
        final CalenderDialog calenderDialog = new CalenderDialog(getActivity(), -600, getDefaultDate(), 0, DateConverter.civilToPersian(new CivilDate()));
        calenderDialog.show();
        calenderDialog.setOnSelectedDateChange(new CalenderDialog.onSelectedDateChange() {
            @Override
            public void onConfirm() {
                // A confirm without a selected date just closes the dialog and leaves the text and
                // fields unchanged.
                if (calenderDialog.getSelectedDate() != null) {
                    selectedDate = calenderDialog.getSelectedDate();
                    dateString = DateConverter.persianToCivil(selectedDate).toString();
                    // Month and day are zero-padded to two digits, so month 3 and day 5 show as 03
                    // and 05; this text is later sent as the request's date.
                    textView.setText(selectedDate.getYear() + "/" + (selectedDate.getMonth() < 10 ? "0" : "") + selectedDate.getMonth() + "/" + (selectedDate.getDayOfMonth() < 10 ? "0" : "") + selectedDate.getDayOfMonth());
                }
                calenderDialog.dismiss();
            }
        });
    }

    // First day of a month in the past, used as the calendar dialog's date
    public PersianDate getDefaultDate() {
        PersianDate today = DateConverter.civilToPersian(new CivilDate());
        // Goes back seven months and takes day 1. Month 10 gives month 3 of the same year; month 3
        // gives an offset of -4 and so month 8 of the previous year; month 7 gives month 12 of the
        // previous year.
        int monthOffset = today.getMonth() - 7;
        int pastMonth = (today.getMonth() > 7) ? monthOffset : 12 - Math.abs(monthOffset);
        int pastYear = (today.getMonth() > 7) ? today.getYear() : today.getYear() - 1;
        return new PersianDate(pastYear, pastMonth, 1);
    }

    void onExcelClick() {
        exportType = 0;
        // An empty list makes the click do nothing. When hasPermissions returns true, permission
        // is requested and the export waits for handlePermissionResult; otherwise it runs at once.
        if (paymentList.size() > 0) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportToExcel();
            }
        }
    }

    void onPdfClick() {
        exportType = 1;
        // Same flow as onExcelClick with exportType 1, so a permission result resumes the PDF
        // export.
        if (paymentList.size() > 0) {
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                exportPdf();
            }
        }
    }

    public void exportPdf() {
        try {
            PersianDate now = DateConverter.civilToPersian(new CivilDate());
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // Unlike the picker text, month and day here are not zero-padded; the time is the
            // device clock in 24-hour form.
            String currentDate = now.getYear() + "/" + now.getMonth() + "/" + now.getDayOfMonth() + " - " + sdf.format(new Date());
            // One right-to-left table of five equal columns. It holds the title, phone and
            // timestamp cells, then five header cells, then five cells per payment in the same
            // column order.
            PdfPTable recurringHeader = new PdfPTable(5);
            recurringHeader.setWidths(new int[]{1, 1, 1, 1, 1});
            recurringHeader.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.billing_pay_history), 2.0F, 5, 1));
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(), 2.0F, 5, 1));
            recurringHeader.addCell(Export.createCell(currentDate, 2.0F, 7, 1));
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.item_bill_payment_date), 2.0F, 1, 1));
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.item_bill_payment_channel), 2.0F, 1, 1));
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.item_bill_payment_bank), 2.0F, 1, 1));
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.item_bill_type), 2.0F, 1, 1));
            recurringHeader.addCell(Export.createCell(getResources().getString(R.string.item_cost_unit), 2.0F, 1, 1));
            for (int i = 0; i < paymentList.size(); i++) {
                recurringHeader.addCell(Export.createCell(paymentList.get(i).getPaymentDate(), 1.0F, 1, 1));
                recurringHeader.addCell(Export.createCell(paymentList.get(i).getChannelType(), 1.0F, 1, 1));
                recurringHeader.addCell(Export.createCell(paymentList.get(i).getBankName(), 1.0F, 1, 1));
                recurringHeader.addCell(Export.createCell(paymentList.get(i).getBillType(), 1.0F, 1, 1));
                recurringHeader.addCell(Export.createCell(paymentList.get(i).getAmount(), 1.0F, 1, 1));
            }
            Export.exportPdf(getActivity(), getResources().getString(R.string.billing_pay_history), recurringHeader);
        } catch (DocumentException e) {
            ResultDialog.showError(getActivity(), Application.getAppContext().getString(R.string.general_pdf_failed));
        }
    }

    private void exportToExcel() {
        PersianDate now = DateConverter.civilToPersian(new CivilDate());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentDate = now.getYear() + "/" + now.getMonth() + "/" + now.getDayOfMonth() + " - " + sdf.format(new Date());
        // Each String[] is one sheet row: three single-cell rows (title, phone line, timestamp),
        // then a five-column header, then one row per payment in header order.
        List<String[]> listData = new ArrayList<String[]>();
        listData.add(new String[]{getResources().getString(R.string.billing_pay_history)});
        listData.add(new String[]{"0" + Application.getUserType() + " " + getResources().getString(R.string.general_export_phone_number)});
        listData.add(new String[]{currentDate});
        listData.add(new String[]{getResources().getString(R.string.item_bill_payment_date), getResources().getString(R.string.item_bill_payment_channel), getResources().getString(R.string.item_bill_payment_bank),
                getResources().getString(R.string.item_bill_type), getResources().getString(R.string.item_cost_unit)});
        for (int i = 0; i < paymentList.size(); i++) {
            listData.add(new String[]{paymentList.get(i).getPaymentDate(), paymentList.get(i).getChannelType(), paymentList.get(i).getBankName(), paymentList.get(i).getBillType(), paymentList.get(i).getAmount()});
        }
        Export.exportExcel(getActivity(), getResources().getString(R.string.billing_pay_history), listData);
    }

    void onFabClick() {
        showMessage(R.string.billing_pay_history, "b28", SimType.POST_PAID);
    }

    void onSaveClick() {
        // Compares the shown text by content with the placeholder strings.
        if (!fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {
            // The from date is checked first, so with neither date set only the from-date message
            // appears. When both are set, the displayed texts are sent as they are.
            if (!toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {
                loadHistory(userType, phoneNumber, fromDateText.getText().toString(), toDateText.getText().toString(), operatorName);
            } else {
                Toast.makeText(Application.getAppContext(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Application.getAppContext(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        }

    }

    /***********************************************************************************************
     * Bill pay history
     * */
    public void loadHistory(String userType, String phoneNumber, String fromDate, String toDate, final String operatorName) {
        // The spinner stays visible until one of the callback's handlers hides it.
        progressView.setVisibility(View.VISIBLE);
        cancelCallBack = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);
                switch (result.getReturnCode()) {
                    case "0":
                        itemList = new ArrayList<>();
                        // Shows the recycler and both export buttons before the rows exist; the
                        // adapter set below supplies them.
                        showResults();
                        // paymentList is replaced only on this success path, so an error or
                        // failure keeps the previous list available for export.
                        paymentList = result.getData().getBillPaymentReportHistory();
                        for (int i = 0; i < paymentList.size(); i++)
                            itemList.add(new ListItem("billPaymentHistory", paymentList.get(i).getPaymentDate(), paymentList.get(i).getBankName(), paymentList.get(i).getReferenceNumber(), paymentList.get(i).getChannelType(), paymentList.get(i).getAmount(), paymentList.get(i).getBillId(), paymentList.get(i).getBillType(), paymentList.get(i).getPaymentId()));
                        // A fresh layout manager and adapter are set on every success, so a
                        // repeated search replaces the whole displayed list.
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), itemList, "billPaymentHistory"));
                        break;
                    // These two return codes log the user out with the server's message instead of
                    // showing an error dialog.
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());
                        break;
                    // Any other code shows the server's message in an error dialog and leaves the
                    // current list untouched.
                    default:
                        ResultDialog.showError(getActivity(), result.getMessage());
                }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                // Transport or conversion errors hide the spinner and go to ErrorHandle; the
                // displayed list and paymentList are kept.
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        // Runs asynchronously; the result comes back only through the handlers of cancelCallBack.
        Application.getRestClient().getPaymentService().getBillPaymentHistory(userType, phoneNumber, fromDate, toDate, operatorName, cancelCallBack);
    }

    private void showResults() {
        // The recycler slides in over 350 ms while it and both export buttons become visible.
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        excelLayout.setVisibility(View.VISIBLE);
        pdfLayout.setVisibility(View.VISIBLE);
    }
}

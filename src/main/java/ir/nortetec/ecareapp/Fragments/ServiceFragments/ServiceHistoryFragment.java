/*
 * Lets the user pick a Persian-calendar date range, fetch the package activation history for it
 * from the service API, list the result and export it as an Excel sheet or a PDF table.
 * onCreateView must run first: it binds the views, reads the account values from Application and
 * hooks both date rows to showDatePicker. search checks that both date texts differ from their
 * placeholder strings and hands them to requestHistory, whose callback fills packages and the
 * list. The export buttons read that packages list, possibly after a storage permission round trip
 * through pendingExportType and handlePermissionResult, and onPause flags any request in flight as
 * cancelled.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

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
import ir.nortetec.ecareapp.Models_Array.PackageActivationModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceHistoryFragment extends BaseFragment {


    /**
     * The view fields are package-private so the generated injector can assign them. They are null
     * before onCreateView runs and after the injector's reset.
     */
    TextView fromDateText;

    TextView toDateText;

    RelativeLayout fromDateLayout;

    RelativeLayout toDateLayout;

    SpinKitView progressView;

    RecyclerView recyclerView;

    LinearLayout excelButtonLayout;

    LinearLayout pdfButtonLayout;

    /**
     * Both pickers write here, so this holds whichever date was picked most recently, not a
     * specific end of the range.
     */
    public PersianDate selectedDate;
    private List<ListItem> listItems;

    /**
     * Starts empty, so both export requests do nothing before a search succeeds. Each successful
     * response replaces the list rather than appending to it.
     */
    private List<PackageActivationModel> packages = new ArrayList<>();
    // Export to run once the storage permission is granted: 0 = Excel, 1 = PDF
    private int pendingExportType = 5;

    /**
     * Kept so onPause can flag the latest request. Each call to requestHistory overwrites it.
     */
    private RetrofitCancelCallBack historyCallback;

    /**
     * Filled in onCreateView from Application and sent unchanged with every history request.
     */
    private String phoneNumber;
    private String customerId;
    private String accountToken;

    /**
     * Opens a CalenderDialog seeded with getDefaultDate and today's Persian date, and writes the
     * picked date into the given text view. One method serves both the from and to rows because
     * the target view is passed in.
     */
    private void showDatePicker(final TextView calenderText) {

        CalenderDialog dialog =
                new CalenderDialog(
                        getActivity(),
                        -600,
                        getDefaultDate(),
                        0,
                        DateConverter.civilToPersian(new CivilDate())
                );
        dialog.show();

        // The listener runs on each date change and always dismisses the dialog, so the picker
        // closes after the first selection.
        dialog.setOnSelectedDateChange(() -> {

            // A null selection leaves the text as it was, so a row still showing its placeholder
            // stays unset for search.
            if (dialog.getSelectedDate() != null) {

                selectedDate = dialog.getSelectedDate();
                DateConverter.persianToCivil(selectedDate).toString();
                // Month and day are zero-padded but the year is not; for example, year 1402, month
                // 3, day 9 becomes 1402/03/09.
                calenderText.setText(
                        new StringBuilder()
                                .append(selectedDate.getYear())
                                .append("/")
                                .append(selectedDate.getMonth() < 10 ? "0" : "")
                                .append(selectedDate.getMonth()).append("/")
                                .append(selectedDate.getDayOfMonth() >= 10 ? "" : "0")
                                .append(selectedDate.getDayOfMonth())
                                .toString()
                );

            }
            dialog.dismiss();
        });
    }

    /**
     * Builds rows of strings for Export.exportExcel. There is one-cell title, phone and timestamp
     * rows, then a four-column header, then one row per package. Columns are description, request
     * date, expiration date and status.
     */
    private void exportExcel() {

        PersianDate pD = DateConverter.civilToPersian(new CivilDate());

        // Unlike the picker text, the date here is not zero-padded, and the time uses 24-hour
        // HH:mm, for example 1402/3/9 - 14:05.
        String exportDate =
                pD.getYear()
                        + "/" +
                        pD.getMonth()
                        + "/" +
                        pD.getDayOfMonth()
                        + " - " +
                        new SimpleDateFormat("HH:mm").format(new Date());

        List<String[]> export = new ArrayList<>();
        export.add(new String[]{getResources().getString(R.string.services_history)});
        // The number is Application.getUserType() with a leading "0", followed by the label.
        export.add(new String[]{
                "0" + Application.getUserType()
                        + " "
                        + getResources().getString(R.string.general_export_phone_number)
        });
        export.add(new String[]{exportDate});
        export.add(new String[]{
                getResources().getString(R.string.item_package_design),
                getResources().getString(R.string.item_package_activation_date),
                getResources().getString(R.string.expire_date),
                getResources().getString(R.string.item_package_status)
        });
        for (int i = 0; i < packages.size(); i++) {

            export.add(new String[]{
                    packages.get(i).getPackageDescription(),
                    packages.get(i).getRequestDate(),
                    packages.get(i).getExpirationDate(),
                    packages.get(i).getPackageStatus()
            });
        }
        Export.exportExcel(getActivity(), getResources().getString(R.string.services_history), export);
    }

    /**
     * Reveals the list and both export rows, with a 350 ms slide-in on the list. Called from the
     * success branch before the new adapter is attached.
     */
    private void showResults() {

        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        pdfButtonLayout.setVisibility(View.VISIBLE);
        excelButtonLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 1 is the code both export requests use. Only the first permission and its
     * result are checked. A grant replays the export recorded in pendingExportType, while a denial
     * or any other code does nothing.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {

        switch (requestCode) {
            case 1:
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The initial value 5 matches neither case, so a grant with no export pending
                    // exports nothing.
                    switch (pendingExportType) {
                        case 0:
                            exportExcel();
                            break;

                        case 1:
                            exportPdf();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Shows the spinner, builds a cancellable callback and sends the query with the dates exactly
     * as given. Both the result and the failure path hide the spinner again.
     */
    public void requestHistory(String phoneNumber, String customerId, String dateFrom, String dateTo, String token) {

        progressView.setVisibility(View.VISIBLE);
        historyCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressView.setVisibility(View.GONE);

                // Return code "0" fills the list. "-614" and "-641" both end the session through
                // Application.logoutAndRedirect with the server message. Any other code shows that
                // message in a dialog.
                switch (result.getReturnCode()) {
                    case "0":

                        showResults();
                        // Replacing packages here means later exports always use the latest
                        // successful response. The list items are built from it in the server's
                        // order.
                        packages = result.getData().getPackageActivationHistory();

                        listItems = new ArrayList<>();
                        for (int i = 0; i < packages.size(); i++) {
                            // Each item carries the "PackageActivation" key, the same one passed
                            // to the adapter below, plus six fields of the package.
                            listItems.add(new ListItem(
                                    "PackageActivation",
                                    packages.get(i).getRequestDate(),
                                    packages.get(i).getPackageDescription(),
                                    packages.get(i).getPackageStatus(),
                                    packages.get(i).getPackageCost(),
                                    packages.get(i).getExpirationDate(),
                                    packages.get(i).getLetterDate()
                            ));
                        }

                        // A new layout manager and adapter are set on every successful search,
                        // replacing whatever list was shown before.
                        RecyclerView.LayoutManager mLayoutManagers = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManagers);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(new RecyclerCustomAdapter(getActivity(), listItems, "PackageActivation"));


                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(result.getMessage());

                        break;

                    default:
                        ResultDialog.showInfo(getActivity(), result.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };

        Application.getRestClient()
                .getServiceApi()
                .getPackageActivationHistory(
                        phoneNumber,
                        customerId,
                        dateFrom,
                        dateTo,
                        token,
                        historyCallback
                );
    }

    /**
     * Does nothing until a search has returned at least one package. It records 0 before the
     * permission check so handlePermissionResult can resume the Excel export. When hasPermissions
     * returns true it asks for the storage permission with code 1; otherwise it exports at once.
     */
    void requestExcelExport() {

        if (packages.size() > 0) {
            pendingExportType = 0;
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            } else {
                exportExcel();
            }
        }
    }

    /**
     * Follows the same flow as requestExcelExport, recording 1 so a permission grant resumes the
     * PDF export.
     */
    void requestPdfExport() {

        if (packages.size() > 0) {
            pendingExportType = 1;
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1
                );
            } else {
                exportPdf();
            }
        }
    }

    /**
     * A date counts as set once its text differs from the placeholder string. The from date is
     * checked first, so with both unset only the from-date toast appears. The texts go to the
     * server as displayed, for example 1402/03/09, with no conversion to the civil calendar.
     */
    void search() {

        if (!fromDateText.getText().toString().equals(getResources().getString(R.string.general_from_date))) {

            if (!toDateText.getText().toString().equals(getResources().getString(R.string.general_to_date))) {

                requestHistory(phoneNumber, customerId, fromDateText.getText().toString(), toDateText.getText().toString(), accountToken);
            } else {

                Toast.makeText(Application.getInstance(), R.string.validation_to_date, Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(Application.getInstance(), R.string.validation_form_date, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a five-column right-to-left table and passes it to Export.exportPdf. The rows mirror
     * exportExcel: title, phone, timestamp, a header, then one row per package.
     */
    public void exportPdf() {

        PersianDate pD = DateConverter.civilToPersian(new CivilDate());

        String exportDate =
                pD.getYear()
                        + "/" +
                        pD.getMonth()
                        + "/" +
                        pD.getDayOfMonth()
                        + " - " +
                        new SimpleDateFormat("HH:mm").format(new Date());

        // Any DocumentException thrown inside the try, such as from setWidths, shows the
        // PDF-failed dialog instead of exporting.
        try {
            final PdfPTable table = new PdfPTable(5);
            table.setWidths(new int[]{1, 1, 1, 1, 2});
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // The third createCell argument is 5 for each of the three heading rows. Header and
            // data rows use 2 + 1 + 1 + 1 = 5, matching the five columns given to PdfPTable.
            table.addCell(Export.createCell(getResources().getString(R.string.services_history), 2f, 5, Element.ALIGN_CENTER));
            // Here the label comes before the number, the reverse of the Excel phone row.
            table.addCell(Export.createCell(
                    getResources().getString(R.string.general_export_phone_number) + "0" + Application.getUserType(),
                    2f,
                    5,
                    Element.ALIGN_CENTER)
            );
            table.addCell(Export.createCell(exportDate, 2f, 5, Element.ALIGN_CENTER));
            table.addCell(Export.createCell(getResources().getString(R.string.item_package_design), 2f, 2, Element.ALIGN_CENTER));
            table.addCell(Export.createCell(getResources().getString(R.string.item_package_activation_date), 2f, 1, Element.ALIGN_CENTER));
            table.addCell(Export.createCell(getResources().getString(R.string.expire_date), 2f, 1, Element.ALIGN_CENTER));
            table.addCell(Export.createCell(getResources().getString(R.string.item_package_status), 2f, 1, Element.ALIGN_CENTER));

            for (int i = 0; i < packages.size(); i++) {
                table.addCell(Export.createCell(
                        packages.get(i).getPackageDescription(),
                        1f,
                        2,
                        Element.ALIGN_CENTER));
                table.addCell(Export.createCell(
                        packages.get(i).getRequestDate(),
                        1f,
                        1,
                        Element.ALIGN_CENTER));
                table.addCell(Export.createCell(
                        packages.get(i).getExpirationDate(),
                        1f,
                        1,
                        Element.ALIGN_CENTER));
                table.addCell(Export.createCell(
                        packages.get(i).getPackageStatus(),
                        1f,
                        1,
                        Element.ALIGN_CENTER));
            }
            Export.exportPdf(getActivity(), getResources().getString(R.string.services_history), table);

        } catch (DocumentException e) {
            ResultDialog.showInfo(getActivity(), Application.getInstance().getString(R.string.general_pdf_failed));
        }
    }

    /**
     * Shows the help text keyed "a26" under the services history title through
     * BaseFragment.showMessage.
     */
    void showHelp() {
        showMessage(R.string.services_history, "a26");
    }


    /**
     * Picks the earliest month the date picker opens on: the first day of a month chosen relative
     * to month 7 of the Persian calendar. From month 8 onward it is month - 7 of the current
     * year. Up to month 7 it steps back into the previous year. For example, month 3 gives 12 - |3
     * - 7| = 8, so day 1 of month 8 last year. Month 7 gives 12 - 0 = 12, so day 1 of month 12
     * last year.
     */
    public PersianDate getDefaultDate() {

        PersianDate today = DateConverter.civilToPersian(new CivilDate());

        // Math.abs keeps the value non-negative on both sides of 7: month - 7 for months 8..12,
        // and 7 - month, in the range 0..6, for months 1..7.
        int monthPassed = Math.abs(today.getMonth() - 7);
        int month;
        int year;
        if (today.getMonth() > 7) {

            month = monthPassed;
            year = today.getYear();

        } else {

            month = 12 - monthPassed;
            year = today.getYear() - 1;
        }

        return new PersianDate(year, month, 1);
    }

    /**
     * The layout root must be a CoordinatorLayout for the cast to succeed.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_history, container, false);

        // Must run before the progressView and layout calls below, which read the fields the
        // injector fills.
        ButterKnife.inject(this, rootView);

        // The three values are read once per view creation and reused by every search until the
        // view is rebuilt.
        phoneNumber = Application.getUserType();
        customerId = Application.getPhoneNumber();
        accountToken = Application.getOperatorName();

        FadingCircle progressDrawable = new FadingCircle();
        progressView.setIndeterminateDrawable(progressDrawable);

        // Each row passes its own text view, so the shared picker writes into the matching side of
        // the range.
        fromDateLayout.setOnClickListener(view -> showDatePicker(fromDateText));

        toDateLayout.setOnClickListener(view -> showDatePicker(toDateText));

        // Records a selection key in Application. onResume reports Application.rbtSelection to
        // trackScreen.
        Application.setRbtSelection("Service_16_history");

        return rootView;
    }

    /**
     * Flags the latest callback cancelled and hides the spinner. onResume does not restart the
     * request, so the user has to search again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (historyCallback != null) {
            historyCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}

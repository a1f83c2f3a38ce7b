/*
 * Shows the subscriber's active value-added services in a list fetched over REST, and exports that
 * same list as an Excel sheet or a PDF table. onCreateView stores the views and request arguments
 * in static fields and calls loadServices, whose callback fills valueAddedServices and listItems,
 * installs the adapter and reveals the content. An export click records selectedExportMode, then
 * either exports at once or requests storage permission and resumes in handlePermissionResult.
 * Because views, data and the pending callback are static, every instance shares them, and
 * loadServices or reload only work after onCreateView has assigned them.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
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
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Array.ValueAddedServiceModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.Export;
import ir.nortetec.ecareapp.calendar.CivilDate;
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ServiceVasFragment extends BaseFragment {
    private static RecyclerCustomAdapter adapter;
    private static String phoneNumber, customerCode, customerToken;
    private static List<ListItem> listItems;
    /**
     * Starts empty so the export methods' size check passes safely before the first load; each
     * successful load replaces the whole list.
     */
    private static List<ValueAddedServiceModel> valueAddedServices = new ArrayList<>();
    static FragmentActivity activity;
    static RetrofitCancelCallBack pendingCall;
    static SpinKitView progressView;
    static RecyclerView recyclerView;
    static LinearLayout contentLayout;
    // 0 = Excel export, 1 = PDF export
    private int selectedExportMode;

    /**
     * Requires progressView, recyclerView, contentLayout and activity to be assigned already; the
     * spinner shown here is hidden on both the result and failure paths.
     */
    public static void loadServices(String phoneNumber, String customerCode, String customerId) {
        progressView.setVisibility(View.VISIBLE);
        // Kept in a static field so onPause can cancel the request that is in flight.
        pendingCall = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                // Return codes arrive as strings: "0" is success, "-614" and "-641" log the user
                // out with the server message, and any other code shows that message in a dialog.
                switch (decryptionResultModel.getReturnCode()) {
                    case "0":
                        showContent();
                        // A fresh list on every success means reload replaces entries instead of
                        // appending duplicates.
                        listItems = new ArrayList<>();
                        // Exports read this list, so an exported file matches what the list shows.
                        valueAddedServices = decryptionResultModel.getData().getActiveVasList();
                        // Builds one ListItem per service in server order; for two services the
                        // adapter receives two rows tagged "vas".
                        for (int i = 0; i < valueAddedServices.size(); i++)
                            listItems.add(new ListItem("vas",
                                    valueAddedServices.get(i).getCpName(),
                                    valueAddedServices.get(i).getPrefix(),
                                    valueAddedServices.get(i).getDescription(),
                                    valueAddedServices.get(i).getMoMessage(),
                                    valueAddedServices.get(i).getServiceId()));


                        // The layout manager and adapter are rebuilt on every successful load
                        // rather than updated in place.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        adapter = new RecyclerCustomAdapter(activity, listItems, "vas");
                        recyclerView.setAdapter(adapter);
                        break;

                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(decryptionResultModel.getMessage());
                        break;

                    default:
                        ResultDialog.showInfo(activity, decryptionResultModel.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                // Network and HTTP failures are all handed to ErrorHandle instead of being shown
                // here.
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };

        Application.getRestClient().getServiceApi().getActiveVas(phoneNumber, customerCode, customerId, pendingCall);
    }

    static void showContent() {
        animateContentIn();
    }

    /**
     * Builds rows top to bottom: title, phone line, date, column headers, then one row per
     * service; two services give six rows, the first three holding a single cell.
     */
    private void exportExcel() {
        // Today's date is converted to the Persian calendar and joined with 24-hour time; the
        // parts are concatenated integers, so a month of 5 prints as "5", not "05".
        PersianDate persianCalendar = DateConverter.civilToPersian(new CivilDate());
        String calendarDate = persianCalendar.getYear() + "/" + persianCalendar.getMonth() + "/" + persianCalendar.getDayOfMonth()
                + " - " + new SimpleDateFormat("HH:mm").format(new java.util.Date());

        List<String[]> titles = new ArrayList<>();
        titles.add(new String[]{getResources().getString(R.string.services_vas)});
        // A "0" is prepended to the stored number before the label text.
        titles.add(new String[]{"0" + Application.getPhoneNumber() + " " + getResources().getString(R.string.general_export_phone_number)});
        titles.add(new String[]{calendarDate});
        titles.add(new String[]{getResources().getString(R.string.item_vas_prefix),
                getResources().getString(R.string.item_vas_description),
                getResources().getString(R.string.item_vas_mo_message)});
        for (int i = 0; i < valueAddedServices.size(); i++)
            titles.add(new String[]{valueAddedServices.get(i).getPrefix(),
                    valueAddedServices.get(i).getDescription(),
                    valueAddedServices.get(i).getMoMessage()});

        Export.exportExcel(getActivity(), getResources().getString(R.string.services_vas), titles);
    }

    private static void animateContentIn() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(contentLayout);
        // The slide animation is started first, then the layout is made visible so it appears as
        // it slides.
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the request arguments saved in onCreateView; the content is hidden until the new
     * result arrives.
     */
    public static void reload() {
        contentLayout.setVisibility(View.GONE);
        loadServices(phoneNumber, customerCode, customerToken);
    }

    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, the one both export paths use, is handled; other codes are ignored.
        switch (requestCode) {
            case 1:
                // Only the first permission and its result are checked; on denial nothing is
                // exported and no message is shown.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    switch (selectedExportMode) {
                        case 0:
                            exportExcel();
                            break;

                        case 1:
                            exportPdf();
                    }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // pendingCall is never cleared, so after any load this runs on every pause; the spinner is
        // hidden here rather than left to the callback.
        if (pendingCall != null) {
            pendingCall.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the screen name held in rbtSelection, which onCreateView sets to
        // "Service_NEW_SERVICE".
        Application.trackScreen(Application.rbtSelection);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a CoordinatorLayout or this cast throws.
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_service_vas, container, false);
        // Connects the three click handlers through the generated injector.
        ButterKnife.inject(this, v);

        activity = getActivity();
        // These three values are stored statically and passed to loadServices in this order, both
        // here and on reload.
        phoneNumber = Application.getUserType();
        customerCode = Application.getPhoneNumber();
        customerToken = Application.getOperatorName();
        listItems = new ArrayList<>();

        // The views must be stored before loadServices runs because its callback reaches them
        // through these static fields.
        progressView = (SpinKitView) v.findViewById(R.id.progress_vas);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_vas);
        contentLayout = (LinearLayout) v.findViewById(R.id.l_layout_vas_content);

        FadingCircle fadingCircle = new FadingCircle();
        progressView.setIndeterminateDrawable(fadingCircle);

        Application.setRbtSelection("Service_NEW_SERVICE");
        loadServices(phoneNumber, customerCode, customerToken);
        return v;
    }

    /**
     * The mode is set before any check so that handlePermissionResult knows which export to run;
     * with no services loaded the click does nothing.
     */
    void requestExcelExport() {
        selectedExportMode = 0;
        // The else pairs with the inner if: when hasPermissions returns true a request with code 1
        // is sent and the export waits for the result, otherwise it runs immediately.
        if (valueAddedServices.size() > 0)
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            else exportExcel();
    }

    /**
     * Same flow as requestExcelExport, with mode 1 selecting the PDF export.
     */
    void requestPdfExport() {
        selectedExportMode = 1;
        if (valueAddedServices.size() > 0)
            if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            else exportPdf();
    }

    /**
     * Builds a three-column right-to-left table whose widths 1:2:1 give the description column
     * half of the width.
     */
    public void exportPdf() {
        try {
            PersianDate persianCalendar = DateConverter.civilToPersian(new CivilDate());
            String calendarDate = persianCalendar.getYear() + "/" + persianCalendar.getMonth() + "/" + persianCalendar.getDayOfMonth()
                    + " - " + new SimpleDateFormat("HH:mm").format(new java.util.Date());
            PdfPTable table = new PdfPTable(3);
            table.setWidths(new int[]{1, 2, 1});

            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // The three title rows pass 3 where the header and data cells pass 1, matching the
            // table's three columns; headers pass 2f where data cells pass 1f.
            table.addCell(Export.createCell(getResources().getString(R.string.services_vas), 2f, 3, 1));
            // Unlike the Excel sheet, the label text here comes before the number.
            table.addCell(Export.createCell(getResources().getString(R.string.general_export_phone_number) +
                    "0" + Application.getPhoneNumber(), 2f, 3, 1));
            table.addCell(Export.createCell(calendarDate, 2f, 3, 1));

            //table setup
            table.addCell(Export.createCell(getResources().getString(R.string.item_vas_prefix), 2f, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.item_vas_description), 2f, 1, 1));
            table.addCell(Export.createCell(getResources().getString(R.string.item_vas_mo_message), 2f, 1, 1));

            // Each service adds exactly three cells, so it fills one table row.
            for (int i = 0; i < valueAddedServices.size(); i++) {
                table.addCell(Export.createCell(valueAddedServices.get(i).getPrefix(), 1f, 1, 1));
                table.addCell(Export.createCell(valueAddedServices.get(i).getDescription(), 1f, 1, 1));
                table.addCell(Export.createCell(valueAddedServices.get(i).getMoMessage(), 1f, 1, 1));
            }

            Export.exportPdf(getActivity(), getResources().getString(R.string.services_vas), table);
        } catch (DocumentException e) {
            ResultDialog.showInfo(getActivity(), Application.getInstance().getString(R.string.general_pdf_failed));
        }
    }

    /**
     * Target of the floating button; it passes the active_service string and the code "a20" to
     * showMessage.
     */
    void activateService() {
        showMessage(R.string.active_service, "a20");
    }
}

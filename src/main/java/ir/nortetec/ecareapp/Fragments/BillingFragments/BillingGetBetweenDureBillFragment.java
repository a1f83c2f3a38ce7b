/*
 * Shows the subscriber's between-period bill, lets the user pay it, opens per-item details and
 * cost codes in dialogs, and exports the bill as a PDF. onCreateView reads identity values from
 * Application and calls fetchBetweenDureBill. Each fetch method either calls the payment REST
 * service or, when Cache reports no refresh is due, passes the cached response straight to the
 * matching show method. A successful bill response fills three lists, records billId and
 * paymentId, and starts the bank-list fetch. payBill then asks for a token that either launches a
 * payment SDK activity or opens a web page.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telnono.lib.mpl.view.PaymentInitiator;

import io.adtrace.sdk.AdTrace;

import ir.nortetec.ecareapp.Adapter.ListView.ListCustomAdapter;
import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Fragments.IPostPaidPage;
import ir.nortetec.ecareapp.Models_Array.BankModel;
import ir.nortetec.ecareapp.Models_Array.BillInfoModel;
import ir.nortetec.ecareapp.Models_Array.BillItemInfoModel;
import ir.nortetec.ecareapp.Models_Array.PayDataObject;
import ir.nortetec.ecareapp.Models_Array.ServiceModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.ExpandableHeightListView;
import ir.nortetec.ecareapp.Utils.MciWebViewClient;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.Utils.SimType;
import ir.nortetec.ecareapp.analytics.adtrace.EnumAdtraceEventItem;
import ir.nortetec.ecareapp.calendar.CivilDate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingGetBetweenDureBillFragment extends BaseFragment implements IPostPaidPage {

    /**
     * Hidden in onCreateView and revealed by showContent once bill data arrives; showWebPage hides
     * it again to make room for the web view.
     */
    @InjectView(R.id.n_scroll_between_dure_bill)
    NestedScrollView contentScrollView ;

    @InjectView(R.id.web_view_between_dure_bill)
    WebView webView ;

    @InjectView(R.id.r_layout_sub_menu_header_billing_between_dure_bill)
    RelativeLayout headerLayout;

    @InjectView(R.id.text_sub_menu_header_billing_between_dure_bill)
    TextView titleText;

    /**
     * These layouts, and the cost and title text views below, are bound only when
     * showCostCodeDialog inflates its dialog, so they stay null until that dialog has been opened
     * once.
     */
    RelativeLayout list1Layout;

    RelativeLayout list2Layout;

    RelativeLayout list3Layout;

    TextView costText;

    TextView costTitleText;

    TextView packageCostText;

    TextView packageTitleText;

    TextView specialServiceCostText;

    TextView specialServiceTitleText;

    @InjectView(R.id.list_between_dure_bill_payment_info)
    ExpandableHeightListView paymentInfoListView;

    @InjectView(R.id.list_between_dure_bill_cost_info)
    ExpandableHeightListView billInfoListView;

    @InjectView(R.id.list_between_dure_bill_period_info)
    ExpandableHeightListView extraBillInfoListView;

    RelativeLayout serviceCodeTab1Layout;

    RelativeLayout serviceCodeTab2Layout;

    RelativeLayout serviceCodeTab3Layout;

    /**
     * billingProgress belongs to the cost-code dialog and billDetailProgress to the detail dialog;
     * each is assigned just before the fetch method that toggles it.
     */
    SpinKitView billingProgress;

    SpinKitView billDetailProgress;

    @InjectView(R.id.spinner_between_dure_bill_bank)
    Spinner bankSpinner;

    /**
     * The three cost-code lists live in the cost-code dialog, one per category tab, and are bound
     * in showCostCodeDialog.
     */
    ListView costCodeListOne;

    ListView costCodeListTwo;

    ListView costCodeListThree;

    /**
     * Bound only by showBillDetailDialog; showBillDetails sets its adapter and click listener.
     */
    ListView billDetailListView;

    /**
     * billInfoList, paymentInfoList and extraBillInfoList hold the raw entries of the latest bill
     * response; buildPdfTable reads them directly, so a PDF can be built only after showBillInfo
     * has run.
     */
    private List<BillInfoModel> billInfoList;
    private List<ServiceModel> serviceModels = new ArrayList<>() ;
    private List<BillItemInfoModel> billItemInfos = new ArrayList<>() ;
    private List<BillInfoModel> paymentInfoList;
    private List<BillInfoModel> extraBillInfoList;
    /**
     * Adapter rows. The first three lists are created once in onCreateView and appended to by
     * showBillInfo. The cost-code lists are replaced on each showCostCodes call, and
     * costCodeGroupOneItems is also replaced by showBillDetails.
     */
    private List<ListItem> billInfoItems;
    private List<ListItem> paymentInfoItems;
    private List<ListItem> extraBillInfoItems;
    private List<ListItem> costCodeGroupOneItems;
    private List<ListItem> costCodeGroupTwoItems;
    private List<ListItem> costCodeGroupThreeItems;

    /**
     * Refers to whichever dialog was opened last; close buttons and the detail item click dismiss
     * through this field.
     */
    AlertDialog dialog ;
    /**
     * onCreateView fills subscriberId from Application.getUserType, serviceType from
     * getPhoneNumber and accountType from getOperatorName; these go positionally into every
     * service call. selectedBankName holds the code of the bank picked in the spinner, and
     * paymentId and billId are taken from the payment-info entries.
     */
    private String subscriberId, serviceType, accountType, selectedBankName = null , paymentId, billId;
    private Context context ;
    private SpinKitView progressBar;
    private List<BankModel> bankList ;
    private File ecareDirectory , pdfFile ;
    private String storagePath ;
    /**
     * Static, so one value is shared by every instance and outlives a single fragment; it is set
     * from the first payment-info entry and payBill refuses to pay when it is "0".
     */
    private static String firstPaymentValue = "";
    /**
     * Only the callback of the most recently started request is kept. Starting another request
     * replaces it, so onPause and dialog dismissal cancel just that one.
     */
    private RetrofitCancelCallBack retrofitCallback;
    public BillingGetBetweenDureBillFragment() {

    }

    /**
     * The flag is read back under the key showHeader in onCreateView, which calls getArguments()
     * without a null check, so the fragment needs to be created through this method.
     */
    public static BillingGetBetweenDureBillFragment newInstance(Boolean showHeader){
        Bundle bundle = new Bundle() ;
        bundle.putBoolean("showHeader", showHeader);
        BillingGetBetweenDureBillFragment instance = new BillingGetBetweenDureBillFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Turns a successful bill response into the three on-screen lists. It first starts
     * fetchPaymentInfo so the bank spinner loads, then reveals the content. Reading get(0) on the
     * payment list means the response must hold at least one payment entry, or an
     * IndexOutOfBoundsException is thrown.
     */
    private void showBillInfo(DecryptionResultModel result) {

        fetchPaymentInfo();
        showContent();

        billInfoList = result.getData().getCostInfoList();
        extraBillInfoList = result.getData().getPeriodInfoList();
        paymentInfoList = result.getData().getPaymentInfoList();
        firstPaymentValue = paymentInfoList.get(0).getValue();

        // Rows accumulate in lists created once in onCreateView, so each call adds its entries
        // after any already present.
        for (int i = 0 ; i < billInfoList.size() ; i++) {
            billInfoItems.add(new ListItem("BillingInfo", billInfoList.get(i).getName(), billInfoList.get(i).getDescription(), billInfoList.get(i).getValue()));
        }
        billInfoListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, billInfoItems, "BillingInfo"));
        billInfoListView.setExpanded(true);


        // Entries named startDate are skipped here and in buildPdfTable, so the screen and the PDF
        // show the same period rows.
        for (int i = 0 ; i < extraBillInfoList.size() ; i++) {
            if (!extraBillInfoList.get(i).getName().equals("startDate")) {
                extraBillInfoItems.add(new ListItem("BillingInfo", extraBillInfoList.get(i).getName(), extraBillInfoList.get(i).getDescription(), extraBillInfoList.get(i).getValue()));
            }
        }
        extraBillInfoListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, extraBillInfoItems, "BillingInfo"));
        extraBillInfoListView.setExpanded(true);

        // billId and paymentId are matched by entry name, not position. If several entries share a
        // name the last one wins; if none matches, the field keeps its previous value.
        for (int i = 0 ; i < paymentInfoList.size() ; i++) {
            paymentInfoItems.add(new ListItem("BillingInfo", paymentInfoList.get(i).getName(), paymentInfoList.get(i).getDescription(), paymentInfoList.get(i).getValue()));

            if (paymentInfoList.get(i).getName().equals("billId"))
                billId = paymentInfoList.get(i).getValue();
            if (paymentInfoList.get(i).getName().equals("paymentId"))
                paymentId = paymentInfoList.get(i).getValue();

        }
        paymentInfoListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, paymentInfoItems, "BillingInfo"));
        paymentInfoListView.setExpanded(true);

    }

    /**
     * Replaces costCodeGroupOneItems, the same field showCostCodes uses, with one name/value row
     * per bill item and binds it to the detail dialog's list. It needs billDetailListView, so it
     * must run after showBillDetailDialog has bound that view.
     */
    private void showBillDetails(DecryptionResultModel result) {

        costCodeGroupOneItems = new ArrayList<>();
        billItemInfos = result.getData().getBillItemsInfo();

        for (int i = 0 ; i < billItemInfos.size() ; i++) {
            costCodeGroupOneItems.add(new ListItem("Billdetail", billItemInfos.get(i).getName(), billItemInfos.get(i).getValue()));
        }
        billDetailListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill_detail, costCodeGroupOneItems, "Billdetail"));
        // Only items with a non-null, non-empty link react to a click. The link opens in the
        // fragment's web view, and the dialog is dismissed, which through its dismiss listener
        // also cancels the current callback.
        billDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (billItemInfos.get(position).getLink() != null && !billItemInfos.get(position).getLink().equals("")) {
                    showWebPage(billItemInfos.get(position).getLink());
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Builds spinner labels from bank names in server order. The spinner position then indexes
     * bankList directly, both in the selection listener and in MyAdapter, so the label array and
     * bankList must stay in the same order.
     */
    private void showBanks(DecryptionResultModel result) {

        bankList = result.getData().getBanks();
        String[] reasons = new String[bankList.size()];

        for (int i = 0 ; i < bankList.size() ; i++) {
            reasons[i] = bankList.get(i).getName();
        }

        bankSpinner.setAdapter(new MyAdapter(getActivity(), R.layout.item_spinner_customize, reasons));

    }

    /**
     * Sorts services into three groups by categoryId "1", "2" or "3", and drops entries with any
     * other id. Each group's first item supplies that tab's category name, so every group needs at
     * least one entry. For example, ids 1, 1, 3 leave group two empty, and get(0) throws when the
     * special-service text is set.
     */
    private void showCostCodes(DecryptionResultModel response) {

        costCodeGroupOneItems = new ArrayList<>();
        costCodeGroupTwoItems = new ArrayList<>();
        costCodeGroupThreeItems = new ArrayList<>();
        serviceModels = response.getData().getBillingCostCodesInfo();

        for (int i = 0 ; i < serviceModels.size() ; i++) {

            if (serviceModels.get(i).getCategoryId().equals("1")) {
                costCodeGroupOneItems.add(new ListItem("CostCodeInfo", serviceModels.get(i).getCode(), serviceModels.get(i).getName(), serviceModels.get(i).getCost(), serviceModels.get(i).getDescription(), serviceModels.get(i).getCategoryName()));
            } else if (serviceModels.get(i).getCategoryId().equals("2")) {
                costCodeGroupTwoItems.add(new ListItem("CostCodeInfo", serviceModels.get(i).getCode(), serviceModels.get(i).getName(), serviceModels.get(i).getCost(), serviceModels.get(i).getDescription(), serviceModels.get(i).getCategoryName()));
            } else if (serviceModels.get(i).getCategoryId().equals("3")) {
                costCodeGroupThreeItems.add(new ListItem("CostCodeInfo", serviceModels.get(i).getCode(), serviceModels.get(i).getName(), serviceModels.get(i).getCost(), serviceModels.get(i).getDescription(), serviceModels.get(i).getCategoryName()));
            }
        }
        costCodeListOne.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, costCodeGroupOneItems, "CostCodeInfo"));
        costCodeListTwo.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, costCodeGroupTwoItems, "CostCodeInfo"));
        costCodeListThree.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, costCodeGroupThreeItems, "CostCodeInfo"));

        // Each group's category name goes into both its cost text and its title text.
        costText.setText(costCodeGroupOneItems.get(0).getCategory());
        specialServiceCostText.setText(costCodeGroupTwoItems.get(0).getCategory());
        packageCostText.setText(costCodeGroupThreeItems.get(0).getCategory());

        costTitleText.setText(costCodeGroupOneItems.get(0).getCategory());
        specialServiceTitleText.setText(costCodeGroupTwoItems.get(0).getCategory());
        packageTitleText.setText(costCodeGroupThreeItems.get(0).getCategory());
    }

    /**
     * Slides the content up over 350 ms as it becomes visible.
     */
    private void showContent() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(contentScrollView);
        contentScrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the outcome of the request that exportPdfWithPermission issues under request code
     * 1. Only a grant of the first permission, and only when that permission is
     * WRITE_EXTERNAL_STORAGE, leads to createPdf. An IOException is printed here, while a
     * DocumentException propagates to the caller.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) throws IOException, DocumentException {

        if (requestCode == 1 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED){

            try {
                createPdf();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and shows the detail dialog, binds its list and progress views, then calls
     * fetchBillItems. The progress view must be assigned before that call, because fetchBillItems
     * shows it before sending; the cached path fills billDetailListView synchronously, so the list
     * must be bound first too.
     */
    public void showBillDetailDialog(Context activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myDialog));
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bill_detail, null);

        builder.setView(view);

        RelativeLayout closeLayout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_bill_detail_close);
        billDetailListView = (ListView) view.findViewById(R.id.list_dialog_bill_detail);
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is cancelable, so a back press, the close button or an item click all end
        // here and mark the current callback cancelled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (retrofitCallback != null){
                    retrofitCallback.setCancelled(true);
                }
            }
        });

        billDetailListView = (ListView) view.findViewById(R.id.list_dialog_bill_detail);
        billDetailListView = (ListView) view.findViewById(R.id.list_dialog_bill_detail);
        billDetailProgress = (SpinKitView) view.findViewById(R.id.progress_detail_billing_dure);
        // The identity fields are passed positionally as fetchBillItems' subscriberId,
        // merchantNumber and pin.
        fetchBillItems(subscriberId, serviceType, accountType);
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeLayout);
        YoYo.with(Techniques.Landing).duration(450).playOn(billDetailListView);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads the bill under the cache key built from /getBetweenDureBill with an empty second part.
     * On a network success the result is shown first and then stored. When the cache is still
     * fresh, showBillInfo runs at once and the progress bar is not touched.
     */
    public void fetchBetweenDureBill(String subscriberId , String merchantNumber , String pin) {

        final String cacheKey = Cache.buildCacheKey("/getBetweenDureBill" , "");

        if (Cache.shouldRefresh(cacheKey)) {
            progressBar.setVisibility(View.VISIBLE);

            retrofitCallback = new RetrofitCancelCallBack<DecryptionResultModel>(){

                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    progressBar.setVisibility(View.GONE);
                    // UI work is skipped when the fragment has lost its activity by the time the
                    // response arrives.
                    if (getActivity() != null) {

                        // "0" is success. "-614" and "-641" both log the user out with the server
                        // message. Any other code shows the message in a dialog.
                        switch (result.getReturnCode()) {
                            case "0":
                                showBillInfo(result);
                                Cache.storeDecryptionResponse(cacheKey , result) ;
                                break;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(result.getMessage());
                                break ;
                            default:
                                ResultDialog.showInfo(getActivity(), result.getMessage());
                                break ;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressBar.setVisibility(View.GONE);
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBetweenDureBill(subscriberId, merchantNumber, pin, retrofitCallback);

        }else {
            showBillInfo(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Reports the payment SDK's outcome to savePaymentResult. On success it only invalidates the
     * /initPaymentRequest cache entry. There is no default branch, so other return codes show
     * nothing to the user.
     */
    public void sendPaymentRequest(String subscriberId , String merchantNumber , String pin , Long status , String paymentType , String paymentRef , String trackingNumber , String merchantID , String status2){

        progressBar.setVisibility(View.VISIBLE);

        retrofitCallback = new RetrofitCancelCallBack<DecryptionResultModel>(){

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {

                    switch (result.getReturnCode()) {
                        case "0":
                            Cache.invalidateCache("/initPaymentRequest");
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(result.getMessage());
                    }
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressBar.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().savePaymentResult(subscriberId, merchantNumber, pin, status, paymentType , paymentRef , trackingNumber , merchantID , status2, retrofitCallback);

    }

    public void requestBillPayment(String subscriberId , String merchantNumber , String pin , String billId , String paymentId , String paymentType) {

        progressBar.setVisibility(View.VISIBLE);

        retrofitCallback = new RetrofitCancelCallBack<DecryptionResultModel>(){

            @Override
            protected void handleResult(DecryptionResultModel result, Response response) {
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null) {

                    switch (result.getReturnCode()) {
                        case "0":
                            Cache.invalidateCache("/initPaymentRequest");
                            try {
                                // Both callers check that selectedBankName is non-empty before
                                // sending the request, so this comparison has a value to read.
                                if (selectedBankName.equals("ParsianSdk")) {
                                    AdTrace.trackEvent(EnumAdtraceEventItem.payment_between_period_bill.getEvent());
                                    Intent i = new Intent(getActivity(), PaymentInitiator.class);
                                    i.putExtra("Type", "2");
                                    i.putExtra("Token", result.getData().getToken());
                                    startActivityForResult(i, 1);
                                }else {
                                    AdTrace.trackEvent(EnumAdtraceEventItem.payment_between_period_bill.getEvent());
                                    openUrl(Constants.midpageUrl + result.getData().getToken());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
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
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressBar.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().initPaymentRequest(subscriberId, merchantNumber, paymentId, billId, paymentType, pin, "2", "mymci://payment/betweendurebill", retrofitCallback);

    }

    /**
     * Builds the cost-code dialog with three tabbed lists. Tab one is visible first, and each tab
     * click shows its own list and hides the other two. Every view that showCostCodes writes to is
     * bound before fetchCostCodes is called, because the cached path fills them synchronously.
     */
    public void showCostCodeDialog(Context activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.myDialog));
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_service_code, null);

        builder.setView(view);

        RelativeLayout closeLayout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_service_code_close);

        // The listener reads the dialog field only when clicked, so assigning dialog a few steps
        // later still works.
        closeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (retrofitCallback != null){
                    retrofitCallback.setCancelled(true);
                }
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        costCodeListOne = (ListView) view.findViewById(R.id.list_dialog_service_code);
        costCodeListTwo = (ListView) view.findViewById(R.id.list_dialog_service_code_2);
        costCodeListThree = (ListView) view.findViewById(R.id.list_dialog_service_code_3);

        serviceCodeTab1Layout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_service_code_tab_1);
        serviceCodeTab2Layout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_service_code_tab_2);
        serviceCodeTab3Layout = (RelativeLayout) view.findViewById(R.id.r_layout_dialog_service_code_tab_3);

        list1Layout = (RelativeLayout) view.findViewById(R.id.r_layout_list_1);
        list2Layout = (RelativeLayout) view.findViewById(R.id.r_layout_list_2);
        list3Layout = (RelativeLayout) view.findViewById(R.id.r_layout_list_3);

        costText = (TextView) view.findViewById(R.id.text_dialog_costcode_cost);
        specialServiceCostText = (TextView) view.findViewById(R.id.text_dialog_costcode_special_serivce);
        packageCostText = (TextView) view.findViewById(R.id.text_dialog_costcode_package);

        costTitleText = (TextView) view.findViewById(R.id.text_dialog_costcode_cost_title);
        specialServiceTitleText = (TextView) view.findViewById(R.id.text_dialog_costcode_special_serivce_title);
        packageTitleText = (TextView) view.findViewById(R.id.text_dialog_costcode_package_title);

        billingProgress = (SpinKitView) view.findViewById(R.id.progress_billing_dure);
        // The initial state matches a click on the first tab.
        list1Layout.setVisibility(View.VISIBLE);
        list2Layout.setVisibility(View.GONE);
        list3Layout.setVisibility(View.GONE);

        serviceCodeTab1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list1Layout.setVisibility(View.VISIBLE);
                list2Layout.setVisibility(View.GONE);
                list3Layout.setVisibility(View.GONE);
            }
        });

        serviceCodeTab2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list1Layout.setVisibility(View.GONE);
                list2Layout.setVisibility(View.VISIBLE);
                list3Layout.setVisibility(View.GONE);
            }
        });

        serviceCodeTab3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list1Layout.setVisibility(View.GONE);
                list2Layout.setVisibility(View.GONE);
                list3Layout.setVisibility(View.VISIBLE);
            }
        });

        // The new FadingCircle is set on the fragment's main progressBar, not on this dialog's
        // billingProgress.
        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);
        fetchCostCodes(subscriberId, serviceType, accountType);
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeLayout);
        YoYo.with(Techniques.Landing).duration(450).playOn(costCodeListOne);
    }

    /**
     * Same cache-or-network pattern as fetchBetweenDureBill, under /getBillItemsInfo and with
     * billDetailProgress. It relies on showBillDetailDialog having bound the progress and list
     * views.
     */
    public void fetchBillItems(String subscriberId , String merchantNumber , String pin) {

        final String cacheKey = Cache.buildCacheKey("/getBillItemsInfo" , "");

        if (Cache.shouldRefresh(cacheKey)){

            billDetailProgress.setVisibility(View.VISIBLE);

            retrofitCallback = new RetrofitCancelCallBack<DecryptionResultModel>(){

                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    billDetailProgress.setVisibility(View.GONE);
                    if (getActivity() != null) {

                        switch (result.getReturnCode()) {
                            case "0":
                                showBillDetails(result);
                                Cache.storeDecryptionResponse(cacheKey , result) ;
                                break ;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(result.getMessage());
                                break;
                            default:
                                ResultDialog.showInfo(getActivity(), result.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    billDetailProgress.setVisibility(View.GONE);
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBillItemsInfo(subscriberId, merchantNumber, pin, retrofitCallback);

        }else {
            showBillDetails(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Same cache-or-network pattern under /getBillingCostCodesInfo, toggling billingProgress. It
     * relies on showCostCodeDialog having bound every view that showCostCodes fills.
     */
    public void fetchCostCodes(String subscriberId , String merchantNumber , String pin) {

        final String cacheKey = Cache.buildCacheKey("/getBillingCostCodesInfo" , "");

        if (Cache.shouldRefresh(cacheKey)){

            billingProgress.setVisibility(View.VISIBLE);

            retrofitCallback = new RetrofitCancelCallBack<DecryptionResultModel>(){

                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    billingProgress.setVisibility(View.GONE);
                    if (getActivity() != null) {

                        switch (result.getReturnCode()) {
                            case "0":
                                showCostCodes(result);
                                Cache.storeDecryptionResponse(cacheKey , result) ;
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
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    billingProgress.setVisibility(View.GONE);
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBillingCostCodesInfo(subscriberId, merchantNumber, pin, retrofitCallback);

        }else {
            showCostCodes(Cache.getDecryptionResponse(cacheKey)) ;
        }
    }

    /**
     * Same guards as payBill but without the analytics event: paymentId and billId must be
     * non-empty, the first payment value must not be "0", and a bank must be chosen. When a check
     * fails, nothing happens and no message is shown.
     */
    void payBillSilently() {

        if (!paymentId.isEmpty() && !billId.isEmpty() && !firstPaymentValue.equals("0") && !firstPaymentValue.equals(null)) {
            if (selectedBankName != null && !selectedBankName.equals("")) {
                // subscriberId, serviceType, paymentId, billId, selectedBankName and accountType
                // fill requestBillPayment's subscriberId, merchantNumber, pin, billId, paymentId
                // and paymentType, in that order.
                requestBillPayment(subscriberId, serviceType, paymentId, billId, selectedBankName, accountType);
            }
        }
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    public void openUrl(String url) throws IOException {
        if (getActivity() != null)
            OpenUrl.open(getActivity(), url);
    }

    /**
     * Writes the PDF without a permission check. The progress bar shown here is hidden by
     * buildPdfTable. Either checked exception is printed, not rethrown.
     */
    void exportPdf() {

        try {
            try {
                progressBar.setVisibility(View.VISIBLE);
                createPdf();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the bill content for the web view, with JavaScript enabled and file access disabled,
     * and routes navigation through MciWebViewClient.
     */
    public void showWebPage(String url) {

        contentScrollView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new MciWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Logs the payment event before sending; the guards and the argument order are the same as in
     * payBillSilently.
     */
    void payBill() {
        if (!paymentId.isEmpty() && !billId.isEmpty() && !firstPaymentValue.equals("0") && !firstPaymentValue.equals(null)) {
            if (selectedBankName != null && !selectedBankName.equals("")) {
                Application.logEvent("BillingCharge_UnbilledBill_Payment", null);
                requestBillPayment(subscriberId, serviceType, paymentId, billId, selectedBankName, accountType);
            }
        }
    }

    /**
     * When hasPermissions returns true for WRITE_EXTERNAL_STORAGE, a request under code 1 is
     * issued and handlePermissionResult continues the export. Otherwise createPdf runs
     * immediately. The progress bar is shown in both cases.
     */
    void exportPdfWithPermission() {

        try {
            try {
                progressBar.setVisibility(View.VISIBLE);

                if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                else
                    createPdf();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the event, then opens the cost-code dialog with the activity as its context.
     */
    void onCostCodeClicked() {
        Application.logEvent("BillingCharge_UnbilledBill_CostCode", null);
        showCostCodeDialog(getActivity());
    }

    /**
     * Logs the event, then opens the bill-detail dialog with the activity as its context.
     */
    void onMoreDetailClicked() {
        Application.logEvent("BillingCharge_UnbilledBill_MoreDetailed", null);
        showBillDetailDialog(getActivity());
    }

    /**
     * Writes the table into an Ecare folder on external storage, creating the folder when it is
     * missing. The name combines the billing_between_dure string with the year and month from
     * CivilDate, so year Y and month M give "<title> Y M.pdf". A second export in the same month
     * replaces that file, because FileOutputStream truncates it.
     */
    public void createPdf() throws IOException, DocumentException {


        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ecare";

        ecareDirectory = new File(storagePath);

        if (!ecareDirectory.exists()) {
            ecareDirectory.mkdirs();
        }

        Document document = new Document();
        CivilDate calendar = new CivilDate();
        calendar.getYear();

        pdfFile = new File(ecareDirectory, getResources().getString(R.string.billing_between_dure) + " " + calendar.getYear() + " " + calendar.getMonth() + ".pdf");
        // The writer must be attached before document.open so that added content is written to the
        // file.
        PdfWriter.getInstance(document, new FileOutputStream(pdfFile));

        document.open();
        document.add(buildPdfTable());
        document.close();

    }

    /**
     * Builds a three-column, right-to-left table in the BMitra font, loaded from assets with
     * Identity-H encoding and embedded. A title cell spans all three columns. Each entry then
     * fills one row: its description across two columns and its value in the third. Cost info
     * comes first, then payment info, then period info without startDate.
     */
    public PdfPTable buildPdfTable() throws IOException {

        try {

            BaseFont bf = BaseFont.createFont("assets/fonts/BMitra.ttf", BaseFont.IDENTITY_H, true);
            Font font = new Font(bf);

            // Each row must total three columns (2 + 1), otherwise cells would wrap into the next
            // row.
            PdfPTable pdfPTable = new PdfPTable(3);
            pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            pdfPTable.setHorizontalAlignment(Element.ALIGN_CENTER);

            PdfPCell pdfCell = new PdfPCell(new Phrase("صورتحساب میان دوره", font));
            pdfCell.setFixedHeight(50);
            pdfCell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            pdfCell.setBorder(15);
            pdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            pdfCell.setVerticalAlignment(Element.ALIGN_CENTER);
            pdfCell.setColspan(3);
            pdfPTable.addCell(pdfCell);

            for (int i = 0; i < billInfoList.size(); i++) {
                PdfPCell pdfCell2 = new PdfPCell(new Phrase(billInfoList.get(i).getDescription(), font));
                pdfCell2.setColspan(2);
                pdfCell2.setBorderWidth(Element.ALIGN_CENTER);
                pdfCell2.setFixedHeight(50);
                pdfCell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                pdfCell2.setBorder(15);
                pdfCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfCell2.setVerticalAlignment(Element.ALIGN_CENTER);
                pdfPTable.addCell(pdfCell2);

                pdfPTable.addCell(new Phrase(billInfoList.get(i).getValue(), font));
            }

            for (int i = 0; i < paymentInfoList.size(); i++) {

                PdfPCell pdfCell2 = new PdfPCell(new Phrase(paymentInfoList.get(i).getDescription(), font));
                pdfCell2.setColspan(2);
                pdfCell2.setBorderWidth(Element.ALIGN_CENTER);
                pdfCell2.setFixedHeight(50);
                pdfCell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                pdfCell2.setBorder(15);
                pdfCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                pdfCell2.setVerticalAlignment(Element.ALIGN_CENTER);
                pdfPTable.addCell(pdfCell2);

                pdfPTable.addCell(new Phrase(paymentInfoList.get(i).getValue(), font));
            }

            for (int i = 0; i < extraBillInfoList.size(); i++) {
                if (!extraBillInfoList.get(i).getName().equals("startDate")) {
                    PdfPCell pdfCell2 = new PdfPCell(new Phrase(extraBillInfoList.get(i).getDescription(), font));
                    pdfCell2.setColspan(2);
                    pdfCell2.setBorderWidth(Element.ALIGN_CENTER);
                    pdfCell2.setFixedHeight(50);
                    pdfCell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    pdfCell2.setBorder(15);
                    pdfCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                    pdfCell2.setVerticalAlignment(Element.ALIGN_CENTER);
                    pdfPTable.addCell(pdfCell2);

                    pdfPTable.addCell(new Phrase(extraBillInfoList.get(i).getValue(), font));
                }
            }

            // The progress bar is hidden and the success message shown here, before createPdf adds
            // the table and closes the document.
            progressBar.setVisibility(View.GONE);
            ResultDialog.showInfo(context, Application.getAppContext().getString(R.string.general_pdf_created));
            return pdfPTable;

        } catch (DocumentException e) {
            progressBar.setVisibility(View.GONE);
            ResultDialog.showInfo(context, Application.getAppContext().getString(R.string.general_pdf_failed));
        }
        return null;

    }

    /**
     * Passes the string resource, "b2" and SimType.POST_PAID to showMessage.
     */
    void onBetweenDureBillClicked() {
        showMessage(R.string.Billing_between_dure_bill, "b2", SimType.POST_PAID);
    }

    /**
     * Loads the bank list under /getBillPaymentInfo and feeds it to showBanks. It hides
     * progressBar on completion without showing it first. It is called from showBillInfo, so it
     * replaces retrofitCallback. Return codes other than success and logout show nothing.
     */
    public void fetchPaymentInfo() {

        final String cacheKey = Cache.buildCacheKey("/getBillPaymentInfo" , "");

        if (Cache.shouldRefresh(cacheKey)) {

            retrofitCallback = new RetrofitCancelCallBack<DecryptionResultModel>(){

                @Override
                protected void handleResult(DecryptionResultModel result, Response response) {
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() != null) {

                        switch (result.getReturnCode()) {
                            case "0":
                                showBanks(result);
                                Cache.storeDecryptionResponse(cacheKey , result) ;
                                break;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(result.getMessage());
                                break;
                        }
                    }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressBar.setVisibility(View.GONE);
                    ErrorHandle errorHandle = new ErrorHandle();
                    errorHandle.handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBillPaymentInfo(subscriberId, serviceType, accountType, retrofitCallback);

        }else {
            showBanks(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Handles the payment SDK's reply, matched by request code 1 and result code 3. The intent
     * data must then be non-null. status defaults to -1 when absent, and enData is JSON parsed by
     * Gson into PayDataObject. Only status 0 is reported to the server.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 3) {

            int status = data.getIntExtra("status", -1);
            String enData = data.getStringExtra("enData");
            Log.d("payResult", enData);
            Gson gson = new Gson();
            PayDataObject transactionResultModel = gson.fromJson(enData, PayDataObject.class);

            if (status == 0) {
                // accountType, status, selectedBankName, payInfo, payData, dataSign and billInfo
                // fill sendPaymentRequest's pin, status, paymentType, paymentRef, trackingNumber,
                // merchantID and status2.
                sendPaymentRequest(subscriberId, serviceType, accountType, (long) status, selectedBankName, transactionResultModel.getPayInfo(), transactionResultModel.getPayData(), transactionResultModel.getDataSign(), transactionResultModel.getBillInfo());
            }
        }

        Log.d("resulted", "requestCode" + requestCode + "resultCode" + resultCode);
    }

    /**
     * Inflates the layout and injects views, reads the identity values, and hides the content
     * until showBillInfo reveals it. It shows or hides the header according to the argument,
     * creates the lists that showBillInfo appends to, and wires the bank spinner. Then it starts
     * the bill fetch.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CoordinatorLayout rootView = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_get_between_dure_bill, container, false);
        ButterKnife.inject(this, rootView);

        subscriberId = Application.getUserType();
        serviceType = Application.getPhoneNumber();
        accountType = Application.getOperatorName();

        progressBar = (SpinKitView) rootView.findViewById(R.id.progress_between_dure_bill);

        FadingCircle fadingCircle = new FadingCircle();
        progressBar.setIndeterminateDrawable(fadingCircle);
        contentScrollView.setVisibility(View.GONE);

        // With the header shown, tapping it returns to drawer page 0.
        if (getArguments().getBoolean("showHeader")) {
            titleText.setText(getResources().getString(R.string.billing_between_dure));
            headerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrawerMainPageFragment.showPage(0, (Bundle) null);
                }
            });

        } else {
            headerLayout.setVisibility(View.GONE);
        }

        // These lists must exist before fetchBetweenDureBill, because a cached response fills them
        // synchronously within that call.
        billInfoItems = new ArrayList<>();
        paymentInfoItems = new ArrayList<>();
        extraBillInfoItems = new ArrayList<>();
        costCodeGroupOneItems = new ArrayList<>();

        context = getActivity();

        // The spinner stores the chosen bank's code, not its display name; requestBillPayment
        // compares that code against "ParsianSdk".
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedBankName = bankList.get(position).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stored so that onResume can pass it to trackScreen.
        Application.setRbtSelection("Billing_2_getBetweenDureBill");
        fetchBetweenDureBill(subscriberId, serviceType, accountType);

        return rootView;
    }

    /**
     * Cancels only the latest request's callback, and hides the main progress bar if a request had
     * been started.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (retrofitCallback != null){
            retrofitCallback.setCancelled(true);
            if (progressBar != null){
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports the screen name that onCreateView stored in Application.rbtSelection.
     */
    @Override
    public void onResume(){
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }

    /**
     * Spinner adapter that renders each row from bankList by position, so the String array only
     * sets the item count. getView and getDropDownView share one layout. A fresh row is inflated
     * on every call, and convertView is not reused. As an inner class it reads the fragment's
     * bankList and activity.
     */
    public class MyAdapter extends ArrayAdapter<String>{

        public MyAdapter(Context context, int textViewResourceId, String[] objects){
            super(context, textViewResourceId, objects);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {

            View row = getActivity().getLayoutInflater().inflate(R.layout.item_spinner_customize_rlt, parent, false);
            TextView label=(TextView)row.findViewById(R.id.text_spinner_customize_bankName);
            label.setText(bankList.get(position).getName());

            ImageView icon=(ImageView)row.findViewById(R.id.image_spinner_customize_bankIcon);

            // Picasso shows the information icon as a placeholder while the bank icon loads; both
            // callbacks do nothing.
            Picasso.get().load(bankList.get(position).getIconUrl()).placeholder(R.drawable.ic_information).into(icon, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });

            return row;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }
    }
}

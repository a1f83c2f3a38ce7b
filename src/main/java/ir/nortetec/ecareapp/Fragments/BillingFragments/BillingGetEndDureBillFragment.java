/*
 * Shows a post-paid subscriber's end-of-cycle bill and lets the user pay it, look up earlier
 * cycles, browse bill items and cost codes, and save the bill as a PDF. onCreateView reads the
 * subscriber values once and calls fetchEndCycleBill. Its result fills three expandable lists and
 * calls fetchPaymentInfo, which loads the bank spinner; picking a bank sets paymentGateway, which
 * startPayment uses to launch either the payment SDK activity or a web page. Every network request
 * stores its RetrofitCancelCallBack in the single callback field, so onPause and dialog dismissal
 * cancel only the most recent one. The three dialogs share the dialog field and bind their views
 * into fields before fetching, because cached responses are drawn into those views at once.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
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
import ir.nortetec.ecareapp.calendar.DateConverter;
import ir.nortetec.ecareapp.calendar.PersianDate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class BillingGetEndDureBillFragment extends BaseFragment implements IPostPaidPage {

    /**
     * Static, so it outlives this fragment instance. onCreateView sets it to the hosting activity,
     * and buildPdfTable uses it to show the success or failure message.
     */
    static Context appContext;
    TextView costPackageText, specialServiceText, costText, packageTitle, costTitle, specialServiceTitle;
    SpinKitView costCodeProgress;
    /**
     * Raw rows from the last bill response: cost lines, payment lines and earlier-period lines.
     * The list UI and buildPdfTable both read these three lists.
     */
    private List<BillInfoModel> billInfos, paymentInfos, previousInfos;
    /**
     * detailItems is reused for two purposes. populateBillDetails fills it with bill items, and
     * populateCostCodes refills it with category "1" cost codes, so whichever ran last owns it.
     */
    private List<ListItem> billInfoItems, paymentItems, previousItems, detailItems, costCodeSecondItems, costCodeThirdItems;
    /**
     * Choices for the previous-bill dialog. The year and month spinners index into these lists,
     * and the request button reads the same lists, so they must stay in step with the adapters.
     */
    private ArrayList<Integer> years, months;
    private ArrayAdapter monthAdapter;
    @InjectView(R.id.progress_end_dure_bill)
    SpinKitView progressView;
    @InjectView(R.id.n_scroll_end_dure_bill)
    NestedScrollView scrollView;
    @InjectView(R.id.list_end_dure_bill_period_info)
    ExpandableHeightListView previousBillList;
    @InjectView(R.id.list_end_dure_bill_cost_info)
    ExpandableHeightListView billInfoList;
    @InjectView(R.id.list_end_dure_bill_payment_info)
    ExpandableHeightListView paymentList;
    @InjectView(R.id.r_layout_end_dure_bill_bank_spinner)
    RelativeLayout billsLayout;
    @InjectView(R.id.r_layout_end_dure_bill_pay)
    RelativeLayout paymentLayout;
    @InjectView(R.id.spinner_end_dure_bill_bank)
    Spinner bankSpinner;
    @InjectView(R.id.text_sub_menu_header_end_dure_bill)
    TextView titleText;
    @InjectView(R.id.txt_billing_end_dure_description)
    TextView footerText;
    @InjectView(R.id.tv_bill_status_end_dure_bill_payment_info)
    TextView messageText;
    @InjectView(R.id.r_layout_sub_menu_header_end_dure_bill)
    RelativeLayout menuLayout;
    /**
     * Value of the first payment-info entry. submitPendingPayment refuses to start a payment while
     * it equals "0".
     */
    private String billNumber = "";
    /**
     * Cost-code rows from the last cost-code response. Each row is sorted into one of three tab
     * lists by its category id.
     */
    private List<ServiceModel> serviceModels = new ArrayList<>();
    private List<BillItemInfoModel> billItems = new ArrayList<>();
    /**
     * The one dialog that is currently open. showBillDetailDialog, showPreviousBillDialog and
     * showCostCodeDialog each overwrite it, and later callbacks and click handlers dismiss
     * whatever it holds at that moment.
     */
    private AlertDialog dialog;
    /**
     * Holds only the most recently started request's callback. Each fetch or submit method
     * replaces it, so cancelling through this field stops just that request.
     */
    private RetrofitCancelCallBack callback;
    ListView costCodeList1, costCodeList2, costCodeList3, billDetailList;
    SpinKitView detailProgress;
    RelativeLayout costTab1Layout, costTab2Layout, costTab3Layout, costList1Layout, costList2Layout, costList3Layout;

    /**
     * Builds the fragment with a "showHeader" flag in its arguments. onCreateView reads the
     * arguments without a null check, so the fragment should be created through this method.
     */
    public static BillingGetEndDureBillFragment newInstance(Boolean showHeader) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showHeader", showHeader);
        BillingGetEndDureBillFragment fragment = new BillingGetEndDureBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turns the bill-items response into rows for the detail dialog's list. billDetailList must
     * already be bound by showBillDetailDialog, because a cached response reaches this method at
     * once.
     */
    private void populateBillDetails(DecryptionResultModel decryptionResultModel) {
        detailItems = new ArrayList<>();
        billItems = decryptionResultModel.getData().getBillItemsInfo();
        for (int i = 0; i < billItems.size(); i++) {
            detailItems.add(new ListItem("Billdetail", billItems.get(i).getName(), billItems.get(i).getValue()));
        }
        billDetailList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill_detail, detailItems, "Billdetail"));
        // Tapping a row with a non-empty link shows that link in the fragment's web view and
        // closes the detail dialog. Rows whose link is null or empty do nothing.
        billDetailList.setOnItemClickListener((parent, view, position, id) ->
        {
            if (billItems.get(position).getLink() != null && !billItems.get(position).getLink().equals("")) {
                showWebPage(billItems.get(position).getLink());
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the bank spinner from the payment-info response and keeps the bank models in banks.
     * The spinner listener in onCreateView and MyAdapter both index that list by position.
     */
    private void populateBanks(DecryptionResultModel decryptionResultModel) {
        banks = decryptionResultModel.getData().getBanks();
        String[] names = new String[banks.size()];
        for (int i = 0; i < banks.size(); i++) {
            names[i] = banks.get(i).getName();
        }
        // The names array only sizes the adapter. MyAdapter draws each row from
        // banks.get(position), so names and banks must have the same length and order.
        bankSpinner.setAdapter(new MyAdapter(getActivity(),
                R.layout.item_spinner_customize, names));
    }

    /**
     * Spinner adapter that shows a bank name with its icon in both the closed spinner and the
     * drop-down. Both getView and getDropDownView delegate to getBankView.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        public MyAdapter(Context context, int textViewResourceId,
                         String[] objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getBankView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getBankView(pos, cnvtView, prnt);
        }

        /**
         * Inflates a fresh row on every call and ignores cnvtView, so rows are never recycled. The
         * name and icon URL come from the outer banks list at the same position.
         */
        public View getBankView(int position, View cnvtView, ViewGroup prnt) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Inflating with the parent and attachToRoot false lets the row take the parent's
            // layout parameters without adding it to the parent.
            View myspinner = inflater.inflate(R.layout.item_spinner_customize_rlt, prnt, false);
            TextView main_text = myspinner.findViewById(R.id.text_spinner_customize_bankName);
            main_text.setText(banks.get(position).getName());
            ImageView icon = myspinner.findViewById(R.id.image_spinner_customize_bankIcon);
            com.squareup.picasso.Callback callback = new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {

                }
            };
            // Picasso loads the bank icon asynchronously and shows the information drawable until
            // the load completes. The callback's empty methods mean a failed load simply keeps the
            // placeholder.
            Picasso.get()
                    .load(banks.get(position).getIconUrl())
                    .placeholder(R.drawable.ic_information)
                    .into(icon, callback);
            return myspinner;
        }
    }

    /**
     * Splits the cost-code response into three tab lists by category id "1", "2" and "3"; rows
     * with any other id are dropped. It then titles each tab from that list's first item.
     */
    private void populateCostCodes(DecryptionResultModel decryptionResultModel) {
        detailItems = new ArrayList<>();
        costCodeSecondItems = new ArrayList<>();
        costCodeThirdItems = new ArrayList<>();
        serviceModels = decryptionResultModel.getData().getBillingCostCodesInfo();
        for (int i = 0; i < serviceModels.size(); i++) {
            // getCategoryId() is compared with equals, so a row with a null category id would
            // throw a NullPointerException here.
            if (serviceModels.get(i).getCategoryId().equals("1")) {
                detailItems.add(new ListItem("CostCodeInfo", serviceModels.get(i).getCode(), serviceModels.get(i).getName(), serviceModels.get(i).getCost(), serviceModels.get(i).getDescription(), serviceModels.get(i).getCategoryName()));
            } else if (serviceModels.get(i).getCategoryId().equals("2")) {
                costCodeSecondItems.add(new ListItem("CostCodeInfo", serviceModels.get(i).getCode(), serviceModels.get(i).getName(), serviceModels.get(i).getCost(), serviceModels.get(i).getDescription(), serviceModels.get(i).getCategoryName()));
            } else if (serviceModels.get(i).getCategoryId().equals("3")) {
                costCodeThirdItems.add(new ListItem("CostCodeInfo", serviceModels.get(i).getCode(), serviceModels.get(i).getName(), serviceModels.get(i).getCost(), serviceModels.get(i).getDescription(), serviceModels.get(i).getCategoryName()));
            }
        }
        costCodeList1.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, detailItems, "CostCodeInfo"));
        costCodeList2.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, costCodeSecondItems, "CostCodeInfo"));
        costCodeList3.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, costCodeThirdItems, "CostCodeInfo"));
        // Each of the three category lists must hold at least one row. An empty list makes get(0)
        // throw IndexOutOfBoundsException, and the tab titles after it are not set.
        costText.setText(detailItems.get(0).getCategory());
        specialServiceText.setText(costCodeSecondItems.get(0).getCategory());
        costPackageText.setText(costCodeThirdItems.get(0).getCategory());
        costTitle.setText(detailItems.get(0).getCategory());
        specialServiceTitle.setText(costCodeSecondItems.get(0).getCategory());
        packageTitle.setText(costCodeThirdItems.get(0).getCategory());

    }

    /**
     * Renders a freshly fetched or cached end-cycle bill. It first starts the bank-list fetch and
     * slides the scroll view in, then decides from the invoice status which payment controls to
     * show, and finally appends rows to the three item lists.
     */
    private void populateBillInfo(DecryptionResultModel decryptionResultModel) {
        // Called here, the bank list is requested only after a bill has arrived. Until that fetch
        // succeeds, banks stays unset and no gateway can be chosen.
        fetchPaymentInfo();
        showBillLayout();
        billInfos = decryptionResultModel.getData().getCostInfoList();
        previousInfos = decryptionResultModel.getData().getPeriodInfoList();
        paymentInfos = decryptionResultModel.getData().getPaymentInfoList();
        // The first payment entry is treated as the bill number. This read happens before the data
        // null check below, so a response with null data fails here first.
        billNumber = paymentInfos.get(0).getValue();
        if (decryptionResultModel.getData() != null) {
            if (decryptionResultModel.getData().getInvoiceStatus() != null) {
                int showBill = decryptionResultModel.getData().getInvoiceStatus().getStatus();
                // Status 0 hides the pay and bank controls and shows the server's HTML message.
                // Status 1 shows the pay and bank controls. Status 2 hides everything. Any other
                // value leaves visibility as it was.
                switch (showBill) {
                    case 0:
                        paymentLayout.setVisibility(View.GONE);
                        billsLayout.setVisibility(View.GONE);
                        messageText.setVisibility(View.VISIBLE);
                        messageText.setText(Html.fromHtml(decryptionResultModel.getData().getInvoiceStatus().getText()));
                        break;
                    case 1:
                        messageText.setVisibility(View.GONE);
                        paymentLayout.setVisibility(View.VISIBLE);
                        billsLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        messageText.setVisibility(View.GONE);
                        paymentLayout.setVisibility(View.GONE);
                        billsLayout.setVisibility(View.GONE);
                        break;
                }
            }
        }
        // The footer is taken from the first entry of the response text list and parsed as HTML.
        footerText.setText(Html.fromHtml(decryptionResultModel.getText().get(0).getValue()));

        // Rows are appended to lists created in onCreateView without clearing them first;
        // refreshBillInfo clears them before adding rows.
        for (int i = 0; i < billInfos.size(); i++) {
            billInfoItems.add(new ListItem("BillingInfo", billInfos.get(i).getName(), billInfos.get(i).getDescription(), billInfos.get(i).getValue()));
        }
        billInfoList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, billInfoItems, "BillingInfo"));
        for (int i = 0; i < previousInfos.size(); i++) {
            previousItems.add(new ListItem("BillingInfo", previousInfos.get(i).getName(), previousInfos.get(i).getDescription(), previousInfos.get(i).getValue()));
        }
        previousBillList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, previousItems, "BillingInfo"));
        for (int i = 0; i < paymentInfos.size(); i++) {
            paymentItems.add(new ListItem("BillingInfo", paymentInfos.get(i).getName(), paymentInfos.get(i).getDescription(), paymentInfos.get(i).getValue()));
            // billId and paymentId come from the entries whose names match exactly. If several
            // entries match, the last one wins; if none match, the fields keep their earlier
            // values.
            if (paymentInfos.get(i).getName().equals("billId"))
                billId = paymentInfos.get(i).getValue();
            if (paymentInfos.get(i).getName().equals("paymentId"))
                paymentId = paymentInfos.get(i).getValue();
        }
        paymentList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, paymentItems, "BillingInfo"));
        billInfoList.setExpanded(true);
        paymentList.setExpanded(true);
        previousBillList.setExpanded(true);
    }

    /**
     * Redraws the three lists for a bill fetched for an earlier cycle. The pay, bank and message
     * views are hidden, and fetchPaymentInfo and the invoice-status switch are not run, so that
     * bill can be viewed but not paid from this screen.
     */
    private void refreshBillInfo(DecryptionResultModel decryptionResultModel) {
        scrollView.setVisibility(View.VISIBLE);
        paymentLayout.setVisibility(View.GONE);
        billsLayout.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        // Clearing the backing lists first keeps rows from the previously shown bill out of the
        // new adapters.
        billInfoItems.clear();
        previousItems.clear();
        paymentItems.clear();
        billInfos = decryptionResultModel.getData().getCostInfoList();
        previousInfos = decryptionResultModel.getData().getPeriodInfoList();
        paymentInfos = decryptionResultModel.getData().getPaymentInfoList();
        for (int i = 0; i < billInfos.size(); i++) {
            billInfoItems.add(new ListItem("BillingInfo", billInfos.get(i).getName(), billInfos.get(i).getDescription(), billInfos.get(i).getValue()));
        }
        billInfoList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, billInfoItems, "BillingInfo"));
        for (int i = 0; i < previousInfos.size(); i++) {
            previousItems.add(new ListItem("BillingInfo", previousInfos.get(i).getName(), previousInfos.get(i).getDescription(), previousInfos.get(i).getValue()));
        }
        previousBillList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, previousItems, "BillingInfo"));
        for (int i = 0; i < paymentInfos.size(); i++) {
            paymentItems.add(new ListItem("BillingInfo", paymentInfos.get(i).getName(), paymentInfos.get(i).getDescription(), paymentInfos.get(i).getValue()));
            if (paymentInfos.get(i).getName().equals("billId"))
                billId = paymentInfos.get(i).getValue();
            if (paymentInfos.get(i).getName().equals("paymentId"))
                paymentId = paymentInfos.get(i).getValue();
        }
        paymentList.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, paymentItems, "BillingInfo"));
        billInfoList.setExpanded(true);
        paymentList.setExpanded(true);
        previousBillList.setExpanded(true);
        // Scrolls back to the top so the newly loaded bill starts in view.
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Plays a 350 ms slide-in on the scroll view and makes it visible; it stays hidden from
     * onCreateView until the first bill arrives.
     */
    private void showBillLayout() {
        YoYo.with(Techniques.SlideInUp).duration(350).playOn(scrollView);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Continues the PDF export after the storage permission dialog. Request code 1 matches the
     * code passed to requestPermissions in savePdf.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
            throws IOException, DocumentException {
        switch (requestCode) {
            case 1:
                // Checks only the first permission and the first result. An IOException from
                // writePdf is logged here, while a DocumentException propagates to the caller.
                if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        writePdf();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }
    }

    /**
     * Opens the bill-details dialog and starts loading its rows. The dialog is cancelable, and
     * dismissing it cancels the pending request.
     */
    public void showBillDetailDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.myDialog));
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_bill_detail, null);
        dialogBuilder.setView(dialogView);
        final RelativeLayout closeButton = dialogView.findViewById(R.id.r_layout_dialog_bill_detail_close);
        // billDetailList and detailProgress are bound before fetchBillItems runs, because that
        // method uses them right away: detailProgress on a network fetch, and billDetailList when
        // the cached response is drawn.
        billDetailList = dialogView.findViewById(R.id.list_dialog_bill_detail);
        detailProgress = dialogView.findViewById(R.id.progress_detail_billing_dure);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Overwrites the shared dialog field. The close button and the row-click handler dismiss
        // through this field, so they act on whichever dialog was created last.
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // On any dismissal, the request held in callback is marked cancelled. That is the most
        // recent request, which is normally the bill-items fetch started just below.
        dialog.setOnDismissListener(dialog -> {
            if (callback != null)
                callback.setCancelled(true);
        });
        // Uses the subscriber values stored in onCreateView rather than parameters.
        fetchBillItems(subscriberId, accountNumber, sessionToken);
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeButton);
        YoYo.with(Techniques.Landing).duration(450).playOn(billDetailList);
    }

    /**
     * Loads the bill items, either from the cache under the "/getBillItemsInfo" key or from the
     * network. The network path shows detailProgress and caches a successful response; the cached
     * path calls populateBillDetails synchronously.
     */
    public void fetchBillItems(final String subscriberId, final String accountNumber, final String sessionToken) {
        String url = "/getBillItemsInfo";
        String key = Cache.buildCacheKey(url, "");
        // The key is built from the endpoint path and an empty suffix, so it does not depend on
        // subscriberId or accountNumber. Every subscriber shares one cache entry for this
        // endpoint.
        if (Cache.shouldRefresh(key)) {
            detailProgress.setVisibility(View.VISIBLE);
            this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response1) {
                    detailProgress.setVisibility(View.GONE);
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                populateBillDetails(decryptionResultModel);
                                Cache.storeDecryptionResponse(key, decryptionResultModel);
                                break;
                            // The "-641" and "-614" cases share one branch that logs the user out
                            // with the server's message. The same pair is handled this way in
                            // every request in this class.
                            case "-641":
                            case "-614":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    detailProgress.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBillItemsInfo(subscriberId, accountNumber, sessionToken, callback);
        } else {
            // The cached response is passed without a null check, so this path depends on
            // Cache.shouldRefresh returning false only when a stored response exists.
            populateBillDetails(Cache.getDecryptionResponse(key));
        }
    }

    /**
     * Reports the outcome of an SDK payment to the server. It is called only from onActivityResult
     * with status 0 and the pay fields parsed from the SDK result.
     */
    public void submitPayment(final String subscriberId, final String accountNumber, String sessionToken, Long status, final String paygw, String
            payinfo, String paydata, String datasin, String billinfo) {
        progressView.setVisibility(View.VISIBLE);
        this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                if (getActivity() != null)
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            String url = "/initPaymentRequest";
                            // On success the cached "/initPaymentRequest" entry is invalidated.
                            // Other return codes, apart from the logout pair, are ignored without
                            // a message.
                            Cache.invalidateCache(url);
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            break;
                    }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        Application.getRestClient().getPaymentService().savePaymentResult(subscriberId, accountNumber, sessionToken, status, paygw, payinfo, paydata, datasin, billinfo, callback);

    }

    /**
     * Fetches the bill for the chosen earlier cycle. year and month arrive as two-character
     * strings built in showPreviousBillDialog, such as "02" and "05". Nothing here reads or writes
     * the cache.
     */
    public void requestEndCycleBill(final String subscriberId, final String accountNumber, final String year, final String month, String
            sessionToken) {
        progressView.setVisibility(View.VISIBLE);
        this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                if (getActivity() != null) {
                    // A successful response replaces the on-screen lists through refreshBillInfo
                    // rather than populateBillInfo.
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            Application.logEvent("BillingCharge_EndCycleBilling_LastBills", null);
                            refreshBillInfo(decryptionResultModel);
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
                    // Dismisses whatever dialog is current, for any return code, as long as the
                    // activity is present.
                    dialog.dismiss();
                }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // Goes through the payment service's getPreviousBill call; the result callback is the one
        // stored in the shared callback field.
        Application.getRestClient().getPaymentService().getPreviousBill(subscriberId, accountNumber, year, month, sessionToken, callback);
    }

    /**
     * Asks the server to create a payment and, on success, hands the returned token to the
     * selected gateway. The inner switch reads the paymentGateway field, not the paygw parameter;
     * the callers shown pass the field as paygw, so the two agree.
     */
    public void startPayment(final String subscriberId, final String accountNumber, final String paymentId, String billId, final String paygw,
                             String sessionToken) {
        progressView.setVisibility(View.VISIBLE);
        this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                progressView.setVisibility(View.GONE);
                if (getActivity() != null)
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            String url = "/initPaymentRequest";
                            Cache.invalidateCache(url);
                            Application.logEvent("BillingCharge_EndCycleBilling_Confirm", null);
                            try {
                                // "ParsianSdk" opens the PaymentInitiator activity with the token
                                // and waits for its result under request code 1. Any other gateway
                                // code opens a web page instead.
                                switch (paymentGateway) {
                                    // The SDK result comes back to onActivityResult, which handles
                                    // request code 1 with result code 3.
                                    case "ParsianSdk":
                                        AdTrace.trackEvent(EnumAdtraceEventItem.payment_end_period_bill.getEvent());
                                        Intent intent = new Intent(getActivity(), PaymentInitiator.class);
                                        intent.putExtra("Type", "2");
                                        intent.putExtra("Token", decryptionResultModel.getData().getToken());
                                        startActivityForResult(intent, 1);
                                        break;
                                    default:
                                        AdTrace.trackEvent(EnumAdtraceEventItem.payment_end_period_bill.getEvent());

                                        // Both branches build the same address,
                                        // Constants.midpageUrl followed by the token, and open it
                                        // with openUrl.
                                        if ("googlePlay".hashCode() == 887452113) {

                                            url = Constants.midpageUrl + decryptionResultModel.getData().getToken();
                                            openUrl(url);
                                        } else {

                                            url = Constants.midpageUrl + decryptionResultModel.getData().getToken();
                                            openUrl(url);
                                        }
                                        break;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "-641":
                        case "-614":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
            }

            @Override
            protected void handleFailure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(error);
            }
        };
        // Besides the payment identifiers and gateway, the request sends the fixed value "1" and a
        // fixed app return URI.
        Application.getRestClient().getPaymentService().initPaymentRequest(subscriberId, accountNumber, paymentId, billId, paygw, sessionToken, "1", "mymci://payment/enddurebill", callback);
    }

    /**
     * Banks from the last payment-info response. MyAdapter and the bank spinner listener index
     * into it by the same positions as the spinner.
     */
    List<BankModel> banks;
    /**
     * paymentId and billId are filled from the payment-info entries in populateBillInfo and
     * refreshBillInfo, and are then used by startPayment through the submit methods.
     */
    private String accountNumber, paymentId, billId;
    private String subscriberId;
    private String sessionToken;
    /**
     * Code of the selected bank. It stays null until the bank spinner reports a selection, and the
     * submit methods start no payment while it is null or empty.
     */
    private String paymentGateway = null;

    /**
     * Shows a dialog for picking an earlier billing cycle. Year and month choices depend on the
     * current month of the Persian calendar.
     */
    public void showPreviousBillDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.myDialog));
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_get_previous_bill, null);
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button previousBillButton = dialogView.findViewById(R.id.button_getPreviousBill);
        RelativeLayout closeButton = dialogView.findViewById(R.id.r_layout_dialog_previous_bill_close);
        Button closeDialogButton = dialogView.findViewById(R.id.button_getPreviousBill_cancel);
        Spinner yearSpinner = dialogView.findViewById(R.id.spinner_dialog_previous_bill_year);
        Spinner monthSpinner = dialogView.findViewById(R.id.spinner_dialog_previous_bill_month);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeButton);
        // years and months are rebuilt on every call. The click listener below reads them through
        // the fields, so they must be the same lists the spinners were given.
        years = new ArrayList();
        months = new ArrayList();
        // Today's civil date is converted to a Persian date, and every branch below switches on
        // that Persian month.
        CivilDate civilDate = new CivilDate();
        PersianDate currentDate = DateConverter.civilToPersian(civilDate);
        // Each branch offers the six months that end two months before the current one, wrapping
        // into the previous year. For example, current month 8 offers months 1 to 6 of this year,
        // and current month 1 offers months 6 to 11 of last year.
        switch (currentDate.getMonth()) {
            // Months 1 and 2 fit entirely in the previous year, so only that year is offered.
            // Month 1 gives 6 to 11, and month 2 gives 7 to 12.
            case 1:
                years.add((currentDate.getYear() - 1));
                for (int i = 6; i < 12; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
            case 2:
                years.add((currentDate.getYear() - 1));
                for (int i = 7; i < 13; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
            // For months 3 through 7, the six-month window spans both years, so the month list is
            // rebuilt whenever the year changes. Position 0 is the current year and position 1 the
            // previous one. For month 3, the current year gives [1] and the previous year gives 8
            // to 12.
            case 3:
                years.add((currentDate.getYear()));
                years.add((currentDate.getYear() - 1));
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Until the year spinner reports a selection, months stays empty for this
                        // branch, and the request button does nothing but close the dialog.
                        months.clear();
                        if (position == 0) {
                            months.add((1));
                        } else {
                            for (int i = 8; i < 13; i++) {
                                months.add((i));
                            }
                        }
                        monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                        monthSpinner.setAdapter(monthAdapter);
                    }

                });
                break;
            case 4:
                years.add((currentDate.getYear()));
                years.add((currentDate.getYear() - 1));
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        months.clear();
                        if (position == 0) {
                            for (int i = 1; i < 3; i++) {
                                months.add((i));
                            }
                        } else {
                            for (int i = 9; i < 13; i++) {
                                months.add((i));
                            }
                        }
                        monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                        monthSpinner.setAdapter(monthAdapter);
                    }

                });
                break;
            case 5:
                years.add((currentDate.getYear()));
                years.add((currentDate.getYear() - 1));
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        months.clear();
                        if (position == 0) {
                            for (int i = 1; i < 4; i++) {
                                months.add((i));
                            }
                        } else {
                            for (int i = 10; i < 13; i++) {
                                months.add((i));
                            }
                        }
                        monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                        monthSpinner.setAdapter(monthAdapter);
                    }

                });
                break;
            case 6:
                years.add((currentDate.getYear()));
                years.add((currentDate.getYear() - 1));
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        months.clear();
                        if (position == 0) {
                            for (int i = 1; i < 5; i++) {
                                months.add((i));
                            }
                        } else {
                            for (int i = 11; i < 13; i++) {
                                months.add((i));
                            }
                        }
                        monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                        monthSpinner.setAdapter(monthAdapter);
                    }

                });
                break;
            case 7:
                years.add((currentDate.getYear()));
                years.add((currentDate.getYear() - 1));
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        months.clear();
                        if (position == 0) {
                            for (int i = 1; i < 6; i++) {
                                months.add((i));
                            }
                        } else {
                            for (int i = 12; i < 13; i++) {
                                months.add((i));
                            }
                        }
                        monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                        monthSpinner.setAdapter(monthAdapter);
                    }

                });
                break;
            // From month 8 on, the window fits in the current year, so there is one year and a
            // fixed month range. For example, month 12 gives 5 to 10.
            case 8:
                years.add((currentDate.getYear()));
                for (int i = 1; i < 7; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
            case 9:
                years.add((currentDate.getYear()));
                for (int i = 2; i < 8; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
            case 10:
                years.add((currentDate.getYear()));
                for (int i = 3; i < 9; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
            case 11:
                years.add((currentDate.getYear()));
                for (int i = 4; i < 10; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
            case 12:
                years.add((currentDate.getYear()));
                for (int i = 5; i < 11; i++) {
                    months.add((i));
                }
                yearSpinner.setAdapter(new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, years));
                monthAdapter = new ArrayAdapter(getActivity(), R.layout.item_spinner_nothing_selected, months);
                monthSpinner.setAdapter(monthAdapter);
                break;
        }

        // Builds the two-character year and month strings from the selected positions, requests
        // that cycle if both are set, and closes the dialog either way.
        previousBillButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String[] year_month = new String[2];
                if (!months.isEmpty()) {
                    // The year is cut to its last two digits, so a four-digit year such as 1403
                    // becomes "03". The selected index of the year spinner must be valid for
                    // years.
                    year_month[0] = years.get(yearSpinner.getSelectedItemPosition()).toString().substring(2);
                    String monthString = months.get(monthSpinner.getSelectedItemPosition()).toString();
                    if (monthString.length() == 1) {
                        monthString = "0" + monthString;
                    }
                    year_month[1] = monthString;
                }
                // With months empty, both entries stay null and no request is made.
                if (year_month[0] != null && year_month[1] != null && !year_month[0].equals("") && !year_month[1].equals(""))
                    requestEndCycleBill(subscriberId, accountNumber, year_month[0], year_month[1], sessionToken);
                // The dialog closes right away. When a request was made, requestEndCycleBill's
                // result handler dismisses the shared dialog field again.
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads cost codes from the "/getBillingCostCodesInfo" cache entry or the network, in the same
     * way as fetchBillItems. Success renders through populateCostCodes, which needs the views
     * bound by showCostCodeDialog.
     */
    public void fetchCostCodes(final String subscriberId, final String accountNumber, final String sessionToken) {
        String url = "/getBillingCostCodesInfo";
        String key = Cache.buildCacheKey(url, "");
        if (Cache.shouldRefresh(key)) {
            costCodeProgress.setVisibility(View.VISIBLE);
            this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response1) {

                    costCodeProgress.setVisibility(View.GONE);
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                populateCostCodes(decryptionResultModel);
                                Cache.storeDecryptionResponse(key, decryptionResultModel);
                                break;
                            case "-641":
                            case "-614":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    costCodeProgress.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBillingCostCodesInfo(subscriberId, accountNumber, sessionToken, callback);
        } else {
            populateCostCodes(Cache.getDecryptionResponse(key));
        }
    }

    /**
     * Opens the cost-code dialog with three tabs. Each tab shows its own list and hides the other
     * two, and the first tab is shown at open.
     */
    public void showCostCodeDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(context, R.style.myDialog));
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_service_code, null);
        dialogBuilder.setView(dialogView);
        final RelativeLayout closeButton = dialogView.findViewById(R.id.r_layout_dialog_service_code_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog -> {
            if (callback != null)
                callback.setCancelled(true);
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // All list, tab and title views are bound before fetchCostCodes runs, because a cached
        // response fills them at once in populateCostCodes.
        costCodeList1 = dialogView.findViewById(R.id.list_dialog_service_code);
        costCodeList2 = dialogView.findViewById(R.id.list_dialog_service_code_2);
        costCodeList3 = dialogView.findViewById(R.id.list_dialog_service_code_3);
        costTab1Layout = dialogView.findViewById(R.id.r_layout_dialog_service_code_tab_1);
        costTab2Layout = dialogView.findViewById(R.id.r_layout_dialog_service_code_tab_2);
        costTab3Layout = dialogView.findViewById(R.id.r_layout_dialog_service_code_tab_3);
        costList1Layout = dialogView.findViewById(R.id.r_layout_list_1);
        costList2Layout = dialogView.findViewById(R.id.r_layout_list_2);
        costList3Layout = dialogView.findViewById(R.id.r_layout_list_3);
        costText = dialogView.findViewById(R.id.text_dialog_costcode_cost);
        specialServiceText = dialogView.findViewById(R.id.text_dialog_costcode_special_serivce);
        costPackageText = dialogView.findViewById(R.id.text_dialog_costcode_package);
        costTitle = dialogView.findViewById(R.id.text_dialog_costcode_cost_title);
        specialServiceTitle = dialogView.findViewById(R.id.text_dialog_costcode_special_serivce_title);
        packageTitle = dialogView.findViewById(R.id.text_dialog_costcode_package_title);
        costCodeProgress = dialogView.findViewById(R.id.progress_billing_dure);
        // Starts with the first tab's list visible. Each tab click below sets exactly one of the
        // three lists to VISIBLE.
        costList1Layout.setVisibility(View.VISIBLE);
        costList2Layout.setVisibility(View.GONE);
        costList3Layout.setVisibility(View.GONE);
        costTab1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                costList1Layout.setVisibility(View.VISIBLE);
                costList2Layout.setVisibility(View.GONE);
                costList3Layout.setVisibility(View.GONE);
            }
        });
        costTab2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                costList1Layout.setVisibility(View.GONE);
                costList2Layout.setVisibility(View.VISIBLE);
                costList3Layout.setVisibility(View.GONE);
            }
        });
        costTab3Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                costList1Layout.setVisibility(View.GONE);
                costList2Layout.setVisibility(View.GONE);
                costList3Layout.setVisibility(View.VISIBLE);
            }
        });
        // This resets the indeterminate drawable on the fragment's main progressView; the dialog's
        // own spinner is costCodeProgress.
        FadingCircle circularAnimation = new FadingCircle();
        progressView.setIndeterminateDrawable(circularAnimation);
        // Uses the subscriber values stored in onCreateView.
        fetchCostCodes(subscriberId, accountNumber, sessionToken);
        YoYo.with(Techniques.RotateIn).duration(450).playOn(closeButton);
        YoYo.with(Techniques.Landing).duration(450).playOn(costCodeList1);
    }

    /**
     * Entry point for the screen's data, called from onCreateView. It serves "/getEndDureBill"
     * from the cache or the network and passes the result to populateBillInfo, which in turn
     * starts the bank-list fetch.
     */
    public void fetchEndCycleBill(final String subscriberId, final String accountNumber, final String sessionToken) {
        String url = "/getEndDureBill";
        String key = Cache.buildCacheKey(url, "");
        if (Cache.shouldRefresh(key)) {
            progressView.setVisibility(View.VISIBLE);
            this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response1) {
                    // Unlike the other requests, the main spinner is hidden inside each branch, so
                    // a result that arrives with no activity leaves it visible until onPause.
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                progressView.setVisibility(View.GONE);
                                populateBillInfo(decryptionResultModel);
                                Cache.storeDecryptionResponse(key, decryptionResultModel);
                                break;
                            case "-641":
                            case "-614":
                                progressView.setVisibility(View.GONE);
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                progressView.setVisibility(View.GONE);
                                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getEndDureBill(subscriberId, accountNumber, sessionToken, callback);
        } else {
            // On a cache hit the bill is drawn synchronously and the spinner is hidden without
            // being shown.
            progressView.setVisibility(View.GONE);
            populateBillInfo(Cache.getDecryptionResponse(key));
        }

    }

    /**
     * Starts a payment only when the payment and bill identifiers are set, the bill number is not
     * "0", and a bank gateway has been chosen; otherwise it does nothing.
     */
    void submitPendingPayment() {
        if (!paymentId.isEmpty() && !billId.isEmpty() && !billNumber.equals("0") && !billNumber.equals(null))
            if (paymentGateway != null && !paymentGateway.equals(""))
                startPayment(subscriberId, accountNumber, paymentId, billId, paymentGateway, sessionToken);
    }

    /**
     * Hands the address to the OpenUrl helper together with the hosting activity.
     */
    public void openUrl(String url) throws IOException {
        OpenUrl.open(getActivity(),url);
    }

    /**
     * Applies the same checks as submitPendingPayment and makes the same startPayment call.
     */
    void submitPendingPaymentRetry() {
        if (!paymentId.isEmpty() && !billId.isEmpty() && !billNumber.equals("0") && !billNumber.equals(null))
            if (paymentGateway != null && !paymentGateway.equals(""))
                startPayment(subscriberId, accountNumber, paymentId, billId, paymentGateway, sessionToken);
    }

    /**
     * Replaces the bill view with the web view in the same screen. Nothing in this class switches
     * back to the scroll view.
     */
    public void showWebPage(String url) {
        scrollView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled and file access is disabled for the loaded page, and
        // MciWebViewClient handles navigation.
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new MciWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Logs the analytics event and opens the previous-bill dialog; onLastBillOpened does the same.
     */
    void onLastBillTapped() {
        Application.logEvent("BillingCharge_EndCycleBilling_LastEndCycleBill", null);
        showPreviousBillDialog(getActivity());
    }

    @InjectView(R.id.web_view_end_dure_bill)
    WebView webView;

    /**
     * Starts the PDF export. Depending on the hasPermissions result it either asks for storage
     * permission, which resumes in handlePermissionResult, or writes the file at once. Exceptions
     * are only logged.
     */
    void savePdf() {
        try {
            try {
                progressView.setVisibility(View.VISIBLE);
                // The main spinner is shown before the check, and buildPdfTable hides it.
                if (hasPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    requestPermissions(permissions, 1);
                } else {
                    writePdf();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the analytics event and opens the cost-code dialog on the hosting activity.
     */
    void onCostCodeTapped() {
        Application.logEvent("BillingCharge_EndCycleBilling_CostCode", null);
        showCostCodeDialog(getActivity());
    }

    /**
     * Logs the analytics event and opens the bill-details dialog.
     */
    void onMoreDetailTapped() {
        Application.logEvent("BillingCharge_EndCycleBilling_MoreDetailed", null);
        showBillDetailDialog(getActivity());
    }

    /**
     * Writes the bill as a PDF into an "Ecare" folder at the external storage root. It fills the
     * file from the billInfos, paymentInfos and previousInfos lists, so a bill must have been
     * loaded first.
     */
    public void writePdf() throws IOException, DocumentException {

        // Uses the legacy external storage root, which is why the export asks for
        // WRITE_EXTERNAL_STORAGE first.
        String fpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ecare";
        File file = new File(fpath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Document document = new Document();
        CivilDate civilDate = new CivilDate();
        civilDate.getYear();
        // The file name is the screen title, the civil year and the month, without zero padding,
        // so a year Y and month 5 give "<title> Y 5.pdf". A second export in the same month writes
        // to the same name.
        File pdfFile = new File(file, getResources().getString(R.string.billing_end_dure) + " " + civilDate.getYear() + " " + civilDate.getMonth() + ".pdf");
        // The writer must be attached before document.open, and close flushes the table to the
        // stream.
        PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
        document.open();
        document.add(buildPdfTable());
        document.close();
    }

    /**
     * Builds a three-column right-to-left table: a header row spanning all columns, then one row
     * per bill, payment and earlier-period entry. The spinner is hidden and a result message is
     * shown before the table is returned.
     */
    public com.itextpdf.text.pdf.PdfPTable buildPdfTable() throws IOException {
        try {
            // The font is loaded from the app assets with Identity-H encoding and embedded in the
            // PDF, so the Persian text renders without fonts on the reader's device.
            BaseFont font = BaseFont.createFont("assets/fonts/BMitra.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            com.itextpdf.text.Font persianFont = new com.itextpdf.text.Font(font);
            // Each entry row fills exactly three columns: a description cell spanning two and a
            // value cell of one. That keeps every row aligned under the full-width header.
            PdfPTable table = new PdfPTable(3);
            table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            // The header is a fixed Persian title drawn with the embedded font across all three
            // columns.
            PdfPCell cellPageHeader = new PdfPCell(new Phrase("صورتحساب پایان دوره", persianFont));
            cellPageHeader.setFixedHeight(50.0F);
            cellPageHeader.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // In iText, 15 combines the top, bottom, left and right border flags, so the cell gets
            // a full box.
            cellPageHeader.setBorder(15);
            cellPageHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellPageHeader.setVerticalAlignment(1);
            cellPageHeader.setColspan(3);
            table.addCell(cellPageHeader);

            // The entries are written in this order: bill lines, then payment lines, then
            // earlier-period lines.
            for (int i = 0; i < billInfos.size(); i++) {
                PdfPCell cell = new PdfPCell(new Phrase(billInfos.get(i).getDescription(), persianFont));
                cell.setColspan(2);
                cell.setBorderWidth(1);
                cell.setFixedHeight(50.0F);
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setBorder(15);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(1);
                table.addCell(cell);
                // The value cell is added as a plain Phrase, so it uses the table's default cell
                // settings instead of the centred, fixed-height ones above.
                table.addCell(new Phrase(billInfos.get(i).getValue(), persianFont));
            }

            for (int i = 0; i < paymentInfos.size(); i++) {
                PdfPCell cell = new PdfPCell(new Phrase(paymentInfos.get(i).getDescription(), persianFont));
                cell.setColspan(2);
                cell.setBorderWidth(1);
                cell.setFixedHeight(50.0F);
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setBorder(15);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(1);
                table.addCell(cell);
                table.addCell(new Phrase(paymentInfos.get(i).getValue(), persianFont));
            }

            for (int i = 0; i < previousInfos.size(); i++) {
                PdfPCell cell = new PdfPCell(new Phrase(previousInfos.get(i).getDescription(), persianFont));
                cell.setColspan(2);
                cell.setBorderWidth(1);
                cell.setFixedHeight(50.0F);
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setBorder(15);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(1);
                table.addCell(cell);
                table.addCell(new Phrase(previousInfos.get(i).getValue(), persianFont));
            }
            // The success message is shown here, before writePdf adds the table and closes the
            // document.
            progressView.setVisibility(View.GONE);
            ResultDialog.showInfo(appContext, Application.getAppContext().getString(R.string.general_pdf_created));
            return table;

        } catch (DocumentException e) {
            progressView.setVisibility(View.GONE);
            ResultDialog.showInfo(appContext, Application.getAppContext().getString(R.string.general_pdf_failed));
            return null;
        }
    }

    /**
     * Shows the help message for this billing screen with the "b1" key for post-paid SIMs.
     */
    void onBillingTapped() {
        showMessage(R.string.billing_end_dure, "b1", SimType.POST_PAID);
    }

    /**
     * Loads the bank list from the "/getBillPaymentInfo" cache entry or the network and passes it
     * to populateBanks. Called only from populateBillInfo, so the bank spinner fills after the
     * bill.
     */
    public void fetchPaymentInfo() {
        String url = "/getBillPaymentInfo";
        String key = Cache.buildCacheKey(url, "");
        if (Cache.shouldRefresh(key)) {
            progressView.setVisibility(View.VISIBLE);
            this.callback = new RetrofitCancelCallBack<DecryptionResultModel>() {

                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response1) {
                    progressView.setVisibility(View.GONE);
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                // populateBanks runs before the response is cached, so the spinner
                                // is filled even if the store step fails.
                                populateBanks(decryptionResultModel);
                                Cache.storeDecryptionResponse(key, decryptionResultModel);
                                break;
                            case "-641":
                            case "-614":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            // Other return codes are ignored with no message, leaving the bank
                            // spinner empty.
                            default:
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError error) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(error);
                }
            };
            Application.getRestClient().getPaymentService().getBillPaymentInfo(subscriberId, accountNumber, sessionToken,
                    callback);
        } else {
            populateBanks(Cache.getDecryptionResponse(key));
        }
    }

    /**
     * Same behaviour as onLastBillTapped: logs the event and opens the previous-bill dialog.
     */
    void onLastBillOpened() {
        Application.logEvent("BillingCharge_EndCycleBilling_LastEndCycleBill", null);
        showPreviousBillDialog(getActivity());
    }

    /**
     * Receives the result of the PaymentInitiator activity started in startPayment. The payment is
     * reported only for request code 1, result code 3 and a status extra of 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // data is dereferenced without a null check, so this branch requires the SDK to return
            // an intent with result code 3.
            if (resultCode == 3) {
                int status = data.getIntExtra("status", -1);
                String payResult = data.getStringExtra("enData");
                // The "enData" extra is parsed as JSON into a PayDataObject whose fields are sent
                // to submitPayment.
                PayDataObject payDataObject = new Gson().fromJson(payResult, PayDataObject.class);
                // A missing "status" extra defaults to -1 and is treated like any non-zero status:
                // nothing is sent.
                if (status == 0)
                    submitPayment(subscriberId, accountNumber, sessionToken, (long) status, paymentGateway,
                            payDataObject.getPayInfo(), payDataObject.getPayData(), payDataObject.getDataSign(), payDataObject.getBillInfo());
            }
        }
        Log.d("resulted", "requestCode" + requestCode + "resultCode" + resultCode);
    }

    /**
     * Inflates the layout, injects views, reads the subscriber values and starts the first bill
     * fetch. The item lists must be created here before any bill is drawn into them.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CoordinatorLayout layout = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_get_end_dure_bill, container, false);
        ButterKnife.inject(this, layout);
        // With showHeader true, the header shows the title and opens drawer page 1 on click.
        // Otherwise the header is hidden.
        if (getArguments().getBoolean("showHeader")) {
            titleText.setText(getResources().getString(R.string.billing_end_dure));
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerMainPageFragment.showPage(1, null);
                }
            });
        } else {
            menuLayout.setVisibility(View.GONE);
        }
        // These three values are read once and then passed as subscriberId, accountNumber and
        // sessionToken to every request in this class.
        subscriberId = Application.getUserType();
        accountNumber = Application.getPhoneNumber();
        sessionToken = Application.getOperatorName();
        // Stores the activity in the static field used by buildPdfTable's messages.
        appContext = getActivity();
        FadingCircle circularAnimation = new FadingCircle();
        progressView.setIndeterminateDrawable(circularAnimation);
        scrollView.setVisibility(View.GONE);
        // The three list-item buffers are created here and then reused by populateBillInfo and
        // refreshBillInfo.
        billInfoItems = new ArrayList<>();
        paymentItems = new ArrayList<>();
        previousItems = new ArrayList<>();
        // Picking a bank records its code as the payment gateway that startPayment and the submit
        // methods use.
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up banks by the spinner position, so banks must be the list whose names
                // fill the adapter.
                paymentGateway = banks.get(position).getCode();
            }

        });
        // Stores this screen's key, which onResume then passes to screen tracking.
        Application.setRbtSelection("Billing_0_getEndDureBill");
        // Called last, after all views, lists and listeners exist, because a cached bill is drawn
        // synchronously.
        fetchEndCycleBill(subscriberId, accountNumber, sessionToken);


        return layout;
    }

    /**
     * Cancels the most recent request and hides the spinners so a late result does not update a
     * paused screen. Requests started earlier than the last one are not cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Nothing is hidden when no request has been made yet.
        if (callback != null) {
            callback.setCancelled(true);
            progressView.setVisibility(View.GONE);
            // costCodeProgress is bound only once the cost-code dialog has been opened, hence the
            // null check.
            if (costCodeProgress != null)
                costCodeProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the screen stored in Application.rbtSelection to analytics each time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen(Application.rbtSelection);
    }
}

/*
 * Shows a bill screen: it loads a bill, lists its cost, summary and period rows, offers bank
 * payment and a PDF export, and opens two dialogs for cost codes and bill items. onCreateView
 * reads the credentials and calls fetchBetweenDureBill. Its result goes through fillBillInfo,
 * which also starts fetchBillPaymentInfo to fill the bank spinner. Each fetch first asks Cache
 * whether to refresh; if not, it fills the views from the stored response right away. The
 * requestCallback field holds only the most recently started request, and onPause or closing a
 * dialog cancels that one. A successful payment start opens a payment URL.
 */
package ir.nortetec.ecareapp.Fragments.BillingFragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Adapter.ListView.ListCustomAdapter;
import ir.nortetec.ecareapp.Adapter.ListView.ListItem;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.DrawerFragments.DrawerMainPageFragment;
import ir.nortetec.ecareapp.Models_Array.BankModel;
import ir.nortetec.ecareapp.Models_Array.BillInfoModel;
import ir.nortetec.ecareapp.Models_Array.BillItemInfoModel;
import ir.nortetec.ecareapp.Models_Array.ServiceModel;
import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.Rest.Cache;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Storage.Model.FaveDb;
import ir.nortetec.ecareapp.Utils.Constants;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.ExpandableHeightListView;
import ir.nortetec.ecareapp.Utils.OpenUrl;
import ir.nortetec.ecareapp.calendar.CivilDate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Most fields stay null or empty until a response fills them, so the pay and print handlers check
 * the bill identifiers before they act.
 */
public class BillingGetBetweenDureBillMainPageFragment extends Fragment {

    //declaring view's
    @InjectView(R.id.r_layout_sub_menu_header_between_dure_bill_main_page)
    RelativeLayout backLayout;
    @InjectView(R.id.progress_between_dure_bill_main_page)
    SpinKitView progressView;
    @InjectView(R.id.list_between_dure_bill_main_page_period_info)
    ExpandableHeightListView periodListView, billInfoListView, summaryListView;
    @InjectView(R.id.l_layout_between_dure_bill_content)
    LinearLayout infoLayout;
    @InjectView(R.id.web_view_between_dure_bill_main_page)
    WebView webView;
    @InjectView(R.id.spinner_between_dure_bill_ex_bank)
    Spinner bankSpinner;
    @InjectView(R.id.tv_submenu_header_between_dure_bill_main_page)
    TextView titleText;
    /**
     * These cost-code views are assigned only in showCostCodeDialog, so fillCostCodes must not run
     * before that dialog has inflated its layout.
     */
    ListView costCodeListOne, costCodeListTwo, costCodeListThree;
    /**
     * Assigned only in showBillDetailDialog; fillBillDetails depends on it being set first.
     */
    private ListView billDetailListView;
    TextView costText, specialServiceText, packageText, costTitleText, specialServiceTitleText, packageTitleText;
    RelativeLayout tabOne, tabTwo, tabThree, listLayoutOne, listLayoutTwo, listLayoutThree;
    SpinKitView dialogProgress;
    private SpinKitView billDetailProgress;
    private AlertDialog dialog;
    /**
     * selectedBankName holds the code of the selected bank, not its display name. billId and
     * paymentId come from summary rows with those names, and billValue comes from the first
     * summary row. All of them stay unset until a bill has loaded.
     */
    private String msisdn, password, userToken, selectedBankName = null, billId, paymentId, billValue = "";
    /**
     * Kept after the screen is filled because buildPdfTable reads the same rows again to write the
     * PDF.
     */
    private List<BillInfoModel> billInfos, billSummaries, periodInfos;
    /**
     * listItems is replaced by fillCostCodes and by fillBillDetails, so it only holds the rows of
     * whichever dialog was filled last.
     */
    private List<ListItem> billingInfoItems, billSummaryItems, periodItems, listItems, specialServiceItems, packageItems;
    private List<ServiceModel> serviceModels = new ArrayList<>();
    private List<BankModel> bankModels;
    private List<BillItemInfoModel> billItemModels = new ArrayList<>();
    private Context context;
    /**
     * Every fetch overwrites this field, so cancelling it affects only the latest request. An
     * earlier request that is still running keeps going.
     */
    private RetrofitCancelCallBack requestCallback;

    /**
     * Fills the three bill lists from one response and records the identifiers the pay and print
     * actions need. The bank request starts at the top, so a cached bank list fills the spinner
     * before any rows are added here.
     */
    private void fillBillInfo(DecryptionResultModel decryptionResultModel) {
        animateInfoLayout();
        fetchBillPaymentInfo();
        int a;
        billInfos = decryptionResultModel.getData().getCostInfoList();
        periodInfos = decryptionResultModel.getData().getPeriodInfoList();
        billSummaries = decryptionResultModel.getData().getPaymentInfoList();
        // The summary list must hold at least one row; its first value is taken as the bill value
        // whatever that row is named.
        billValue = billSummaries.get(0).getValue();
        // The item lists are created only in onCreateView, so a second call on the same view adds
        // its rows after those already present.
        for (a = 0; a < billInfos.size(); a++)
            billingInfoItems.add(new ListItem("BillingInfo", billInfos.get(a).getName(), billInfos.get(a).getDescription(), billInfos.get(a).getValue()));
        billInfoListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, billingInfoItems, "BillingInfo"));
        for (a = 0; a < periodInfos.size(); a++) {
            // A period row named "startDate" is left off the screen; buildPdfTable drops it the
            // same way, so the screen and the PDF match.
            if (!periodInfos.get(a).getName().equals("startDate")) {
                periodItems.add(new ListItem("BillingInfo", periodInfos.get(a).getName(), periodInfos.get(a).getDescription(), periodInfos.get(a).getValue()));
            }
        }
        periodListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, periodItems, "BillingInfo"));
        for (a = 0; a < billSummaries.size(); a++) {
            billSummaryItems.add(new ListItem("BillingInfo", billSummaries.get(a).getName(), billSummaries.get(a).getDescription(), billSummaries.get(a).getValue()));
            // Matched by name, so the row order does not matter. If no row has the name, the field
            // keeps its earlier value, which is null before any bill has loaded.
            if (billSummaries.get(a).getName().equals("billId"))
                billId = billSummaries.get(a).getValue();
            if (billSummaries.get(a).getName().equals("paymentId"))
                paymentId = billSummaries.get(a).getValue();
        }
        summaryListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill, billSummaryItems, "BillingInfo"));
        billInfoListView.setExpanded(true);
        summaryListView.setExpanded(true);
        periodListView.setExpanded(true);
    }

    /**
     * The layout is hidden in onCreateView. The animation is started before the layout is made
     * visible, so its first frame is already in the start position.
     */
    private void animateInfoLayout() {
        YoYo.with(Techniques.SlideInUp)
                .duration(350)
                .playOn(infoLayout);
        infoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sorts the services into three lists by category id: "1" goes to the first tab, "2" to the
     * second and "3" to the third. Any other id is dropped. For example, ids 1, 3, 3 and 5 give
     * one row on tab one, none on tab two and two on tab three.
     */
    private void fillCostCodes(DecryptionResultModel decryptionResultModel) {
        listItems = new ArrayList<>();
        specialServiceItems = new ArrayList<>();
        packageItems = new ArrayList<>();
        serviceModels = decryptionResultModel.getData().getBillingCostCodesInfo();
        for (int a = 0; a < serviceModels.size(); a++)
            if (serviceModels.get(a).getCategoryId().equals("1"))
                listItems.add(new ListItem("CostCodeInfo", serviceModels.get(a).getCode(), serviceModels.get(a).getName(), serviceModels.get(a).getCost(), serviceModels.get(a).getDescription(), serviceModels.get(a).getCategoryName()));
            else if (serviceModels.get(a).getCategoryId().equals("2"))
                specialServiceItems.add(new ListItem("CostCodeInfo", serviceModels.get(a).getCode(), serviceModels.get(a).getName(), serviceModels.get(a).getCost(), serviceModels.get(a).getDescription(), serviceModels.get(a).getCategoryName()));
            else if (serviceModels.get(a).getCategoryId().equals("3"))
                packageItems.add(new ListItem("CostCodeInfo", serviceModels.get(a).getCode(), serviceModels.get(a).getName(), serviceModels.get(a).getCost(), serviceModels.get(a).getDescription(), serviceModels.get(a).getCategoryName()));


        costCodeListOne.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, listItems, "CostCodeInfo"));
        costCodeListTwo.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, specialServiceItems, "CostCodeInfo"));
        costCodeListThree.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_cost_code, packageItems, "CostCodeInfo"));

        // Each tab header takes the category name of the first item in its list, so every category
        // needs at least one service in the response.
        costText.setText(listItems.get(0).getCategory());
        specialServiceText.setText(specialServiceItems.get(0).getCategory());
        packageText.setText(packageItems.get(0).getCategory());

        costTitleText.setText(listItems.get(0).getCategory());
        specialServiceTitleText.setText(specialServiceItems.get(0).getCategory());
        packageTitleText.setText(packageItems.get(0).getCategory());

    }

    /**
     * Builds one row per bill item, in order, so a clicked row position is also the index into
     * billItemModels.
     */
    private void fillBillDetails(DecryptionResultModel decryptionResultModel) {
        listItems = new ArrayList<>();
        billItemModels = decryptionResultModel.getData().getBillItemsInfo();
        for (int a = 0; a < billItemModels.size(); a++)
            listItems.add(new ListItem("Billdetail", billItemModels.get(a).getName(), billItemModels.get(a).getValue()));

        billDetailListView.setAdapter(new ListCustomAdapter(getActivity(), R.layout.item_bill_detail, listItems, "Billdetail"));
        billDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only items with a non-empty link react to a click. The link opens in the
                // screen's WebView, and the dialog is closed so the page can be seen.
                if (billItemModels.get(i).getLink() != null && !billItemModels.get(i).getLink().equals("")) {
                    loadWebUrl(billItemModels.get(i).getLink());
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The names array is filled in the same order as bankModels, so spinner position i always
     * refers to bankModels.get(i).
     */
    private void fillBanks(DecryptionResultModel decryptionResultModel) {
        bankModels = decryptionResultModel.getData().getBanks();
        String[] bankNames = new String[bankModels.size()];
        for (int a = 0; a < bankModels.size(); a++)
            bankNames[a] = bankModels.get(a).getName();

        bankSpinner.setAdapter(new MyAdapter(getActivity(), R.layout.item_spinner_customize, bankNames));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen key that onCreateView stored through setRbtSelection.
        Application.trackScreen(Application.rbtSelection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The spinner is hidden here because the abandoned request should not leave it showing
        // when the screen comes back.
        if (requestCallback != null) {
            requestCallback.setCancelled(true);
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Payment starts only once a bill has supplied payment and bill ids, its value is not "0", and
     * a bank has been chosen in the spinner.
     */
    @OnClick(R.id.image_button_between_dure_bill_main_page_pay)
    void onPayClick() {
        if (!paymentId.isEmpty() && !billId.isEmpty() && !billValue.equals("0") && !billValue.equals(null))
            if (selectedBankName != null && !selectedBankName.equals(""))
                initBillPayment(msisdn, password, paymentId, billId, selectedBankName, userToken);
    }

    /**
     * A second clickable area with the same checks and the same call as onPayClick.
     */
    @OnClick(R.id.r_layout_between_dure_bill_main_page_pay)
    void onPayBillClick() {
        if (!paymentId.isEmpty() && !billId.isEmpty() && !billValue.equals("0") && !billValue.equals(null))
            if (selectedBankName != null && !selectedBankName.equals(""))
                initBillPayment(msisdn, password, paymentId, billId, selectedBankName, userToken);
    }

    @OnClick(R.id.image_button_between_dure_bill_main_page_print)
    void onPdfClick() {
        // Both ids must be set, which also means fillBillInfo has stored the rows createPdf reads.
        // The spinner shown here is hidden again inside buildPdfTable.
        if (paymentId != null && billId != null && !paymentId.isEmpty() && !billId.isEmpty())
            try {
                try {
                    progressView.setVisibility(View.VISIBLE);
                    createPdf();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (DocumentException e) {
                e.printStackTrace();
            }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must inject before any of the annotated views is touched below.
        CoordinatorLayout v = (CoordinatorLayout) inflater.inflate(R.layout.fragment_billing_get_between_dure_bill_ex, container, false);
        ButterKnife.inject(this, v);
        // Read once here and passed to every later request.
        msisdn = Application.getUserType();
        password = Application.getPhoneNumber();
        userToken = Application.getOperatorName();
        FadingCircle cubeGrid = new FadingCircle();
        progressView.setIndeterminateDrawable(cubeGrid);
        // Hidden until a bill has loaded; animateInfoLayout shows it again.
        infoLayout.setVisibility(View.GONE);

        // Created before fetchBetweenDureBill, because a cached response fills the lists
        // synchronously during that call.
        billingInfoItems = new ArrayList<>();
        billSummaryItems = new ArrayList<>();
        periodItems = new ArrayList<>();
        listItems = new ArrayList<>();
        // Kept so buildPdfTable can show its result dialogs.
        context = getActivity();
        fetchBetweenDureBill(msisdn, password, userToken);
        titleText.setText(R.string.billing_between_dure);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerMainPageFragment.showPage(0, null);
            }
        });
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the bank code; initBillPayment sends it as the bank name and adds it to
                // the payment URL.
                selectedBankName = bankModels.get(i).getCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // onResume reads this value back for screen tracking, and onResume runs after this method.
        Application.setRbtSelection("Billing_2_getBetweenDureBill_mainPage");

        return v;
    }

    @OnClick(R.id.fab_between_dure_bill_main_page)
    void addToFavorites() {
        // Looks for a favorite with this screen's title. A new entry is saved only when none
        // exists, so pressing the button twice gives one saved row and one "exists" message.
        if (new Select().all().from(FaveDb.class).where("name = ?", getResources().getString(R.string.billing_between_dure)).execute().isEmpty()) {
            FaveDb faveDb = new FaveDb(getResources().getString(R.string.billing_between_dure), "b2");
            faveDb.save();
            Toast.makeText(getActivity(), getResources().getString(R.string.fave_saved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.fave_exist), Toast.LENGTH_LONG).show();
        }
    }

    public void openUrl(String url) throws IOException {
        OpenUrl.open(getActivity(), url);
    }

    /**
     * Loads the bill, from the network or from Cache. Only a response with return code "0" is
     * stored, so a failed call leaves nothing cached and the next visit asks again. The cached
     * path shows no spinner and calls fillBillInfo before this method returns.
     */
    public void fetchBetweenDureBill(String msisdn, String password, String userToken) {
        final String cacheKey = Cache.buildCacheKey("/getBetweenDureBill", "");
        if (Cache.shouldRefresh(cacheKey)) {
            progressView.setVisibility(View.VISIBLE);
            requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    progressView.setVisibility(View.GONE);
                    // The spinner is hidden before this check, but the views are filled only while
                    // the fragment still has an activity.
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                fillBillInfo(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;
                            // These two return codes end the session through logoutAndRedirect
                            // with the server's message.
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                // Any other return code shows the server message and leaves the
                                // info layout hidden.
                                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getPaymentService().getBetweenDureBill(msisdn, password, userToken, requestCallback);
        } else {
            fillBillInfo(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Asks the server to start a payment and never uses the cache for this. With return code "0",
     * it opens the payment page in the URL it builds.
     */
    public void initBillPayment(String msisdn, String password, final String paymentId, final String billId, final String bankName, String userToken) {
        progressView.setVisibility(View.VISIBLE);
        requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                // Runs for every response, whatever its return code.
                Cache.invalidateCache("/initBillPayment");
                progressView.setVisibility(View.GONE);
                if (getActivity() != null)
                    switch (decryptionResultModel.getReturnCode()) {
                        case "0":
                            try {
                                // The URL uses the fragment's fields, not the parameters, and the
                                // bank code selected at the moment the response arrives. For
                                // example, refId R and bank code B end the URL with
                                // "&refId=R&bankName=B".
                                openUrl(Constants.PAYMENT_URL + BillingGetBetweenDureBillMainPageFragment.this.msisdn + "&password=" + BillingGetBetweenDureBillMainPageFragment.this.password + "&billId=" + BillingGetBetweenDureBillMainPageFragment.this.billId + "&paymentId=" + BillingGetBetweenDureBillMainPageFragment.this.paymentId + "&refId=" + decryptionResultModel.getData().getRefId() + "&bankName=" + selectedBankName);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "-614":
                        case "-641":
                            Application.logoutAndRedirect(decryptionResultModel.getMessage());
                            break;
                        default:
                            ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                            break;
                    }
            }

            @Override
            protected void handleFailure(RetrofitError retrofitError) {
                progressView.setVisibility(View.GONE);
                new ErrorHandle().handleError(retrofitError);
            }
        };
        Application.getRestClient().getPaymentService().initBillPayment(msisdn, password, paymentId, billId, bankName, userToken, requestCallback);
    }

    @OnClick(R.id.r_layout_between_dure_bill_main_page_print)
    void onPdfExportClick() {
        // Same checks and steps as onPdfClick, for the second clickable area.
        if (paymentId != null && billId != null && !paymentId.isEmpty() && !billId.isEmpty())
            try {
                try {
                    progressView.setVisibility(View.VISIBLE);
                    createPdf();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (DocumentException e) {
                e.printStackTrace();
            }
    }

    @OnClick(R.id.button_between_dure_bill_main_page_code)
    void onCostCodeClick() {
        showCostCodeDialog(getActivity());
    }

    @OnClick(R.id.button_between_dure_bill_main_page_detail)
    void onBillDetailClick() {
        showBillDetailDialog(getActivity());
    }

    /**
     * Loads the bank list for the spinner. No spinner is shown on the way in, and a return code
     * other than "0" or the two logout codes is ignored, which leaves the bank spinner empty.
     */
    public void fetchBillPaymentInfo() {
        final String cacheKey = Cache.buildCacheKey("/getBillPaymentInfo", "");
        if (Cache.shouldRefresh(cacheKey)) {
            // This replaces the bill request's callback in requestCallback, so from here on
            // onPause cancels this request only.
            requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    progressView.setVisibility(View.GONE);
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                fillBanks(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    progressView.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };

            Application.getRestClient().getPaymentService().getBillPaymentInfo(msisdn, password, userToken, requestCallback);
        } else {
            fillBanks(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Writes the PDF to an Ecare folder on external storage. The file name is the screen title
     * plus the current month and year from CivilDate, so two exports in the same month use the
     * same name and the second overwrites the first.
     */
    public void createPdf() throws IOException, DocumentException {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Ecare");
        //create directory if not exist
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Document document = new Document();
        CivilDate today = new CivilDate();
        today.getMonth();

        File pdfFile = new File(dir, getResources().getString(R.string.billing_between_dure) + " " + today.getMonth() + " " + today.getYear() + ".pdf");
        // The writer must be attached before open, or the document has nothing to write to.
        PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
        document.open();
        document.add(buildPdfTable());
        document.close();
    }

    /**
     * Builds a three-column right-to-left table. The title row spans all three columns, and each
     * data row is a description spanning two columns plus a value in the third, so every row is
     * complete. The rows come in the order cost rows, summary rows, then period rows without
     * "startDate". The success dialog is shown here once the table is built, before createPdf adds
     * it to the document.
     */
    public PdfPTable buildPdfTable() throws IOException, DocumentException {
        try {
            // The font is loaded with Identity-H encoding and embedded (true), so the file carries
            // its own glyphs for the Persian text. An IOException from loading it is not caught
            // here and goes to the caller.
            BaseFont arabicFont = BaseFont.createFont("assets/fonts/BMitra.ttf", "Identity-H", true);
            Font font = new Font(arabicFont);
            PdfPTable documentTable = new PdfPTable(3);
            documentTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            documentTable.setHorizontalAlignment(Element.ALIGN_CENTER);

            PdfPCell cell = new PdfPCell(new Phrase("صورتحساب میان دوره", font));
            cell.setFixedHeight(50);
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // In iText, 15 is the sum of the side flags 1 (top), 2 (bottom), 4 (left) and 8
            // (right), so the cell gets a border on all four sides.
            cell.setBorder(15);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(1);
            cell.setColspan(3);
            documentTable.addCell(cell);

            for (int a = 0; a < billInfos.size(); a++) {
                cell = new PdfPCell(new Phrase(billInfos.get(a).getDescription(), font));
                cell.setColspan(2);
                cell.setBorderWidth(1);
                cell.setFixedHeight(50);
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setBorder(15);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(1);
                documentTable.addCell(cell);

                // The value cell fills the third column and uses the table's default cell
                // settings.
                documentTable.addCell(new Phrase(billInfos.get(a).getValue(), font));
            }
            for (int a = 0; a < billSummaries.size(); a++) {
                cell = new PdfPCell(new Phrase(billSummaries.get(a).getDescription(), font));
                cell.setColspan(2);
                cell.setBorderWidth(1);
                cell.setFixedHeight(50);
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setBorder(15);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setVerticalAlignment(1);
                documentTable.addCell(cell);

                documentTable.addCell(new Phrase(billSummaries.get(a).getValue(), font));
            }
            for (int a = 0; a < periodInfos.size(); a++) {
                if (!periodInfos.get(a).getName().equals("startDate")) {
                    cell = new PdfPCell(new Phrase(periodInfos.get(a).getDescription(), font));
                    cell.setColspan(2);
                    cell.setBorderWidth(1);
                    cell.setFixedHeight(50);
                    cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cell.setBorder(15);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(1);
                    documentTable.addCell(cell);

                    documentTable.addCell(new Phrase(periodInfos.get(a).getValue(), font));
                }
            }

            progressView.setVisibility(View.GONE);
            ResultDialog.showInfo(context, Application.getAppContext().getString(R.string.general_pdf_created));

            return documentTable;
        } catch (DocumentException e) {
            progressView.setVisibility(View.GONE);
            ResultDialog.showInfo(context, Application.getAppContext().getString(R.string.general_pdf_failed));
            return null;
        }
    }

    /**
     * Inflates the cost-code dialog and stores every view it needs in fields before calling
     * fetchCostCodes, because a cached response fills them within that call. The dialog field now
     * refers to this dialog.
     */
    public void showCostCodeDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_service_code, null);
        builder.setView(v);
        RelativeLayout closeLayout = (RelativeLayout) v.findViewById(R.id.r_layout_dialog_service_code_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(true);
        // Closing the dialog cancels whatever requestCallback holds at that moment, which is
        // normally the cost-code request.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (requestCallback != null)
                    requestCallback.setCancelled(true);
            }
        });
        // Color 0 is fully transparent ARGB, so only the inflated layout is drawn and the default
        // dialog frame is not.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        costCodeListOne = (ListView) v.findViewById(R.id.list_dialog_service_code);
        costCodeListTwo = (ListView) v.findViewById(R.id.list_dialog_service_code_2);
        costCodeListThree = (ListView) v.findViewById(R.id.list_dialog_service_code_3);
        tabOne = (RelativeLayout) v.findViewById(R.id.r_layout_dialog_service_code_tab_1);
        tabTwo = (RelativeLayout) v.findViewById(R.id.r_layout_dialog_service_code_tab_2);
        tabThree = (RelativeLayout) v.findViewById(R.id.r_layout_dialog_service_code_tab_3);
        listLayoutOne = (RelativeLayout) v.findViewById(R.id.r_layout_list_1);
        listLayoutTwo = (RelativeLayout) v.findViewById(R.id.r_layout_list_2);
        listLayoutThree = (RelativeLayout) v.findViewById(R.id.r_layout_list_3);
        costText = (TextView) v.findViewById(R.id.text_dialog_costcode_cost);
        specialServiceText = (TextView) v.findViewById(R.id.text_dialog_costcode_special_serivce);
        packageText = (TextView) v.findViewById(R.id.text_dialog_costcode_package);
        costTitleText = (TextView) v.findViewById(R.id.text_dialog_costcode_cost_title);
        specialServiceTitleText = (TextView) v.findViewById(R.id.text_dialog_costcode_special_serivce_title);
        packageTitleText = (TextView) v.findViewById(R.id.text_dialog_costcode_package_title);
        dialogProgress = (SpinKitView) v.findViewById(R.id.progress_billing_dure);
        // The dialog opens on the first tab. Each tab listener below shows one list and hides the
        // other two, so only one list is ever visible.
        listLayoutOne.setVisibility(View.VISIBLE);
        listLayoutTwo.setVisibility(View.GONE);
        listLayoutThree.setVisibility(View.GONE);
        tabOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listLayoutOne.setVisibility(View.VISIBLE);
                listLayoutTwo.setVisibility(View.GONE);
                listLayoutThree.setVisibility(View.GONE);
            }
        });
        tabTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listLayoutOne.setVisibility(View.GONE);
                listLayoutTwo.setVisibility(View.VISIBLE);
                listLayoutThree.setVisibility(View.GONE);
            }
        });
        tabThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listLayoutOne.setVisibility(View.GONE);
                listLayoutTwo.setVisibility(View.GONE);
                listLayoutThree.setVisibility(View.VISIBLE);
            }
        });
        FadingCircle cubeGrid = new FadingCircle();
        progressView.setIndeterminateDrawable(cubeGrid);

        // Called only after every dialog view is assigned, since fillCostCodes writes to all of
        // them.
        fetchCostCodes(msisdn, password, userToken);

        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeLayout);

        YoYo.with(Techniques.Landing)
                .duration(450)
                .playOn(costCodeListOne);
    }

    /**
     * Swaps the bill content for the WebView and loads the link there. JavaScript is turned on and
     * file access turned off. InAppWebViewClient keeps later navigation inside this view.
     */
    public void loadWebUrl(String url) {
        infoLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new InAppWebViewClient());
        webView.loadUrl(url);
    }

    /**
     * Same cache flow as the other fetches, but it uses the dialog's own spinner. Its result fills
     * the dialog lists through fillCostCodes.
     */
    public void fetchCostCodes(String msisdn, String password, String userToken) {
        final String cacheKey = Cache.buildCacheKey("/getBillingCostCodesInfo", "");
        if (Cache.shouldRefresh(cacheKey)) {
            dialogProgress.setVisibility(View.VISIBLE);
            requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    dialogProgress.setVisibility(View.GONE);
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                fillCostCodes(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    dialogProgress.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getPaymentService().getBillingCostCodesInfo(msisdn, password, userToken, requestCallback);
        } else {
            fillCostCodes(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * The list and spinner fields are assigned before fetchBillItems, which uses the spinner right
     * away and may fill the list synchronously from the cache.
     */
    public void showBillDetailDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.myDialog));
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_bill_detail, null);
        builder.setView(v);
        RelativeLayout closeLayout = (RelativeLayout) v.findViewById(R.id.r_layout_dialog_bill_detail_close);
        billDetailListView = (ListView) v.findViewById(R.id.list_dialog_bill_detail);
        billDetailProgress = (SpinKitView) v.findViewById(R.id.progress_detail_billing_dure);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (requestCallback != null)
                    requestCallback.setCancelled(true);
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        fetchBillItems(msisdn, password, userToken);
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(closeLayout);
        YoYo.with(Techniques.Landing)
                .duration(450)
                .playOn(billDetailListView);
    }

    /**
     * Same cache flow as fetchCostCodes, for the bill item list; the dialog's spinner shows
     * progress.
     */
    public void fetchBillItems(String msisdn, String password, String userToken) {
        final String cacheKey = Cache.buildCacheKey("/getBillItemsInfo", "");
        if (Cache.shouldRefresh(cacheKey)) {
            billDetailProgress.setVisibility(View.VISIBLE);
            requestCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
                @Override
                protected void handleResult(DecryptionResultModel decryptionResultModel, Response response) {
                    billDetailProgress.setVisibility(View.GONE);
                    if (getActivity() != null)
                        switch (decryptionResultModel.getReturnCode()) {
                            case "0":
                                fillBillDetails(decryptionResultModel);
                                Cache.storeDecryptionResponse(cacheKey, decryptionResultModel);
                                break;
                            case "-614":
                            case "-641":
                                Application.logoutAndRedirect(decryptionResultModel.getMessage());
                                break;
                            default:
                                ResultDialog.showInfo(getActivity(), decryptionResultModel.getMessage());
                                break;
                        }
                }

                @Override
                protected void handleFailure(RetrofitError retrofitError) {
                    billDetailProgress.setVisibility(View.GONE);
                    new ErrorHandle().handleError(retrofitError);
                }
            };
            Application.getRestClient().getPaymentService().getBillItemsInfo(msisdn, password, userToken, requestCallback);
        } else {
            fillBillDetails(Cache.getDecryptionResponse(cacheKey));
        }
    }

    /**
     * Returning true after loading the URL itself keeps every followed link in this WebView rather
     * than handing it to another app.
     */
    private class InAppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * The string array given to super only sets how many rows there are. Each row's text and icon
     * are read from bankModels by position, so that list must stay the same as the one the array
     * was built from.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return getCustomView(pos, cnvtView, prnt);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // A new row is inflated on every call; convertView is not reused.
            View mySpinner = inflater.inflate(R.layout.item_spinner_customize_rlt, parent, false);
            TextView bankNameText = (TextView) mySpinner.findViewById(R.id.text_spinner_customize_bankName);
            bankNameText.setText(bankModels.get(position).getName());

            ImageView bankIconImage = (ImageView) mySpinner.findViewById(R.id.image_spinner_customize_bankIcon);
            // Picasso shows the placeholder until the bank icon loads; both callbacks do nothing,
            // so a failed load keeps the placeholder.
            Picasso.get()
                    .load(bankModels.get(position).getIconUrl())
                    .placeholder(R.drawable.ic_information)
                    .into(bankIconImage, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });

            return mySpinner;
        }
    }
}

/*
 * Fetches a shared data package usage report over REST and shows it in one of two scroll views: a
 * household view with member labels, a member list and a pie chart, or a single-member view with
 * remaining amounts and a two-slice chart. Control runs from onCreateView to fetchUsageData, whose
 * callback sends return code "0" to bindUsageData, which fills the views and then calls
 * setupMemberList, setupPieChart and animateChartIn. The field sharedData is set at the start of
 * bindUsageData and read by setupPieChart, animateChartIn and showAddMemberDialog, so none of
 * those works before a successful fetch. Deleting or adding a member ends in a new fetchUsageData
 * call that redraws the whole report.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.FadingCircle;

import ir.nortetec.ecareapp.Adapter.ShareDataPackageUserAdapter;
import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Dialog.AddMemberDialog;
import ir.nortetec.ecareapp.Dialog.ResultDialog;
import ir.nortetec.ecareapp.Fragments.BaseFragment;
import ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.Data;
import ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.DecryptionResultModel;
import ir.nortetec.ecareapp.Models_Main.sharedatapackagemodels.MemberUsagesItem;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.Rest.RetrofitCancelCallBack;
import ir.nortetec.ecareapp.Utils.ErrorHandle;
import ir.nortetec.ecareapp.Utils.SimType;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as the adapter's delete listener, so a delete action on a list row comes back here through
 * onDeleteMember and opens a confirmation dialog.
 */
public class ServiceReportSharedDataPackageFragment extends BaseFragment implements ShareDataPackageUserAdapter.DeleteMemberListener {
    /**
     * These three request values are filled in onCreateView and passed to every fetch and delete
     * call, including the reloads after a delete or add.
     */
    String sessionToken;
    String userMsisdn;
    String packageCode;
    /**
     * Holds only the callback of the latest request, because each fetch or delete replaces it;
     * onPause marks this one as cancelled.
     */
    private RetrofitCancelCallBack cancelCallback;
    SpinKitView loadingView;

    RelativeLayout emptyLayout;
    RelativeLayout singleMemberLayout;
    RelativeLayout multiMemberLayout;
    LinearLayout contentLayout;
    NestedScrollView singleMemberScroll;
    NestedScrollView multiMemberScroll;


    TextView singleUsageAmountText;
    TextView singleUserNameText;
    TextView offerTitleText;
    TextView singleMemberNameText;
    TextView offerPriceText;
    TextView singleMemberStatusText;
    TextView offerExpiryText;
    TextView singleMemberInfoText;
    TextView usageRemainingText;
    Button submitButton;
    PieChart singleMemberChart;

    TextView planUsageText;
    TextView planNameText;
    TextView planDetailText;
    TextView planUnusedSummaryText;
    TextView planUnusedAmountText;
    TextView planInfoText;
    TextView memberCountText;
    TextView firstMemberLabel;
    TextView secondMemberLabel;
    TextView thirdMemberLabel;
    TextView fourthMemberLabel;
    TextView fifthMemberLabel;
    TextView planPriceText;
    TextView planValidityText;
    TextView peopleCountText;

    PieChart multiMemberChart;

    RecyclerView memberList;

    /**
     * Report payload from the last successful fetch; stays null until bindUsageData runs, so code
     * reading it must run after a "0" response.
     */
    Data sharedData;

    private ShareDataPackageUserAdapter adapter;


    /**
     * Draws one slice per value, in list order, with the slice index used as the entry's x index
     * and the value's own string as its label. Six fixed RGB colors plus the holo blue give seven
     * colors for the slices. The center text depends on sharedData: household reports use the
     * offer's usage percent text, while single-member reports use buildPercentSpan on the first
     * member's percent.
     */
    private void setupPieChart(final PieChart pieChart, final List<Integer> values) {

        int[] coloredItems = new int[6];
        coloredItems[0] = Color.rgb(117, 194, 205);
        coloredItems[1] = Color.rgb(232, 136, 71);
        coloredItems[2] = Color.rgb(234, 96, 90);
        coloredItems[3] = Color.rgb(239, 225, 113);
        coloredItems[4] = Color.rgb(149, 175, 72);
        coloredItems[5] = Color.rgb(104, 149, 227);

        // Copying to an array keeps entries and labels at the same index; an empty list gives a
        // chart with no slices.
        Integer[] items = values.toArray(new Integer[values.size()]);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            entries.add(new Entry(items[i], i));
        }
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            labels.add(String.valueOf(items[i]));
        }

        Typeface BMitra = Typeface.createFromAsset(getContext().getAssets(), "fonts/BMitra.ttf");


        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDescription("");

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterTextColor(getContext().getResources().getColor(R.color.white));

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getContext().getResources().getColor(R.color.transparent));

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // A hole radius of 90 percent leaves a thin ring, so the center text has most of the
        // chart's area.
        pieChart.setHoleRadius(90);
        pieChart.setTransparentCircleRadius(61);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setCenterTextTypeface(BMitra);
        pieChart.setDescriptionTypeface(BMitra);

        // Reads offer 0, and for single members member 0 as well, so the lists must not be empty.
        // For a percent of 30, buildPercentSpan returns "%70" plus the text on the next line.
        pieChart.setCenterText(sharedData.isHouseHolder() ? sharedData.getUsageInfo().getOfferUsageInfoList().get(0).getUsagePercentText() : buildPercentSpan((int) sharedData.getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsagePercent()));

        pieChart.setCenterTextSize(18f);
        pieChart.getLegend().setEnabled(false);


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSelectionShift(5);

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : coloredItems) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(labels, dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Value text size 0 hides the percent numbers on the slices, so only the center text is
        // visible.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // These calls repeat the earlier size and color settings after the data is set; the size
        // 16 given here replaces the earlier 18.
        pieChart.setCenterTextSize(16f);
        pieChart.setCenterTextColor(getContext().getResources().getColor(R.color.white));

        // Clears any selected slice so a redrawn chart does not keep an old highlight.
        pieChart.highlightValues((Highlight[]) null);
        pieChart.invalidate();

    }

    /**
     * Chooses the layout from isHouseHolder and fills only the views of that layout from offer 0
     * of the usage info. It builds the list of slice values for setupPieChart and ends with
     * animateChartIn. sharedData is assigned first, because setupPieChart and animateChartIn both
     * read it.
     */
    private void bindUsageData(DecryptionResultModel model) {

        List<Integer> items = new ArrayList<>();
        String centerAmountTxt;
        String offerNameTxt;

        sharedData = model.getData();
        if (model.getData().isHouseHolder()) {

            singleMemberScroll.setVisibility(View.GONE);
            multiMemberScroll.setVisibility(View.VISIBLE);

            //set usage data in UI

            planNameText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getOfferName());
            // Every offer field comes from element 0 of the offer list; any other offers in the
            // response are not shown.
            planPriceText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getInitialAmountText());
            planUsageText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getStartDate());
            planValidityText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getEndDate());
            planDetailText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getUsedAmountText());
            planUnusedSummaryText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getUnusedAmountText2());
            planUnusedAmountText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getUnusedAmountText());
            // The same member count fills two string resources, each used as a format pattern with
            // the count as its argument.
            memberCountText.setText(String.format(getActivity().getResources().getString(R.string.general_member), model.getData().getNumberOfMembers()));
            peopleCountText.setText(String.format(getActivity().getResources().getString(R.string.general_people), model.getData().getNumberOfMembers()));

            // This size is the number of member usage rows, which can differ from
            // getNumberOfMembers used in the two lines above.
            int size = model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().size();

            // one label per member, up to five
            firstMemberLabel.setVisibility(View.GONE);
            // All five labels are hidden first so a reload with fewer members does not leave old
            // labels visible. A size of 0, or more than 5, matches no branch below and leaves all
            // five hidden.
            secondMemberLabel.setVisibility(View.GONE);
            thirdMemberLabel.setVisibility(View.GONE);
            fourthMemberLabel.setVisibility(View.GONE);
            fifthMemberLabel.setVisibility(View.GONE);
            if (size == 1) {
                firstMemberLabel.setVisibility(View.VISIBLE);
            } else if (size == 2) {
                firstMemberLabel.setVisibility(View.VISIBLE);
                secondMemberLabel.setVisibility(View.VISIBLE);
            } else if (size == 3) {
                firstMemberLabel.setVisibility(View.VISIBLE);
                secondMemberLabel.setVisibility(View.VISIBLE);
                thirdMemberLabel.setVisibility(View.VISIBLE);
            } else if (size == 4) {
                firstMemberLabel.setVisibility(View.VISIBLE);
                secondMemberLabel.setVisibility(View.VISIBLE);
                thirdMemberLabel.setVisibility(View.VISIBLE);
                fourthMemberLabel.setVisibility(View.VISIBLE);
            } else if (size == 5) {
                firstMemberLabel.setVisibility(View.VISIBLE);
                secondMemberLabel.setVisibility(View.VISIBLE);
                thirdMemberLabel.setVisibility(View.VISIBLE);
                fourthMemberLabel.setVisibility(View.VISIBLE);
                fifthMemberLabel.setVisibility(View.VISIBLE);
            }
            // Rebuilds the member list and sets the add-member button state before the chart is
            // drawn.
            setupMemberList(model);

            // The first slice is the unused amount and each member's used amount follows in list
            // order. For unused 500 and members using 200 and 300 the slices are [500, 200, 300].
            // The int casts truncate any fraction.
            items.add((int) model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getUnusedAmount());
            for (MemberUsagesItem usage : model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages()) {
                items.add((int) usage.getUsedAmount());
            }

            setupPieChart(multiMemberChart, items);
        } else {
            // Single-member branch: all figures come from member 0 of offer 0.
            multiMemberScroll.setVisibility(View.GONE);
            singleMemberScroll.setVisibility(View.VISIBLE);

            //set usage data in UI
            singleUserNameText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getOfferName());

            //calc to find the rest amount
            float restAmount = (float) (model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsageLimit() - model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsedAmount());

            // Both strings show the same rest amount with two decimals. For a limit of 1024 and a
            // used amount of 256.5, restAmount is 767.5 and is shown as 767.50.
            centerAmountTxt = String.format("مانده: %.2f مگابایت", restAmount);
            offerNameTxt = String.format("%.2f مگابایت", restAmount);

            singleUsageAmountText.setText(centerAmountTxt);
            singleMemberNameText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsageLimitText());
            offerPriceText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getEndDate());
            offerTitleText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getUsedAmountText());
            singleMemberStatusText.setText(model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsedAmountText());
            usageRemainingText.setText(offerNameTxt);

            // Two slices: remaining percent, then used percent. A used percent of 29.9 is cut to
            // 29, which gives [71, 29]; the subtraction runs before the cast, so 100 - 29.9 is
            // 70.1 and becomes 70.
            items.add((int) (100 - sharedData.getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsagePercent()));
            items.add((int) sharedData.getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages().get(0).getUsagePercent());

            setupPieChart(singleMemberChart, items);
        }

        animateChartIn();
    }

    /**
     * The dialog cannot be cancelled with back or by touching outside it, so only the close area,
     * yes or no dismisses it. Yes starts deleteMember with the row's mobile number and dismisses
     * at once, without waiting for the response.
     */
    private void showDeleteMemberDialog(MemberUsagesItem item) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_confirm);

        RelativeLayout rLayout = dialog.findViewById(R.id.r_layout_dialog_confirm_close);
        rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView title = dialog.findViewById(R.id.txt_dialog_confirm);
        title.setText(getString(R.string.delete_member_notif));

        View yesButton = dialog.findViewById(R.id.btn_dialog_confirm_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMember(sessionToken, userMsisdn, packageCode, item.getMobile());
                dialog.dismiss();
            }
        });

        View noButton = dialog.findViewById(R.id.btn_dialog_confirm_no);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The entry animation runs on the close area after show, once the dialog's views are
        // attached.
        YoYo.with(Techniques.RotateIn)
                .duration(450)
                .playOn(rLayout);
    }

    /**
     * Turns a used percent into the remaining percent placed after a percent sign, with a text
     * line below it. The 1.5x size span covers the whole string, both lines. For 40, the first
     * line is "%60".
     */
    private SpannableString buildPercentSpan(int percent) {
        String a = String.valueOf(100 - percent);
        SpannableString ss1 = new SpannableString("%" + a + "\n" + "مانده");
        ss1.setSpan(new RelativeSizeSpan(1.5f), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    /**
     * Sets the same visibility as bindUsageData and plays a 350 ms slide-in on whichever scroll
     * view is shown; it reads sharedData, so it only works after bindUsageData has set it.
     */
    private void animateChartIn() {
        if (sharedData.isHouseHolder()) {
            YoYo.with(Techniques.SlideInUp)
                    .duration(350)
                    .playOn(multiMemberScroll);
            singleMemberScroll.setVisibility(View.GONE);
            multiMemberScroll.setVisibility(View.VISIBLE);
        } else {
            YoYo.with(Techniques.SlideInUp)
                    .duration(350)
                    .playOn(singleMemberScroll);
            multiMemberScroll.setVisibility(View.GONE);
            singleMemberScroll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Needs sharedData, because the dialog gets its member traffic limit data from it, so calling
     * this before a successful fetch fails.
     */
    void showAddMemberDialog(View v) {
        final AddMemberDialog dialog = new AddMemberDialog(getActivity(), sharedData.getFamilyPlanMemberTrafficLimitDto());
        dialog.setCancelable(true);
        dialog.show();

        // reload the report once a member has been added
        dialog.setOnDismissListener((dialogInterface) -> {
            if (dialog.added) {
                fetchUsageData(sessionToken, userMsisdn, packageCode);
            }
        });
    }

    /**
     * Shows every member usage row of offer 0 through a fresh adapter with this fragment as its
     * delete listener. The add button is greyed and disabled when the row count equals
     * getNumberOfMembers plus one. For example, 3 members and 4 rows disables it, while 3 rows
     * keeps it enabled and orange.
     */
    public void setupMemberList(DecryptionResultModel model) {
        memberList.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<MemberUsagesItem> users = model.getData().getUsageInfo().getOfferUsageInfoList().get(0).getMemberUsages();

        adapter = new ShareDataPackageUserAdapter(getActivity(), users, this);
        memberList.setAdapter(adapter);
        if ((model.getData().getNumberOfMembers() + 1) == users.size()) {
            submitButton.setBackground(getActivity().getResources().getDrawable(R.drawable.layout_button_box_gray));
            submitButton.setTextColor(getActivity().getResources().getColor(R.color.dark_gray_2));
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
            submitButton.setBackground(getActivity().getResources().getDrawable(R.drawable.layout_button_box_orange));
            submitButton.setTextColor(getActivity().getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onDeleteMember(MemberUsagesItem item) {
        showDeleteMemberDialog(item);
    }

    /**
     * Shows the spinner until the response or failure arrives. Only return code "0" redraws the
     * report; "-1005" opens a message dialog with false and "back", "-614" and "-641" lead to
     * logoutAndRedirect, and any other code shows the server message as info. A transport error
     * goes to ErrorHandle. The spinner is hidden on every path.
     */
    public void fetchUsageData(String sessionToken, String userMsisdn, String packageCode) {

        loadingView.setVisibility(View.VISIBLE);

        cancelCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                loadingView.setVisibility(View.GONE);

                switch (model.getReturnCode()) {
                    case "0":
                        bindUsageData(model);
                        break;
                    case "-1005":
                        ResultDialog.showMessage(getActivity(), model.getMessage(), false, "back");
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError e) {
                loadingView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(e);
            }
        };
        Application.getRestClient().getServiceApi().getFamilyPlanUsage(sessionToken, userMsisdn, packageCode, cancelCallback);
    }

    /**
     * Same flow as fetchUsageData for the delete call. On "0" it shows the server message and then
     * fetches the report again so the chart and list drop the removed member. Other codes only
     * show a message or log out, and leave the report as it is.
     */
    public void deleteMember(String sessionToken, String userMsisdn, String packageCode, String memberMsisdn) {

        loadingView.setVisibility(View.VISIBLE);

        cancelCallback = new RetrofitCancelCallBack<DecryptionResultModel>() {
            @Override
            protected void handleResult(DecryptionResultModel model, Response response) {
                loadingView.setVisibility(View.GONE);

                switch (model.getReturnCode()) {
                    case "0":
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        // The session token is read from the field, while the number and package
                        // code are this method's parameters, which hide the fields of the same
                        // name.
                        fetchUsageData(ServiceReportSharedDataPackageFragment.this.sessionToken, userMsisdn, packageCode);
                        break;
                    case "-614":
                    case "-641":
                        Application.logoutAndRedirect(model.getMessage());
                        break;
                    default:
                        ResultDialog.showInfo(getActivity(), model.getMessage());
                        break;
                }
            }

            @Override
            protected void handleFailure(RetrofitError e) {
                loadingView.setVisibility(View.GONE);
                ErrorHandle errorHandle = new ErrorHandle();
                errorHandle.handleError(e);
            }
        };
        Application.getRestClient().getServiceApi().deleteGroupMember(sessionToken, userMsisdn, packageCode, memberMsisdn, cancelCallback);
    }


    //region #method loadReport
    void loadReport() {
        // Passes a string resource, a fixed key and SimType.GENERAL to the base class's
        // showMessage.
        showMessage(R.string.report_shared_data_package, "a93", SimType.GENERAL);
    }
    //endregion

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is cast to CoordinatorLayout, so the layout's top element must be one.
        CoordinatorLayout root = (CoordinatorLayout) inflater.inflate(R.layout.fragment_report_share_data_package_host, container, false);
        // Injection runs before loadingView is used below.
        ButterKnife.inject(this, root);
        // A FadingCircle drawable serves as the spinner shown during each request.
        FadingCircle circle = new FadingCircle();
        loadingView.setIndeterminateDrawable(circle);
        sessionToken = Application.getUserType();
        userMsisdn = Application.getPhoneNumber();
        packageCode = Application.getOperatorName();
        // The first fetch starts while the view is being created; its result arrives later through
        // the callback, which fills the views.
        fetchUsageData(sessionToken, userMsisdn, packageCode);

        // The fragment's class name is passed to setRbtSelection here; onResume reads
        // Application.rbtSelection for screen tracking.
        Application.setRbtSelection("ServiceReportSharedDataPackageFragment");

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancelCallback != null)
            cancelCallback.setCancelled(true);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Application.trackScreen((Application.rbtSelection));
    }
}

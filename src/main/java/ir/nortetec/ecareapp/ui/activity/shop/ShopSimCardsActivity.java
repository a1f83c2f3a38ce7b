/*
 * Shows the shop's SIM card plans in three vertical lists (postpaid, prepaid and special) and
 * opens BuySimCardActivity when a plan is activated. onCreate copies the SIM card entries from the
 * app-wide config held by MciApp.instance and sorts each into one of the three plan lists by
 * matching its id against a fixed set of nine ids. It then gives each list to a
 * SimCardPlansAdapter tagged with its SimType, with this activity as the listener. When onActivate
 * is called, the activity looks up the plan's title in the list for that type and passes the id,
 * type and title to the purchase screen.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.shop.SimPlansModel;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.SimCardPlansAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

/**
 * Serves as the ActivationListener for all three adapters and as the click handler for the toolbar
 * back button bound by ButterKnife.
 */
public class ShopSimCardsActivity extends BaseActivity implements View.OnClickListener, ActivationListener {
    public static final String TAG = ShopSimCardsActivity.class.getName();

    @BindView(R.id.post_paid_sim_cards_rv_shop_sim_cards_activity)
    public RecyclerView postPaidRv;

    @BindView(R.id.pre_paid_sim_cards_rv_shop_sims_cards_activity)
    public RecyclerView prePaidRv;

    @BindView(R.id.special_sim_plans_rv_shop_sim_card_activity)
    public RecyclerView specialsRv;
    /**
     * Last type passed to onActivate; null until the first activation.
     */
    public SimType simType;

    @BindView(R.id.toolbar_title_tv_white_layout)
    public TextView titleTv;
    /**
     * Filled only in onCreate and read by onActivate to find a plan's title; within each list,
     * plans keep the order of the config list.
     */
    public ArrayList<SimPlansModel> postPaidPlans = new ArrayList<>();
    public ArrayList<SimPlansModel> prePaidPlans = new ArrayList<>();
    public ArrayList<SimPlansModel> specialPlans = new ArrayList<>();
    /**
     * A copy of the config's SIM card list, so the sort loop iterates a list of its own.
     */
    public ArrayList<ConfigResult.Result.Data.Shop.Simcard> simCards = new ArrayList<>();

    @Override
    public void onActivate(Object simCard, Object simType) {
        String simCardId = (String) simCard;
        this.simType = (SimType) simType;
        Intent intent = new Intent(this, BuySimCardActivity.class);
        intent.putExtra("sim_card_id", simCardId);
        intent.putExtra("sim_type", this.simType);
        SimType selectedType = this.simType;
        StringBuilder sb = new StringBuilder();
        sb.append("navigateToBuySimCard: simplan : ");
        sb.append(this.simType);
        // With a null type no list is chosen, and the intent carries no sim_title.
        if (selectedType != null) {
            // Any type other than POSTPAID or PREPAID falls through to specialPlans.
            ArrayList<SimPlansModel> plans = selectedType == SimType.POSTPAID ? this.postPaidPlans
                    : selectedType == SimType.PREPAID ? this.prePaidPlans : this.specialPlans;
            for (SimPlansModel simPlansModel : plans) {
                // Each match overwrites the extra, so with duplicate ids the last matching plan's
                // title wins. If no plan matches, sim_title is absent.
                if (simPlansModel.getId().equals(simCardId)) {
                    intent.putExtra("sim_title", simPlansModel.getTitle());
                }
            }
        }
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.back_iv_white_toolbar})
    public void onClick(View view) {
        // Only the toolbar back button is bound to this method; the id check keeps any other
        // caller from triggering back navigation.
        if (view.getId() != R.id.back_iv_white_toolbar) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sim_cards);
        // Must follow setContentView, because the required views are looked up in the decor view
        // tree.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Assumes the config is already loaded; a null anywhere in this chain throws, and the
        // screen fails to open.
        this.simCards = new ArrayList<>(MciApp.instance.getConfigResult().getResult().getData().getShop().getSimcard());
        Iterator<ConfigResult.Result.Data.Shop.Simcard> it = this.simCards.iterator();
        while (it.hasNext()) {
            ConfigResult.Result.Data.Shop.Simcard next = it.next();
            String id = next.getId();
            // -1 marks an id outside the fixed set. The second switch has no case for it, so such
            // entries are skipped without notice.
            int planIndex = -1;
            // A switch on a String calls hashCode on it, so a null id throws NullPointerException.
            // The nine ids map to indexes 0 to 8: 0, 1 and 6 go to postpaid, 3, 7 and 8 to
            // prepaid, and 2, 4 and 5 to special.
            switch (id) {
                case "379fb46d-da09-4b6e-bde6-27b1886bf4a4":
                    planIndex = 0;
                    break;
                case "db5c81c4-0fec-407e-8703-6f5fb69a070c":
                    planIndex = 1;
                    break;
                case "2718d8f0-21bc-4d56-b6de-e112bf54be69":
                    planIndex = 2;
                    break;
                case "15800f1e-1859-47af-8924-f5f20c73264b":
                    planIndex = 3;
                    break;
                case "db5928fd-59bb-4d1a-82c9-6ccc61c93158":
                    planIndex = 4;
                    break;
                case "856ab241-839d-4264-bf60-64cd4e0c797b":
                    planIndex = 5;
                    break;
                case "f6852f4d-7927-46e0-bb71-572006e447b0":
                    planIndex = 6;
                    break;
                case "b39328b6-a894-4aa1-99a4-134c31b147fb":
                    planIndex = 7;
                    break;
                case "63ae73ab-bbb5-46ea-b5c4-78dfb33e85c8":
                    planIndex = 8;
                    break;
            }
            switch (planIndex) {
                case 0:
                    // The plan title joins the simcard name and type with one space, so simcard
                    // "X" and type "Y" give "X Y". The id stored is the same constant that
                    // matched, and a duplicate entry in the config is added twice.
                    this.postPaidPlans.add(new SimPlansModel("379fb46d-da09-4b6e-bde6-27b1886bf4a4", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 1:
                    this.postPaidPlans.add(new SimPlansModel("db5c81c4-0fec-407e-8703-6f5fb69a070c", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 2:
                    this.specialPlans.add(new SimPlansModel("2718d8f0-21bc-4d56-b6de-e112bf54be69", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 3:
                    this.prePaidPlans.add(new SimPlansModel("15800f1e-1859-47af-8924-f5f20c73264b", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 4:
                    this.specialPlans.add(new SimPlansModel("db5928fd-59bb-4d1a-82c9-6ccc61c93158", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 5:
                    next.getSimcardPrice();
                    this.specialPlans.add(new SimPlansModel("856ab241-839d-4264-bf60-64cd4e0c797b", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 6:
                    this.postPaidPlans.add(new SimPlansModel("f6852f4d-7927-46e0-bb71-572006e447b0", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 7:
                    this.prePaidPlans.add(new SimPlansModel("b39328b6-a894-4aa1-99a4-134c31b147fb", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
                case 8:
                    this.prePaidPlans.add(new SimPlansModel("63ae73ab-bbb5-46ea-b5c4-78dfb33e85c8", next.getSimcard() + " " + next.getType(), next.getWelcomePackage(), next.getDefaultCharge(), next.getJibBeJib()));
                    break;
            }
        }
        // Each adapter gets the same list object that onActivate later searches, so both work from
        // the same plans.
        this.postPaidRv.setAdapter(new SimCardPlansAdapter(SimType.POSTPAID, this, this.postPaidPlans));
        this.postPaidRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.prePaidRv.setAdapter(new SimCardPlansAdapter(SimType.PREPAID, this, this.prePaidPlans));
        this.prePaidRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.specialsRv.setAdapter(new SimCardPlansAdapter(SimType.SPECIAL, this, this.specialPlans));
        this.specialsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        applyHomeStatusBarColor();
        this.titleTv.setText(getString(R.string.buy_sim));
    }
}

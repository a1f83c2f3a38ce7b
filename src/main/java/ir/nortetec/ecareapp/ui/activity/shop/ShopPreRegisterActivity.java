/*
 * Collects three purchase choices for a SIM card: whether the user already has a SIM, where it is
 * activated (home or shop), and where the profile details come from. It then either sends a
 * pre-register request or opens the profile completion screen. Each tap pushes its choice onto
 * that choice's own stack and repaints the matching icons; only the top of each stack is ever
 * read, so the top acts as the current choice. Choosing a SIM status clears the other two stacks,
 * so the user must pick them again. onCreate loads the saved user profile and the SIM card extras,
 * and fills the price, type and number from the matching config entry.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.profile.UserProfile;
import ir.nortetec.ecareapp.data.model.shop.PreRegisterRequestBody;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Stack;

import androidx.core.content.ContextCompat;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.repository.AclRepository;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.PreRegisterRequest;
import ir.nortetec.ecareapp.ui.model.shop.DeliveryType;
import ir.nortetec.ecareapp.ui.model.shop.InfoSourceType;
import ir.nortetec.ecareapp.ui.model.shop.SimStatus;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.utils.CommonUtils;

public class ShopPreRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fully qualified class name, sent with each logged click as the screen it came from.
     */
    public static final String CLASS_NAME = ShopPreRegisterActivity.class.getName();

    @BindView(R.id.toolbar_title_tv)
    public TextView title;

    @BindView(R.id.activate_in_home_iv_shop_pre_register_activity)
    public ImageView activateInHomeIv;
    @BindView(R.id.activate_in_office_hint_iv_shop_pre_register_activity)
    public ImageView activateInOfficeIv;
    @BindView(R.id.complete_info_iv_shop_pre_register_activity)
    public ImageView completeProfileIv;
    @BindView(R.id.info_from_profile_iv_shop_pre_register_activity)
    public ImageView infoFromProfileIv;
    @BindView(R.id.no_sim_card_iv_shop_pre_register_activity)
    public ImageView userDoesNotHaveAnySimCardIv;
    @BindView(R.id.user_has_sim_card_iv_shop_pre_register_activity)
    public ImageView userHasSimCardIv;


    @BindView(R.id.activate_in_home_tv_shop_pre_register_activity)
    public TextView activateInHomeTv;
    @BindView(R.id.activate_in_office_hint_tv_shop_pre_register_activity)
    public TextView activateInOfficeTv;
    @BindView(R.id.complete_info_tv_shop_pre_register_activity)
    public TextView completeProfileTv;
    @BindView(R.id.info_from_profile_tv_shop_pre_register_activity)
    public TextView infoFromProfileTv;
    @BindView(R.id.sim_card_no_shop_tv_shop_pre_register_activity)
    public TextView simCardNumberTv;
    @BindView(R.id.amount_tv_shop_pre_register_activity)
    public TextView amountTv;
    @BindView(R.id.sim_type_tv_shop_pre_register_activity)
    public TextView simTypeTv;

    public Unbinder unbinder;

    /**
     * Loaded once in onCreate from PreferenceStore; isProfileComplete reads it without a null
     * check, so the submit paths that check completeness need it and its attributes to be
     * non-null.
     */
    public UserProfile.Result.Data userProfile;

    /**
     * Read from the launching intent's extras: simCardId selects the config entry shown on screen,
     * simCardNo is displayed as it is, and simProductId goes into the pre-register request.
     */
    public String simCardId;
    public String simCardNo;
    public String simProductId;

    /**
     * Each tap pushes, so repeated taps stack duplicates, and only peek is used. simStatusStack is
     * never cleared, while the other two stacks are cleared whenever the SIM status changes.
     */
    public Stack<SimStatus> simStatusStack = new Stack<>();
    public Stack<DeliveryType> deliveryTypeStack = new Stack<>();
    public Stack<InfoSourceType> infoSourceStack = new Stack<>();

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True only when all eleven fields are non-null, and an empty string counts as filled. A
     * profile with every field set except a null birthPlace returns false.
     */
    public final boolean isProfileComplete() {
        return !(
                userProfile.getFirstName() == null
                        || userProfile.getLastName() == null
                        || userProfile.getAttributes().getFatherName() == null
                        || userProfile.getAttributes().getGender() == null
                        || userProfile.getAttributes().getBirthDate() == null
                        || userProfile.getAttributes().getNationalCode() == null
                        || userProfile.getAttributes().getSsn() == null
                        || userProfile.getAttributes().getPostalCode() == null
                        || userProfile.getAttributes().getHomePhoneNumber() == null
                        || userProfile.getAttributes().getIssuePlace() == null
                        || userProfile.getAttributes().getBirthPlace() == null);
    }

    public final void updateSimStatusViews() {
        // Nothing is repainted until a SIM status has been chosen. HAS re-enables the home
        // activation and profile options that NOT_HAVE disabled, and paints them black.
        if (!simStatusStack.isEmpty()) {
            switch (simStatusStack.peek()) {
                case HAS:
                    userHasSimCardIv.setImageResource(R.drawable.succesful);
                    userDoesNotHaveAnySimCardIv.setImageResource(R.drawable.circle_black);
                    activateInHomeIv.setImageResource(R.drawable.circle_black);
                    activateInHomeTv.setTextColor(ContextCompat.getColor(this, R.color.header_color_text));
                    infoFromProfileTv.setTextColor(ContextCompat.getColor(this, R.color.header_color_text));
                    infoFromProfileIv.setImageResource(R.drawable.circle_black);
                    infoFromProfileIv.setEnabled(true);
                    activateInHomeIv.setEnabled(true);
                    break;

                case NOT_HAVE:
                    userDoesNotHaveAnySimCardIv.setImageResource(R.drawable.succesful);
                    userHasSimCardIv.setImageResource(R.drawable.circle_black);

                    // Posted rather than set directly: resetSelectionViews, which runs just before
                    // this, posts circle_black for these same icons, and posting after it makes
                    // the grey icon the last one applied. A direct call here would be overwritten
                    // by that queued black.
                    activateInHomeIv.post(() -> activateInHomeIv.setImageResource(R.drawable.circle_grey));
                    activateInHomeTv.setTextColor(ContextCompat.getColor(this, R.color.grey_100));
                    infoFromProfileTv.setTextColor(ContextCompat.getColor(this, R.color.grey_100));
                    infoFromProfileIv.post(() -> infoFromProfileIv.setImageResource(R.drawable.circle_grey));
                    // A disabled view performs no click, so HOME delivery and USE_MCI_PROFILE
                    // cannot be chosen through these icons while NOT_HAVE is the current status.
                    infoFromProfileIv.setEnabled(false);
                    activateInHomeIv.setEnabled(false);

                    break;
            }
        }
    }

    /**
     * Peeks both stacks without an empty check, so a SIM status and a delivery type must already
     * be chosen, as the submit branch ensures. Both enums travel as intent extras, and the
     * info-source choice is not passed on.
     */
    public final void navigateToCompleteProfile() {
        // Debug messages that are built but not logged
        new StringBuilder("navigateToCompleteUserProfile: simcards  ").append(simStatusStack.peek()).toString();
        new StringBuilder("navigateToCompleteUserProfile: delivery : ").append(deliveryTypeStack.peek()).toString();

        Intent profileCompletionIntent = new Intent(this, ShopProfileCompletionActivity.class);
        profileCompletionIntent.putExtra("user_sim_card_status", simStatusStack.peek());
        profileCompletionIntent.putExtra("delivery_type", deliveryTypeStack.peek());
        startActivity(profileCompletionIntent);
    }

    /**
     * Clears the delivery and info-source choices, paints their four icons black and sets their
     * labels to the header color. The icon changes are posted to run later on the main thread,
     * while the text colors apply at once.
     */
    public final void resetSelectionViews() {
        deliveryTypeStack.clear();
        infoSourceStack.clear();
        activateInHomeIv.post(() -> activateInHomeIv.setImageResource(R.drawable.circle_black));
        activateInOfficeIv.post(() -> activateInOfficeIv.setImageResource(R.drawable.circle_black));
        infoFromProfileIv.post(() -> infoFromProfileIv.setImageResource(R.drawable.circle_black));
        completeProfileIv.post(() -> completeProfileIv.setImageResource(R.drawable.circle_black));
        activateInHomeTv.setTextColor(ContextCompat.getColor(this, R.color.header_color_text));
        activateInOfficeTv.setTextColor(ContextCompat.getColor(this, R.color.header_color_text));
        infoFromProfileTv.setTextColor(ContextCompat.getColor(this, R.color.header_color_text));
        completeProfileTv.setTextColor(ContextCompat.getColor(this, R.color.header_color_text));
    }

    /**
     * Reads the top of deliveryTypeStack without a guard; it is called only right after a push, so
     * the stack is not empty. Choosing SHOP while NOT_HAVE is current keeps the home icon grey and
     * disabled; while HAS is current it paints the home icon black.
     */
    public final void updateActivationTypeViews() {
        switch (deliveryTypeStack.peek()) {
            case SHOP:
                activateInOfficeIv.setImageResource(R.drawable.succesful);
                if (!simStatusStack.isEmpty()) {
                    if (simStatusStack.peek().equals(SimStatus.NOT_HAVE)) {
                        activateInHomeIv.setImageResource(R.drawable.circle_grey);
                        activateInHomeIv.setEnabled(false);
                    } else {
                        activateInHomeIv.setImageResource(R.drawable.circle_black);
                    }
                }
                break;

            case HOME:
                activateInHomeIv.setImageResource(R.drawable.succesful);
                activateInOfficeIv.setImageResource(R.drawable.circle_black);
                break;
        }
    }

    /**
     * Works like updateActivationTypeViews for the info source: it is called only right after a
     * push, and COMPLETE_PROFILE keeps the profile option grey and disabled while NOT_HAVE is the
     * current SIM status.
     */
    public final void updateInfoSourceViews() {
        switch (infoSourceStack.peek()) {
            case COMPLETE_PROFILE:
                completeProfileIv.setImageResource(R.drawable.succesful);
                if (!simStatusStack.isEmpty()) {
                    if (simStatusStack.peek().equals(SimStatus.NOT_HAVE)) {
                        infoFromProfileIv.setImageResource(R.drawable.circle_grey);
                        infoFromProfileIv.setEnabled(false);
                    } else {
                        infoFromProfileIv.setImageResource(R.drawable.circle_black);
                    }
                }
                break;
            case USE_MCI_PROFILE:
                infoFromProfileIv.setImageResource(R.drawable.succesful);
                completeProfileIv.setImageResource(R.drawable.circle_black);
                break;
        }
    }

    @Override
    @OnClick({R.id.toolbar_back_iv, R.id.no_sim_card_iv_shop_pre_register_activity, R.id.user_has_sim_card_iv_shop_pre_register_activity,
            R.id.activate_in_home_iv_shop_pre_register_activity, R.id.activate_in_office_hint_iv_shop_pre_register_activity,
            R.id.complete_info_iv_shop_pre_register_activity, R.id.info_from_profile_iv_shop_pre_register_activity,
            R.id.submit_btn_shop_pre_register_activity})
    public void onClick(View view) {

        // Logged for every tap, including back and submit, before the choice is recorded.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), CLASS_NAME));

        switch (view.getId()) {
            case R.id.toolbar_back_iv:
                onBackPressed();
                break;
            case R.id.no_sim_card_iv_shop_pre_register_activity:
                simStatusStack.push(SimStatus.NOT_HAVE);
                // The reset comes before the repaint, so the posted reset icons are queued ahead
                // of any grey icons that updateSimStatusViews posts.
                resetSelectionViews();
                updateSimStatusViews();
                break;
            case R.id.user_has_sim_card_iv_shop_pre_register_activity:
                simStatusStack.push(SimStatus.HAS);
                resetSelectionViews();
                updateSimStatusViews();
                break;
            case R.id.activate_in_home_iv_shop_pre_register_activity:
                deliveryTypeStack.push(DeliveryType.HOME);
                updateActivationTypeViews();
                break;
            case R.id.activate_in_office_hint_iv_shop_pre_register_activity:
                deliveryTypeStack.push(DeliveryType.SHOP);
                updateActivationTypeViews();
                break;
            case R.id.complete_info_iv_shop_pre_register_activity:
                infoSourceStack.push(InfoSourceType.COMPLETE_PROFILE);
                updateInfoSourceViews();
                break;
            case R.id.info_from_profile_iv_shop_pre_register_activity:
                infoSourceStack.push(InfoSourceType.USE_MCI_PROFILE);
                updateInfoSourceViews();
                break;
            case R.id.submit_btn_shop_pre_register_activity:
                // The checks run in the order SIM status, delivery type, info source, and the
                // first one missing decides the error shown. With all three chosen, NOT_HAVE
                // always opens profile completion, HAS with COMPLETE_PROFILE opens it too, and HAS
                // with USE_MCI_PROFILE depends on the delivery type below.
                if (!simStatusStack.isEmpty()) {
                    if (!deliveryTypeStack.isEmpty()) {
                        if (!infoSourceStack.isEmpty()) {
                            switch (simStatusStack.peek()) {
                                case HAS:
                                    switch (infoSourceStack.peek()) {

                                        case USE_MCI_PROFILE:
                                            switch (deliveryTypeStack.peek()) {
                                                case HOME:
                                                    // Only HAS + USE_MCI_PROFILE + HOME with a complete
                                                    // profile sends the pre-register request. It is
                                                    // created, subscribed and retried (2 attempts, 2000
                                                    // ms apart) on one scheduler, then observed on
                                                    // the main thread.
                                                    if (isProfileComplete()) {

                                                        AclRepository aclRepository = DataManager.getInstance().getAclRepository();
                                                        // Single.fromCallable defers the PreRegisterRequest
                                                        // call until subscription; of the intent extras,
                                                        // only simProductId is sent.
                                                        Single<ResultWithOutData> preRegisterRequest = Single.fromCallable(new PreRegisterRequest(aclRepository, simProductId,
                                                                true, DeliveryType.HOME.toString(), new PreRegisterRequestBody()));
                                                        Scheduler scheduler = Schedulers.io();
                                                        // the number is kept for the user, or why not
                                                        DisposableSingleObserver<ResultWithOutData> preRegisterObserver = new DisposableSingleObserver<ResultWithOutData>() {
                                                            @Override
                                                            public void onSuccess(ResultWithOutData result) {
                                                                // Shows a snackbar only; the stacks and the screen
                                                                // stay as they are.
                                                                showSuccessSnackbar(getString(R.string.pre_register_done));
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                showErrorMessage(e);
                                                            }
                                                        };
                                                        // observeOn(mainThread) is applied last, so both
                                                        // snackbar callbacks run on the main thread whatever
                                                        // scheduler the retry and the error mapping leave
                                                        // the result on.
                                                        CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(preRegisterRequest.subscribeOn(scheduler), scheduler)
                                                                .onErrorResumeNext(new ProfileMapper<>(aclRepository)), scheduler)
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(preRegisterObserver);
                                                        // Each submit that reaches this point adds its own
                                                        // observer, next to those from earlier submits.
                                                        disposables.add(preRegisterObserver);

                                                    } else {

                                                        showErrorSnackbar(getString(R.string.complete_profile));

                                                    }
                                                    break;

                                                case SHOP:
                                                    // With SHOP delivery, the only feedback is the
                                                    // complete-profile error, shown when the profile is
                                                    // incomplete.
                                                    if (!isProfileComplete()) {
                                                        showErrorSnackbar(getString(R.string.complete_profile));
                                                    }
                                                    break;
                                            }
                                            break;

                                        case COMPLETE_PROFILE:
                                            navigateToCompleteProfile();
                                            break;
                                    }
                                    break;


                                case NOT_HAVE:

                                    navigateToCompleteProfile();

                                    break;
                            }
                        } else showErrorSnackbar(getString(R.string.select_one_item_atleast));
                    } else showErrorSnackbar(getString(R.string.select_activation_type));
                } else showErrorSnackbar(getString(R.string.select_sim_state));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_purchase_info);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        title.setText(getString(R.string.purchase_info));

        // Reads the profile saved under USER_PROFILE as a UserProfile.Result.Data object.
        userProfile = PreferenceStore.getObject(this, PreferenceStore.PreferenceKey.USER_PROFILE, UserProfile.Result.Data.class);
        // getStringExtra returns null for any extra the launching intent did not include.
        simCardId = getIntent().getStringExtra("sim_card_id");
        simCardNo = getIntent().getStringExtra("sim_card_no");
        simProductId = getIntent().getStringExtra("sim_product_id");

        // The app config's shop SIM cards, copied into a new list.
        ArrayList<ConfigResult.Result.Data.Shop.Simcard> simCards =
                new ArrayList<>(MciApp.instance.getConfigResult().getResult().getData().getShop().getSimcard());

        for (ConfigResult.Result.Data.Shop.Simcard simCard : simCards) {
            // equals is called on the config id, so a null simCardId matches nothing and the views
            // keep their layout text; if several entries share the id, the last one's values
            // remain. The type line is the sim_card label followed by simcard, a space and type,
            // so the values X and Y show as the label and then "X Y".
            if (simCard.getId().equals(simCardId)) {
                simTypeTv.setText(getString(R.string.sim_card).concat(simCard.getSimcard()).concat(" ").concat(simCard.getType()));
                amountTv.setText(simCard.getSimcardPrice());
                simCardNumberTv.setText(simCardNo);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

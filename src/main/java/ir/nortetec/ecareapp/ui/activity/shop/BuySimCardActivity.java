/*
 * Searches free numbers for one SIM card product. onCreate reads the product id, title and type
 * from the intent, loads prefix data into plans, and fills the price, welcome lines and
 * description from the config entry with that id. It then fetches a captcha. The two pickers set
 * preCode and startNumber. Once both are set, the search button is tinted, and each later pick
 * fetches a new captcha. A search sends the product, prefix, start digits, type, captchaId and
 * typed answer. It lists the numbers found, and a pick opens ShopPreRegisterActivity. Every
 * request shares disposables, which onDestroy releases.
 */
package ir.nortetec.ecareapp.ui.activity.shop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;
import ir.nortetec.ecareapp.data.model.shop.CaptchaResult;
import ir.nortetec.ecareapp.data.model.shop.PrefixResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.adapter.shop_adapters.SimCardInBuyAdapter;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.data.mapper.ProfileMapper;
import ir.nortetec.ecareapp.data.api.CaptchaSource;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.PrefixSource;
import ir.nortetec.ecareapp.data.api.SimCardSearchSource;
import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.data.model.shop.SimCardNumbersResult;
import ir.nortetec.ecareapp.ui.fragment.GeneralMessageBottomSheet;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.helper.NumberSelectionDialog;
import ir.nortetec.ecareapp.helper.PreCodeSelectionDialog;

public class BuySimCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Class name sent as the screen name with each logged click.
     */
    public static final String TAG = BuySimCardActivity.class.getName();

    /**
     * The chosen prefix. It stays empty until the prefix picker returns one, and the search
     * requires it to be non-empty.
     */
    public String preCode = "";
    /**
     * The chosen start digits. They stay empty until the number picker returns them, and the
     * search requires them to be non-empty.
     */
    public String startNumber = "";
    /**
     * Product id from the intent. It selects the config entry and goes into both the search and
     * the pre-registration intent.
     */
    public String simCardId ;
    /**
     * Id of the captcha on screen. It is replaced on each successful captcha load so that it
     * matches the image.
     */
    public String captchaId = "";

    public CompositeDisposable disposables = new CompositeDisposable();
    public Unbinder unbinder;
    /**
     * Prefix data passed to both picker dialogs. It stays empty until the prefix request succeeds.
     */
    public ArrayList<PrefixResult.Result.Data> plans = new ArrayList<>();

    /**
     * True until both pickers have a value for the first time. It decides whether completing a
     * selection fetches a new captcha.
     */
    public boolean firstSelection = true;

    /**
     * Copy of the config's SIM card list, searched by simCardId in onCreate.
     */
    public ArrayList<ConfigResult.Result.Data.Shop.Simcard> simCards = new ArrayList<>();
    /**
     * Lines for the recycler view. Each is a config value with a label string appended.
     */
    public ArrayList<String> welcomeItems = new ArrayList<>();
    @BindView(R.id.sim_card_info_buy_sim_card_activity)
    public RecyclerView recyclerView;
    @BindView(R.id.pre_code_tv_buy_sim_card_activity)
    public TextView preCodeTv;
    @BindView(R.id.number_tv_buy_sim_card_activity)
    public TextView startNumberTv;
    @BindView(R.id.title_tv_buy_sim_card_activity)
    public TextView titleTv;
    @BindView(R.id.captcha_buy_sim_card_activity)
    public ImageView captchaIv;
    @BindView(R.id.captcha_et_buy_sim_card_activity)
    public EditText editText;
    @BindView(R.id.search_sims_btn_buy_sim_activity)
    public LoadingButton loadingButton;
    @BindView(R.id.sim_amount_buy_sim_card_activity)
    public TextView simAmount;
    @BindView(R.id.details_tv_buy_sim_card_activity)
    public TextView moreDetails;
    /**
     * Type from the intent. The search request receives it as toString.
     */
    public SimType simType;

    public final void requestCaptcha() {
        // loads a new captcha image and keeps its id for the search request
        CompositeDisposable compositeDisposable = disposables;
        RequestFactory shopRepository = DataManager.getInstance().getRequestFactory();
        // The callable runs on the io scheduler, and errors pass through ProfileMapper via
        // onErrorResumeNext. The chain is wrapped by CommonUtils.retryWithDelayOn with 2 and 2000
        // on io, and results are observed on the main thread because they set the image view.
        Single<CaptchaResult> captchaSingle = Single.fromCallable(new CaptchaSource(shopRepository));
        Scheduler io = Schedulers.io();
        Single<CaptchaResult> credit = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(captchaSingle.subscribeOn(io), io).onErrorResumeNext(new ProfileMapper(shopRepository)), io)
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<CaptchaResult> captchaObserver = new DisposableSingleObserver<CaptchaResult>() {
            @Override
            public void onSuccess(CaptchaResult captchaResult) {
                String base64 = captchaResult.getResult().getData().getImage().split("base64,")[1];
                // The image text must contain "base64,". The part after it is the Base64 payload
                // of a data URI, which is decoded to bytes and then to a Bitmap.
                byte[] decodedString = Base64.decode(captchaResult.getResult().getData().getImage().split("base64,")[1], Base64.DEFAULT);
                Bitmap captchaImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // captchaId changes only on success, so after a failed request the previous id and
                // image stay together.
                captchaId = captchaResult.getResult().getData().getId();

                captchaIv.setImageBitmap(captchaImage);

            }

            @Override
            public void onError(Throwable t) {
                // a failed captcha request is ignored
            }
        };
        credit.subscribe(captchaObserver);
        compositeDisposable.add(captchaObserver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sim_card);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        CompositeDisposable compositeDisposable = disposables;
        RequestFactory shopRepository = DataManager.getInstance().getRequestFactory();
        // Same chain as requestCaptcha: io scheduler, ProfileMapper on error, the CommonUtils
        // retry wrapper with 2 and 2000, then the main thread.
        Single<PrefixResult> prefixSingle = Single.fromCallable(new PrefixSource(shopRepository));
        Scheduler io = Schedulers.io();
        Single<PrefixResult> prefixes = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(prefixSingle.subscribeOn(io), io).onErrorResumeNext(new ProfileMapper(shopRepository)), io)
                .observeOn(AndroidSchedulers.mainThread());
        // the prefixes and start digits the pickers offer
        DisposableSingleObserver<PrefixResult> prefixObserver = new DisposableSingleObserver<PrefixResult>() {
            @Override
            public void onSuccess(PrefixResult result) {
                // Cleared first, so a later delivery replaces the list instead of appending to it.
                plans.clear();
                plans.addAll(result.getResult().getData());
            }

            @Override
            public void onError(Throwable e) {
                showErrorMessage(e);
            }
        };
        prefixes.subscribe(prefixObserver);
        compositeDisposable.add(prefixObserver);

        if(getIntent() != null){
            // A missing sim_card_id leaves simCardId null. Then no config entry matches, so the
            // price, welcome lines and description stay empty.
            simCardId = getIntent().getStringExtra("sim_card_id");
            titleTv.setText(getIntent().getStringExtra("sim_title"));
            simType = (SimType) getIntent().getSerializableExtra("sim_type");
        }

        // Reads the app-wide config held by MciApp.instance. It has to be loaded already, or this
        // chain of getters has nothing to read.
        simCards = new ArrayList<>(MciApp.instance.getConfigResult().getResult().getData().getShop().getSimcard());
        for(ConfigResult.Result.Data.Shop.Simcard simcard : simCards ){
            if(simcard.getId().equals(simCardId)){
                simAmount.setText(simcard.getSimcardPrice());
                // Example: a welcome package of "5GB" has length 3, which is more than 2, so it is
                // listed with the welcome_package label appended. Values of two characters or
                // fewer are skipped. A description of three characters or fewer leaves moreDetails
                // as the layout set it.
                if(simcard.getWelcomePackage().length() > 2){
                    welcomeItems.add(simcard.getWelcomePackage().concat(getString(R.string.welcome_package)));
                }
                if(simcard.getDefaultCharge().length() > 2){
                    welcomeItems.add(simcard.getDefaultCharge().concat(getString(R.string.initial_charge)));
                }
                if(simcard.getJibBeJib().length() > 2){
                    welcomeItems.add(simcard.getJibBeJib().concat(getString(R.string.jib_be_jib)));
                }
                if(simcard.getDescription().length() > 3){
                    moreDetails.setVisibility(View.VISIBLE);
                    moreDetails.setText(simcard.getDescription());
                }
            }
        }

        // The first captcha is fetched here, before the pickers are complete.
        requestCaptcha();
        this.applyStatusBarColor();

        // welcomeItems is already filled at this point, so the adapter gets the full list.
        recyclerView.setAdapter(new SimCardInBuyAdapter(welcomeItems));
        CommonUtils.setLinearLayoutManager(1, false, recyclerView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes disposables to BaseActivity's disposeSubscription, covering any prefix, captcha
        // or search request still running.
        disposeSubscription(disposables);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.back_rl_buy_sim_card_activity,
            R.id.numbers_ll_buy_sim_card_activity,
            R.id.pre_code_ll_buy_sim_card_activity,
            R.id.search_sims_btn_buy_sim_activity
    })
    public void onClick(View view) {
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()),TAG));

        switch (view.getId()) {
            case R.id.back_rl_buy_sim_card_activity:
                this.onBackPressed();
                break;
            case R.id.numbers_ll_buy_sim_card_activity:
                // The number dialog gets the prefix data and the current preCode. Its listener
                // receives the start digits as a String.
                new NumberSelectionDialog(this,
                        new AclSelectionListener() {
                            @Override
                            public void onAclSelected(Object start) {
                                startNumber = (String) start;
                                startNumberTv.setText(startNumber);
                                // Example: pick a prefix first, and nothing else happens because
                                // startNumber is empty. Then pick digits: the button is tinted, no
                                // captcha is fetched because firstSelection is true, and
                                // firstSelection becomes false. Any later pick of either value
                                // fetches a new captcha.
                                if (preCode.length() > 0) {
                                    loadingButton.setBackgroundColor(ContextCompat.getColor(BuySimCardActivity.this, R.color.brandDeepAccent));
                                    if(!firstSelection) {
                                        requestCaptcha();
                                    }
                                    firstSelection = false;
                                }
                            }
                        }, plans, preCode);

                break;
            case R.id.pre_code_ll_buy_sim_card_activity:
                new PreCodeSelectionDialog(this,
                        new AclSelectionListener() {
                            @Override
                            public void onAclSelected(Object prefix) {
                                preCode = (String) prefix;
                                preCodeTv.setText(preCode);
                                // Mirrors the number picker: it acts only once startNumber is set
                                // as well.
                                if (startNumber.length() > 0) {
                                    loadingButton.setBackgroundColor(ContextCompat.getColor(BuySimCardActivity.this, R.color.brandDeepAccent));
                                    if(!firstSelection) {
                                        requestCaptcha();
                                    }
                                    firstSelection = false;
                                }
                            }
                        }, plans);
                break;
            case R.id.search_sims_btn_buy_sim_activity:
                // All three inputs must be present and the captcha answer must be at least three
                // characters long. Otherwise the tap does nothing.
                if (preCode.length() > 0 && startNumber.length() > 0
                        && editText.getText().length() > 2) {
                    loadingButton.startLoading();
                    CompositeDisposable compositeDisposable = disposables;
                    RequestFactory shopRepository = DataManager.getInstance().getRequestFactory();
                    // The callable gets every search input, with the SIM type in its toString
                    // form.
                    Single searchSingle = Single.fromCallable(new SimCardSearchSource(shopRepository, simCardId, preCode, startNumber, simType.toString(), captchaId, editText.getText().toString()));
                    Scheduler io = Schedulers.io();
                    Single searchResult = CommonUtils.retryWithDelayOn(2, 2000, CommonUtils.applySchedulers(searchSingle.subscribeOn(io), io).onErrorResumeNext(new ProfileMapper(shopRepository)), io)
                            .observeOn(AndroidSchedulers.mainThread());
                    // Kept in disposables so onDestroy cancels a search that is still running.
                    // the free numbers found, or why none came (a wrong captcha gets a new one); a
                    // number picked goes on to its pre-registration
                    DisposableSingleObserver<SimCardNumbersResult> searchObserver = new DisposableSingleObserver<SimCardNumbersResult>() {
                        @Override
                        public void onSuccess(SimCardNumbersResult result) {
                            // The spinner stops on both outcomes before anything else happens.
                            loadingButton.stopLoading();
                            List<SimCardNumbersResult.Result.Data> found = result.getResult().getData();
                            if (found.isEmpty()) {
                                new GeneralMessageBottomSheet(BuySimCardActivity.this, getString(R.string.free_numbers), getString(R.string.no_free_number)).show();
                                return;
                            }
                            // Titles go into the dialog in list order, so the clicked index which
                            // points back to the same entry in found for its number and product
                            // id.
                            String[] numbers = new String[found.size()];
                            for (int i = 0; i < numbers.length; i++) numbers[i] = found.get(i).getTitle();
                            new AlertDialog.Builder(BuySimCardActivity.this)
                                    .setTitle(R.string.free_numbers)
                                    .setItems(numbers, (dialog, which) -> startActivity(new Intent(BuySimCardActivity.this, ShopPreRegisterActivity.class)
                                            .putExtra("sim_card_id", simCardId)
                                            .putExtra("sim_card_no", found.get(which).getTitle())
                                            .putExtra("sim_product_id", found.get(which).getProductId())))
                                    .show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure, not only a wrong answer, clears the typed text and
                            // fetches a fresh captcha. The next search then sends an id that
                            // matches the image on screen.
                            loadingButton.stopLoading();
                            showErrorMessage(e);
                            editText.setText("");
                            requestCaptcha();
                        }
                    };
                    searchResult.subscribe(searchObserver);
                    compositeDisposable.add(searchObserver);
                }
                break;
        }
    }

}

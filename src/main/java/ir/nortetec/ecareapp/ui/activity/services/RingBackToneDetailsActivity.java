/*
 * Shows one ring-back tone, lets the user preview its audio, share it as a signed link, and
 * activate or deactivate it on the subscriber's line. onCreate fills the screen from one of three
 * sources: a deep-link intent carrying a signed JWT, an inquiry Data object for the tone already
 * active, or a RingBackToneModel passed in directly. Each source ends by setting model, songName
 * and the button label. Playback goes through the static MusicPlayer, which is prepared in
 * onResume, toggled by the play button and reports back through onPlaybackProgress. Activation
 * passes through a confirmation bottom sheet into sendRbtRequest, whose success closes the screen
 * with RESULT_OK.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwt;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.RingBackToneModel;
import ir.nortetec.ecareapp.data.model.operator_service.RbtInquiryResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;

import ir.nortetec.ecareapp.data.api.RequestFactory;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.helper.MusicPlayer;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.common.ClubSubPage;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.DeviceUtils;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.utils.AppUtils;

/**
 * این اکتیویتی رو وقتی باز میکنیم که رینگ بک تون ها رو انتخاب کردیم و اطلاعاتیش رو میخواهیم ببینیم. حالا
 * یا میخواهیم به سرویس بیان و یا این که از چنگل سرویس در بیاییم.
 */
public class RingBackToneDetailsActivity extends BaseActivity implements MusicPlayer.ProgressListener {

    /**
     * Used as the screen name in every click logged by onClick.
     */
    public static final String TAG = RingBackToneDetailsActivity.class.getName();
    @BindView(R.id.bottom_rl_ring_back_tone_details_activity)
    public RelativeLayout bottomRl;
    @BindView(R.id.play_song_iv_ring_back_tone_details_activity)
    public ImageView playIv;
    @BindView(R.id.song_pb_ring_back_tone_details_activity)
    public ProgressBar songPb;
    @BindView(R.id.song_name_and_code_tv_ring_back_tone_details_activity)
    public TextView songNameAndCodeTv;
    @BindView(R.id.song_artist_tv_ring_back_tone_details_activity)
    public TextView songArtistTv;
    @BindView(R.id.song_cost_tv_ring_back_tone_details_activity)
    public TextView songCostTv;
    @BindView(R.id.song_activation_date_tv_ring_back_tone_details_activity)
    public TextView songActivationDateTv;
    @BindView(R.id.ring_back_tone_extra_info_ll_ring_back_tone_details_activity)
    public LinearLayout ringBackToneExtraInfoLin;
    @BindView(R.id.activate_or_deactivate_btn_ring_back_tone_details_activity)
    public LoadingButton activateOrDeactivateBtn;
    @BindView(R.id.song_cover_iv_ring_back_tone_details_activity)
    public ImageView songCoverIv;
    /**
     * Set by ButterKnife in onCreate and released in onDestroy after pending requests are
     * disposed.
     */
    public Unbinder unbinder;
    /**
     * The tone on screen. It stays null when the intent has an action other than
     * "deep_link_action", so onResume and the play button check it before use.
     */
    public RingBackToneModel model;
    /**
     * Only set on the active-tone path, where it is the source of every field copied into model.
     */
    public RbtInquiryResult.Result.Data rbtData;
    /**
     * Holds the observers created by sendRbtRequest so that onDestroy can cancel them all at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Local play flag, checked together with MusicPlayer.player.isPlaying() so a click pauses even
     * if the player's own state lags behind.
     */
    public boolean isPlaying = false;
    /**
     * Only used in the confirmation text; it stays empty if no fill path ran.
     */
    public String songName = "";
    /**
     * Chooses between the deactivate and activate flows in onClick. It is false on the deep-link
     * path because that path never reads the intent extra.
     */
    public boolean isActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_song_details);
        applyStatusBarColor();
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        ViewGroup.LayoutParams params = bottomRl.getLayoutParams();
        // Integer division happens before the multiplication, so the height is a floor of two
        // thirds. For example, 2400 px gives 800 * 2 = 1600, and 2401 px also gives 1600. The
        // value is written into the existing params object.
        params.height = ((Resources.getSystem().getDisplayMetrics().heightPixels / 3) * 2);

        // Any non-null action is treated as a possible deep link. An action other than
        // "deep_link_action" leaves the views and model untouched.
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals("deep_link_action")) {
                String token = getIntent().getStringExtra("deep_link_extra_info");
                // Any failure while parsing the token ends the screen with a toast. This covers a
                // bad signature, a malformed token, a missing claim or a non-numeric cost, since
                // loadFromDeepLink throws before it assigns model.
                try {
                    loadFromDeepLink(token);
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.general_error), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else {
            boolean isFromActiveRbtLayout = getIntent().getBooleanExtra("is_from_active_rbt_layout", false);
            isActive = getIntent().getBooleanExtra("is_active", false);
            String rbtCode = getIntent().getStringExtra("active_rbt_code");

            // The tone came from the active-tone inquiry, so model is rebuilt field by field from
            // the inquiry data, and the button offers deactivation.
            if (isFromActiveRbtLayout) {
                rbtData = (RbtInquiryResult.Result.Data) getIntent().getSerializableExtra("rbt_obj");
                model = new RingBackToneModel();
                model.setActivatedDate(rbtData.getCreatedts());
                model.setAmount(rbtData.getAmount());
                model.setDisplayAmount(rbtData.getDisplayAmount());
                // setDownloadUrl is called twice. The later value from getInfo() is the one that
                // remains and is later handed to MusicPlayer.prepare.
                model.setDownloadUrl(rbtData.getCode());

                model.setPlaying(false);
                model.setSongCode(rbtData.getCode());
                model.setSongName(rbtData.getTitle());

                model.setDownloadUrl(rbtData.getInfo().getDownloadUrl());

                songName = model.getSongName();

                ImageLoader.loadUrl(this, rbtData.getInfo().getImageUrl(), songCoverIv);
                songNameAndCodeTv.setText(rbtData.getTitle());
                songArtistTv.setText(rbtData.getInfo().getToneSinger());
                songCostTv.setText(" هزینه :".concat(AppUtils.formatPrice(this, rbtData.getAmount())));
                ringBackToneExtraInfoLin.setVisibility(View.GONE);
                activateOrDeactivateBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.brandDeepAccent));
                activateOrDeactivateBtn.setText(getString(R.string.deactivate));

            } else {
                // The caller passed a ready model. Its downloadUrl is compared with the active
                // code to decide which action the button offers.
                model = (RingBackToneModel) getIntent().getSerializableExtra("rbt_obj");
                ImageLoader.loadUrl(this, model.getThumbnailUrl(), songCoverIv);
                songNameAndCodeTv.setText(model.getSongName() + "\n کد : " + model.getSongCode());
                songName = model.getSongName();
                songArtistTv.setText(model.getSongArtist());
                songCostTv.setText(new StringBuilder().append("هزینه : ").append(AppUtils.formatPrice(this, model.getDisplayAmount())).toString());

                // The tone counts as active only when the flag is set and the active code equals
                // this model's downloadUrl, ignoring case. For example, "AB12" and "ab12" match.
                if (isActive && rbtCode.equalsIgnoreCase(model.getDownloadUrl())) {
                    activateOrDeactivateBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.brandDeepAccent));
                    activateOrDeactivateBtn.setText(getString(R.string.deactivate));
                    songActivationDateTv.setSelected(true);

                } else {
                    // The extra said active, but it refers to a different tone, so isActive is
                    // cleared and the click leads to the activation flow.
                    isActive = false;
                    activateOrDeactivateBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.brandDeepAccent));
                    activateOrDeactivateBtn.setText(getString(R.string.activate));
                    ringBackToneExtraInfoLin.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds a model from a token made by the share branch of onClick. parseClaimsJws verifies
     * the HMAC signature with the key built from the same string bytes, and it throws before any
     * field is set if the token is unsigned, altered or malformed. Each claim is read back under
     * the names the share branch writes. Because isActive is not set on this path, the button
     * reads activate.
     */
    public final void loadFromDeepLink(String token) {
        SecretKey key = Keys.hmacShaKeyFor("REPLACE_WITH_JWT_SIGNING_SECRET_AT_LEAST_32_BYTES".getBytes());
        Jwt jwt = Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token);
        RingBackToneModel ringBackToneModel = new RingBackToneModel();

        ringBackToneModel.setSongName((String) ((Claims) jwt.getBody()).get("rbt_name"));
        ringBackToneModel.setSongCode(((String) ((Claims) jwt.getBody()).get("rbt_code")));
        ringBackToneModel.setSongArtist((String) ((Claims) jwt.getBody()).get("rbt_artist"));
        // The cost travels as a string claim and is parsed back to an int. For example, "15000"
        // becomes 15000, while a non-numeric value throws NumberFormatException, which onCreate
        // turns into a toast and finish.
        ringBackToneModel.setDisplayAmount(Integer.parseInt((String) ((Claims) jwt.getBody()).get("rbt_cost")));
        ringBackToneModel.setDownloadUrl((String) ((Claims) jwt.getBody()).get("rbt_download_url"));
        ringBackToneModel.setThumbnailUrl((String) ((Claims) jwt.getBody()).get("rbt_image_url"));

        this.model = ringBackToneModel;
        songName = model.getSongName();

        ImageLoader.loadUrl(this, model.getThumbnailUrl(), songCoverIv);
        songNameAndCodeTv.setText(model.getSongName() + "\n کد : " + model.getSongCode());
        songArtistTv.setText(model.getSongArtist());
        songCostTv.setText(" هزینه :".concat(AppUtils.formatPrice(this, model.getDisplayAmount())));
        ringBackToneExtraInfoLin.setVisibility(View.GONE);
        activateOrDeactivateBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.brandDeepAccent));
        if (isActive) {
            activateOrDeactivateBtn.setText(getString(R.string.deactivate));
        } else {
            activateOrDeactivateBtn.setText(getString(R.string.activate));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed before the views are unbound, so a late response cannot
        // call stopLoading on a released button.
        disposeSubscription(disposables);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio only plays while the screen is in the foreground.
        MusicPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (model != null) {
            // Prepares the player on every resume and pauses it at once, so the play button can
            // start from a ready state. The model check covers the case where no fill path ran.
            MusicPlayer.prepare(model.getDownloadUrl(), this, this);
            MusicPlayer.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the progress bar and icon so that returning to the screen shows the stopped
        // state.
        MusicPlayer.pause();
        songPb.setProgress(0);
        playIv.setImageResource(R.drawable.play_music);
    }

    @Override
    public void onPlaybackProgress(int progress, long duration) {
        songPb.setProgress(progress);

        // A progress value of 100 means the track is finished. The player is paused, the UI is
        // reset and the player is released. The next play click then finds MusicPlayer.player null
        // and prepares it again.
        if (progress == 100) {
            MusicPlayer.pause();

            songPb.setProgress(0);
            playIv.setImageResource(R.drawable.play_music);
            isPlaying = false;
            MusicPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // 2000 is the result code for a plain back press, kept apart from RESULT_OK, which
        // sendRbtRequest sets only after a successful request.
        setResult(2000);
        super.onBackPressed();
    }

    /**
     * Sends the activation request for code. onClick passes "-1" to deactivate and the song code
     * to activate. The blocking API call is wrapped in a Single that runs on the io scheduler,
     * then passed through CommonUtils.handleErrors and CommonUtils.retryWithDelayOn with arguments
     * 2 and 2000. The final observeOn moves the callbacks to the main thread, where they touch the
     * activity's views.
     */
    public static void sendRbtRequest(RingBackToneDetailsActivity ringBackToneDetailsActivity, String code) {
        CompositeDisposable disposables = ringBackToneDetailsActivity.disposables;
        RequestFactory serviceFactory = DataManager.getInstance().getRequestFactory();
        Single request = Single.fromCallable(() -> serviceFactory.apiService.activateRbt(code).blockingGet());
        Scheduler ioScheduler = Schedulers.io();
        Single retriedRequest = CommonUtils.retryWithDelayOn(2, 2000,
                CommonUtils.handleErrors(serviceFactory, request.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())), ioScheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // The tone is set (or dropped): the caller reloads the line's tone from RESULT_OK.
        DisposableSingleObserver<ResultWithOutData> callback = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                // Both branches stop the loading state that the confirmation callback started
                // before calling this method.
                ringBackToneDetailsActivity.activateOrDeactivateBtn.stopLoading();
                ringBackToneDetailsActivity.setResult(RESULT_OK);
                ringBackToneDetailsActivity.finish();
            }

            @Override
            public void onError(Throwable e) {
                ringBackToneDetailsActivity.activateOrDeactivateBtn.stopLoading();
                ringBackToneDetailsActivity.showErrorMessage(e);
            }
        };
        retriedRequest.subscribe(callback);
        // The observer is added after subscribing so onDestroy can dispose a request that is still
        // in flight.
        disposables.add(callback);
    }

    @OnClick({
            R.id.play_song_iv_ring_back_tone_details_activity,
            R.id.share_iv_ring_back_tone_details_activity,
            R.id.activate_or_deactivate_btn_ring_back_tone_details_activity,
            R.id.back_iv_ring_back_tone_details_activity
    })
    public void onClick(View view) {
        // Work happens only when isClickAllowed from the base activity agrees. Each accepted click
        // is logged under the view's resource name and TAG before the switch runs.
        if (isClickAllowed()) {

            String className = TAG;
            AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), className));

            switch (view.getId()) {
                case R.id.back_iv_ring_back_tone_details_activity:
                    finish();
                    break;
                case R.id.share_iv_ring_back_tone_details_activity:
                    Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "");
                    // The link carries the target page and an extra parameter, and the signed
                    // token is appended after the final "=".
                    String deepLink = "https://carrier-app.example/dlink".concat("?page=") + ClubSubPage.RBT_DETAILS + "&extra=";

                    RingBackToneModel ringBackToneModel = this.model;
                    // The claims are signed with the same key string that loadFromDeepLink uses to
                    // verify them, so a link shared here can be read back by that method. All
                    // claim values are strings, which is why the cost is turned into text by
                    // concatenation.
                    SecretKey key = Keys.hmacShaKeyFor("REPLACE_WITH_JWT_SIGNING_SECRET_AT_LEAST_32_BYTES".getBytes());
                    Map<String, String> data = new HashMap<>();
                    data.put("rbt_name", ringBackToneModel.getSongName());
                    data.put("rbt_artist", ringBackToneModel.getSongArtist());
                    data.put("rbt_code", ringBackToneModel.getSongCode());
                    data.put("rbt_cost", ringBackToneModel.getDisplayAmount() + "");
                    data.put("rbt_download_url", ringBackToneModel.getDownloadUrl());
                    data.put("rbt_image_url", ringBackToneModel.getThumbnailUrl());
                    String jwt = Jwts.builder().setClaims(data).signWith(key).compact();
                    deepLink += jwt;

                    // Builds the Persian share text from the song name, the deep link, two hint
                    // strings and the app's site address.
                    StringBuilder sb = new StringBuilder("دوست من سلام،").append("\n").append("من آوای انتظار ");
                    sb.append(model.getSongName());
                    sb.append(" سپیدتل رو در سامانه سپیدیار برای خودم مشاهده کردم.");
                    sb.append("\n");
                    sb.append("اگه شماهم اپلیکیشن سپیدیار رو دارید کافیه روی لینک زیر کلیک کنید تا این خدمت رو مشاهده و در صورت تمایل فعال و استفاده کنید.");
                    sb.append("اگه شماهم اپلیکیشن سپیدیار رو دارید کافیه روی لینک زیر کلیک کنید تا این آوا رو مشاهده و در صورت تمایل فعال و استفاده کنید.");

                    sb.append("\n").append("\n").append(deepLink).append("\n");
                    sb.append("\n");
                    sb.append(getString(R.string.install_app_hint));
                    sb.append(" ");
                    sb.append(getString(R.string.active_rbt_hint));
                    sb.append("\n");
                    sb.append("\n");
                    sb.append("https://carrier-app.example/");

                    String message = sb.toString();

                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                    sb.toString();
                    // The chooser lets the user pick any app that accepts plain-text ACTION_SEND.
                    startActivity(Intent.createChooser(sendIntent, getString(R.string.rbt)));
                    break;
                case R.id.play_song_iv_ring_back_tone_details_activity:
                    // The player is null before the first prepare and after onPlaybackProgress
                    // releases it at the end of a track. It is prepared and paused here so the
                    // toggle below has a player to work with.
                    if (MusicPlayer.player == null && model != null) {
                        MusicPlayer.prepare(model.getDownloadUrl(), this, this);
                        MusicPlayer.pause();
                    }

                    if (MusicPlayer.player != null) {

                        // Either the player or the local flag reporting playback is treated as
                        // playing, so this click pauses.
                        if (MusicPlayer.player.isPlaying() || isPlaying) {

                            MusicPlayer.pause();

                            isPlaying = false;
                            playIv.setImageResource(R.drawable.play_music);

                        } else {
                            String downloadUrl = model.getDownloadUrl();
                            AnalyticsTracker.logClick(new ClickTracker("rbt_item_played", className));

                            if (MusicPlayer.player != null) {
                                MusicPlayer.start();
                            }
                            if (MusicPlayer.progressHandler != null) {
                                // Posting the progress runnable with no delay starts the updates
                                // that drive onPlaybackProgress.
                                MusicPlayer.progressHandler.postDelayed(MusicPlayer.progressRunnable, 0);
                            }

                            isPlaying = true;
                            playIv.setImageResource(R.drawable.stop_music);
                        }
                    }

                    break;
                case R.id.activate_or_deactivate_btn_ring_back_tone_details_activity:
                    ConfirmationBottomSheet confirm = ConfirmationBottomSheet.newInstance();
                    // The active state chooses the flow. Deactivation builds its text from the
                    // mobile number stored in PreferenceStore, while activation prefixes "0" to
                    // the current MSISDN from DeviceUtils.
                    if (isActive) {
                        confirm.description = getString(R.string.deactivate_rbt) + " " + songName + " برای شماره " +
                                PreferenceStore.getString(this, PreferenceStore.PreferenceKey.MOBILE_NUMBER, "") + " مطمئن هستید؟ ";
                        confirm.positiveText = getString(R.string.confirm);
                        confirm.negativeText = getString(R.string.cancel);
                        confirm.positiveListener = new ItemCallback() {
                            @Override
                            public void onItemClick(Object data) {
                                activateOrDeactivateBtn.startLoading();
                                // "-1" is the code this screen sends to turn the tone off.
                                sendRbtRequest(RingBackToneDetailsActivity.this, "-1");
                            }
                        };
                        confirm.negativeListener = new ItemCallback() {
                            @Override
                            public void onItemClick(Object data) {
                                confirm.dismiss();
                            }
                        };
                    } else {
                        confirm.description = getString(R.string.activate_rbt) + " " + songName + " برای شماره " +
                                "0".concat(DeviceUtils.getCurrentMsisdn(this)).concat(" اطمینان دارید ؟");
                        confirm.positiveText = getString(R.string.confirm);
                        confirm.negativeText = getString(R.string.cancel);
                        confirm.positiveListener = new ItemCallback() {
                            @Override
                            public void onItemClick(Object data) {
                                activateOrDeactivateBtn.startLoading();
                                // A missing or empty song code stops the request before any
                                // network call. The sheet is dismissed and a general error is
                                // shown.
                                if (model.getSongCode() == null || model.getSongCode().isEmpty()) {
                                    confirm.dismiss();
                                    showErrorSnackbar(getString(R.string.general_error));
                                    return;
                                }
                                sendRbtRequest(RingBackToneDetailsActivity.this, model.getSongCode());
                            }
                        };
                        confirm.negativeListener = new ItemCallback() {
                            @Override
                            public void onItemClick(Object data) {
                                confirm.dismiss();
                            }
                        };
                    }
                    // The sheet holds the listeners set above; a confirm then calls
                    // sendRbtRequest, and a cancel only dismisses it.
                    confirm.show(getSupportFragmentManager(), "confirm");
                    break;
            }
        }
    }
}

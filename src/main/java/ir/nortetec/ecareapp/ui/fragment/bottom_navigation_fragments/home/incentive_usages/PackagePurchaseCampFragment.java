/*
 * Shows one campaign offer: a banner image, an HTML description in a WebView, a share action and
 * two buttons that activate the offer. onCreate reads the offer id, description, banner URL and
 * title from the arguments. onViewCreated then loads the banner, builds the themed HTML page,
 * wires the buttons and fetches the offer details. The buttons are revealed only after offerData
 * is set. Either button goes through confirmActivation, whose positive action calls activateOffer,
 * and setLoading drives the host activity's progress dialog around each request. Subscriptions
 * live in disposables, which onDestroyView clears along with the view bindings.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.campaign.CampaignOfferModel;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.request.target.CustomTarget;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.webkit.WebViewClient;

import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.api.RetryWithDelay;
import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.utils.DeviceUtils;

public class PackagePurchaseCampFragment extends BaseRoutingFragment {
    public static final String TAG = PackagePurchaseCampFragment.class.getSimpleName();
    /**
     * Holds the fetch and activation subscriptions so onDestroyView can cancel them; clear
     * disposes what it holds but leaves the container usable for later additions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.campaign_banner_iv)
    public ImageView bannerIv;
    @BindView(R.id.loading_campaign_view)
    public SpinKitView loadingView;
    @BindView(R.id.share_campaign_btn)
    public ImageView shareBtn;
    @BindView(R.id.desc_web_view)
    public WebView descWebView;
    @BindView(R.id.button_holder_ll)
    public LinearLayout buttonHolder;
    @BindView(R.id.activate_indirectly_btn)
    public MaterialButton indirectActivateBtn;
    @BindView(R.id.activate_directly_btn)
    public MaterialButton directActivateBtn;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound view
     * fields.
     */
    public Unbinder unbinder;
    /**
     * These start as empty strings, but onCreate may overwrite them with null, because
     * Bundle.getString returns null for a key that is not present.
     */
    public String subtitle = "";
    public String offerId = "";
    public String description = "";
    public String title = "";
    /**
     * Both stay null unless the arguments supply them; campDesc is pasted into the HTML body and
     * bannerImageUrl is handed to Glide.
     */
    public String campDesc;
    public String bannerImageUrl;
    /**
     * Null until fetchOffer succeeds; confirmActivation does nothing while it is null.
     */
    public CampaignOfferModel.Result.Data offerData;
    public ir.nortetec.ecareapp.ui.fragment.ConfirmationWithRulesBottomSheet confirmationSheet;

    /**
     * Static helper that takes the fragment explicitly. It shows the progress dialog, sends
     * offerId with the client value, and lets failures pass through RetryWithDelay(2, 2000) before
     * onError is called.
     */
    public static void activateOffer(PackagePurchaseCampFragment fragment, String offerId) {
        fragment.setLoading(true);
        // The value from DeviceUtils.getCurrentMsisdn is sent along with offerId; requireContext throws
        // IllegalStateException if the fragment is detached.
        String clientInfo = DeviceUtils.getCurrentMsisdn(fragment.requireContext());
        fragment.disposables.add(DataManager.getInstance().getRequestFactory()
                .activateOffer(offerId, clientInfo)
                .retryWhen(new RetryWithDelay(2, 2000))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ResultWithOutData>() {
                    // Delivered on the io thread, so the screen is updated on the main thread.
                    @Override
                    public void onSuccess(ResultWithOutData result) {
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the result arrives.
                        fragment.requireActivity().runOnUiThread(() -> {
                            fragment.setLoading(false);
                            // String.replace swaps every "x" in the template for the title, so any
                            // other x in the text changes too; title must be non-null, because
                            // replace rejects a null replacement.
                            fragment.showSuccessSnackbar(fragment.getString(R.string.offer_activated).replace("x", fragment.title));
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.requireActivity().runOnUiThread(() -> {
                            fragment.setLoading(false);
                            fragment.handleError(e);
                        });
                    }
                })
        );
    }

    /**
     * Returns true only for PREPAID or ANARESTAN; calling equals on a null SimType would throw
     * NullPointerException.
     */
    public static boolean isPrepaidOrAnarestan(PackagePurchaseCampFragment fragment) {
        SimType simType = fragment.getSimType(fragment.requireContext());
        return simType.equals(SimType.PREPAID) || simType.equals(SimType.ANARESTAN);
    }

    public static int getScreenWidth(PackagePurchaseCampFragment fragment) {
        DisplayMetrics metrics = new DisplayMetrics();
        fragment.requireActivity();
        // Fills the metrics from the window's default display; on a 1080 by 2340 screen,
        // widthPixels is 1080.
        fragment.requireActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: offerId and title stay empty, while
        // campDesc and bannerImageUrl stay null.
        if (getArguments() != null) {
            offerId = getArguments().getString("offer_id");
            campDesc = getArguments().getString("camp_desc");
            bannerImageUrl = getArguments().getString("banner_image_url");
            // Bundle keys are case-sensitive, so the caller must store the title under "Title"
            // with a capital T.
            title = getArguments().getString("Title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_package_purchase_camp, container, false);
        // Binding happens here so the view fields are set before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The placeholder shows while the image loads, and skipMemoryCache(true) with
        // DiskCacheStrategy.ALL makes every load read from disk or the network.
        Glide
                .with(requireActivity())
                .load(bannerImageUrl)
                .placeholder(R.drawable.offer_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // bannerIv is null after unbind, so an image that arrives after
                        // onDestroyView is dropped.
                        if (bannerIv != null) bannerIv.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When Glide clears the request, the banner goes back to the placeholder
                        // it supplies.
                        if (bannerIv != null) bannerIv.setImageDrawable(placeholder);
                    }
                });


        // JavaScript must be on for the dark-mode onPageFinished script that recolours the text.
        descWebView.getSettings().setJavaScriptEnabled(true);

        // The theme comes from the stored preference and defaults to light when the key is unset.
        boolean darkMode = PreferenceStore.getBoolean(getContext(), PreferenceStore.PreferenceKey.DARK_MODE, false);
        // The style block is built in pieces: this opening sets the bundled font, size and
        // justification, each theme branch adds a background colour, and the closing brace, body
        // tag, description and end tags come last.
        String htmlCss = "<html><head><style type=\"text/css\">@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/iran_sans.ttf\")" +
                "}" +
                "body {" +
                "font-family: MyFont;" +
                "font-size: small;" +
                "text-align: justify;";

        if (darkMode) {
            // FORCE_DARK is tried first; if only FORCE_DARK_STRATEGY is supported, the page's own
            // dark styling is preferred over darkening by the WebView.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK))
                WebSettingsCompat.setForceDark(descWebView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY))
                WebSettingsCompat.setForceDarkStrategy(descWebView.getSettings(),
                        WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING);
            htmlCss += " background-color: \"#192734";
            // Text the page does not colour itself is drawn white on the dark background.
            descWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");");
                }
            });
        } else {
            htmlCss += " background-color: \"#F4F9FA";
            // A plain WebViewClient keeps link navigation inside the WebView instead of handing it
            // to another app.
            descWebView.setWebViewClient(new WebViewClient());
        }
        htmlCss += "}" +
                "</style></head>"
                + "" +
                "<body>";

        // campDesc goes into the body as raw HTML; if it is null, string concatenation inserts the
        // text "null".
        htmlCss += campDesc + "</body></html>";
        descWebView.loadDataWithBaseURL(null, htmlCss, "text/html", "utf-8", null);

        shareBtn.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the title, a line break, and a deep link whose extra parameter
            // carries offerId.
            share.putExtra(Intent.EXTRA_TEXT, title + "\nhttps://app.example/dlink?page=INCENTIVE_PLAN&extra=" + offerId);
            startActivity(Intent.createChooser(share, title));
        });
        // Both ways take the offer after a confirmation; the server charges its price.
        directActivateBtn.setOnClickListener(v -> confirmActivation());
        indirectActivateBtn.setOnClickListener(v -> confirmActivation());

        // Results are observed on the main thread, so the callbacks touch views directly without
        // runOnUiThread.
        setLoading(true);
        disposables.add(DataManager.getInstance().getRequestFactory()
                .fetchOffer(offerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CampaignOfferModel>() {
                    @Override
                    public void onSuccess(CampaignOfferModel offer) {
                        setLoading(false);
                        // offerData is assigned before the buttons appear, so the null check in
                        // confirmActivation passes once they can be tapped.
                        offerData = offer.getResult().getData();
                        buttonHolder.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure offerData stays null, the buttons are not made visible here,
                        // and the error goes to handleError.
                        setLoading(false);
                        handleError(e);
                    }
                })
        );
    }


    /** Asks before taking the offer. */
    public final void confirmActivation() {
        // Taps that come before the offer has loaded are ignored.
        if (offerData == null) return;
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.title = title;
        confirmationBottomSheet.description = offerData.getTitle();
        confirmationBottomSheet.positiveText = getString(R.string.confirm);
        confirmationBottomSheet.negativeText = getString(R.string.cancel);
        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T item) {
                // Activation uses offerId from the arguments, not any id held in offerData.
                activateOffer(PackagePurchaseCampFragment.this, offerId);
            }
        };
        confirmationBottomSheet.show(getChildFragmentManager(), "confirm_offer");
    }

    /**
     * Casts the host to BaseActivity, which throws ClassCastException for any other activity type;
     * requireActivity throws if the fragment is detached.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            ((BaseActivity) requireActivity()).showProgressDialog();
        } else {
            ((BaseActivity) requireActivity()).dismissProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels a pending fetch or activation, so its callbacks cannot reach views that
        // unbind is about to null.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        // A second unbind on the same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void refreshData() {
    }
}

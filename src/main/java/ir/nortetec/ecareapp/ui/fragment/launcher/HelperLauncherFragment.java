/*
 * Shows a fallback screen after the launcher could not reach the service. The screen has a logo
 * that slides up and shrinks, a retry button, a card that opens the help codes page, and a
 * connection-failure card that expands to show formatted advice. onViewCreated builds the
 * bulleted, coloured and tappable texts from string resources, applies the under-construction
 * look, then posts the logo animation; when that animation ends, the retry button and codes card
 * appear, depending on the app-wide config. onClick, wired through the binding class, expands or
 * collapses the card through animateCardHeight, opens the codes page, or pops back to retry.
 * underConstruction and hintText are read in onViewCreated, so they must be set before the view is
 * created.
 */
package ir.nortetec.ecareapp.ui.fragment.launcher;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.config.ConfigResult;

import java.util.Arrays;
import java.util.List;

import ir.nortetec.ecareapp.ui.fragment.BaseRoutingFragment;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

public class HelperLauncherFragment extends BaseRoutingFragment implements View.OnClickListener {

    /**
     * Read in onViewCreated and again when the logo animation ends; when true, the construction
     * image replaces the failure image and the retry button is hidden at first.
     */
    public boolean underConstruction;
    /**
     * Used as the screen name in every click logged by onClick.
     */
    public static final String TAG = HelperLauncherFragment.class.getName();
    @BindView(R.id.logo_iv_helper_launcher_fragment)
    public ImageView logoIv;
    @BindView(R.id.try_btn_helper_launcher_fragment)
    public Button tryBtn;
    @BindView(R.id.helper_codes_cv_helper_launcher_fragment)
    public CardView codesCv;
    @BindView(R.id.hint_tv_helper_launcher_fragment)
    public TextView hintTv;
    @BindView(R.id.connection_failed_iv_helper_launcher_fragment)
    public ImageView connectionFailedIv;
    @BindView(R.id.expandable_ll_helper_launcher_fragment)
    public LinearLayout expandableLayout;
    @BindView(R.id.see_more_info_ll)
    public LinearLayout moreInfoLl;
    @BindView(R.id.more_info_tv_helper_launcher_fragment)
    public TextView moreInfoTv;
    @BindView(R.id.connection_failed_tv)
    public TextView connectionFailedTv;
    @BindView(R.id.connection_failed_cv)
    public MaterialCardView connectionFailedCv;
    /**
     * Shown in hintTv only when underConstruction is true and this is non-null; otherwise the
     * layout's own hint stays.
     */
    public String hintText;
    /** Copied from the launcher, which sets it when the config could not be had. */
    public boolean fromHelper = false;
    /** The launcher's secondary launch extra, handed over with the page. */
    public String secondaryExtra = "";


    /**
     * Whether the failure card is in its expanded state; each toggle tap in onClick chooses its
     * branch from this and then flips it.
     */
    public boolean expanded = false;


    /**
     * Opens the phone dialer prefilled with the given number.
     */
    public static void openDialer(HelperLauncherFragment fragment, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:".concat(number)));
        fragment.startActivity(intent);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view;
        // ButterKnife.bind then fills the bound fields and wires the click handlers through the
        // binding class.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_helper_launcher, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated view, such as one shown again from the back stack, starts collapsed, so the
        // first tap takes the expand branch.
        expanded = false;
        connectionFailedCv.getHeight();

        // The resource is split on blank lines into paragraphs, re-joined with single newlines,
        // and every paragraph but the first is bulleted; for example "A\n\nB\n\nC" becomes
        // "A\nB\nC" with B and C bulleted.
        List<String> connectionMessage = Arrays.asList(getString(R.string.connection_failed_message).split("\n\n"));
        // The bullet gap is 10dp in pixels, so a density of 3.0 gives a gap of 30 px.
        float dppi = getResources().getDisplayMetrics().density * 10;
        int gapWidth = (int) dppi;
        SpannableStringBuilder sb0 = new SpannableStringBuilder();
        for (int i = 0; i < connectionMessage.size(); i++) {
            String text = connectionMessage.get(i);
            SpannableString spannableString = new SpannableString(text);
            if (i != 0) {
                spannableString.setSpan(new BulletSpan(gapWidth), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            sb0.append(spannableString);
            if (i + 1 < connectionMessage.size()) {
                sb0.append("\n");
            }
        }
        connectionFailedTv.setText(sb0);


        // Paragraphs 2, 4, 5 and 6 get coloured or tappable ranges found by searching for literal
        // markers, so the resource text must keep those markers, in that order, in those
        // paragraphs.
        List<String> messages = Arrays.asList(getString(R.string.more_info_connection_failed).split("\n\n"));

        dppi = getResources().getDisplayMetrics().density * 10;
        gapWidth = (int) dppi;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Without LinkMovementMethod, the ClickableSpans and the linkified URLs added below would
        // not respond to taps.
        moreInfoTv.setMovementMethod(new LinkMovementMethod());
        for (int i = 0; i < messages.size(); i++) {
            String metaLine = messages.get(i);
            SpannableString spannableString = new SpannableString(metaLine);
            // Colours from the first "h" through the first "r" of the paragraph; the end index
            // gets +1 because span ends are exclusive.
            if (i == 2) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.brandColor)), metaLine.indexOf("h"), metaLine.indexOf("r") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (i == 4) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.brandColor)), metaLine.indexOf("p"), metaLine.indexOf("r") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (i == 5) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.brandColor)), metaLine.indexOf("G"), metaLine.indexOf("S") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The same range gets both the brand colour and the tap handler.
                // The GPRS (mobile data) mention opens the phone's network settings.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                }, metaLine.indexOf("G"), metaLine.indexOf("S") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (i == 6) {
                // The coloured range runs from the first literal to one character past the start
                // of the second literal; the clickable range below is computed on its own, from
                // where R.string.version occurs and the length of R.string.application_version.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.brandColor)), metaLine.indexOf("نسخه"), metaLine.indexOf("اپلیکیشن") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The version mention opens the app's store page, where a newer version can be had.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().getPackageName())));
                    }
                };
                String appVersion = getString(R.string.application_version);
                int spanStart = metaLine.indexOf(getString(R.string.version));
                spannableString.setSpan(clickableSpan, spanStart, spanStart + appVersion.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // Bullets are added after the colour spans, using the same rule as the failure
            // message: the first paragraph has no bullet.
            if (i != 0) {
                spannableString.setSpan(new BulletSpan(gapWidth), 0, metaLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            sb.append(spannableString);
            if (i + 1 < messages.size()) {
                sb.append("\n");
            }
        }
        // A blank line separates the advice from the support sentence appended below.
        sb.append("\n\n");

        // The support sentence gets the brand colour and a dial handler on the R.string.support
        // word, plus a second dial handler on the number.
        Spannable spannable = new SpannableString(getString(R.string.support_connection_failed));
        String target = getString(R.string.support);
        // Both the word "support" and the number call the support line.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openDialer(HelperLauncherFragment.this, "9990");
            }
        };
        ClickableSpan phoneClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openDialer(HelperLauncherFragment.this, "9990");
            }
        };
        int spanStart = spannable.toString().indexOf(target);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.brandColor)), spanStart, spanStart + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(clickableSpan, spanStart, spanStart + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The number's range runs from the first "9" to the first "0", inclusive; in "... 9990
        // ..." with "9" at index k, the first "0" is at k+3, giving k..k+4, all four digits,
        // provided no earlier "9" or "0" appears in the sentence.
        spannable.setSpan(phoneClickableSpan, spannable.toString().indexOf("9"), spannable.toString().indexOf("0") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(spannable);

        // Linkify adds URL spans for web addresses on top of the spans already in the text, and
        // setLinkTextColor gives them the brand colour too.
        Linkify.addLinks(sb, Linkify.WEB_URLS);
        moreInfoTv.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.brandColor));
        moreInfoTv.setText(sb);

        if (underConstruction) {
            if (hintText != null) {
                hintTv.setText(hintText);
            }
            connectionFailedIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.costruction));
            tryBtn.setVisibility(View.INVISIBLE);
        }

        // Read once here and captured by the animation listener; it may be null, and each use
        // below checks it.
        ConfigResult config = MciApp.instance.getConfigResult();

        // Posting defers the animation to a later main-thread message, after the view has had a
        // chance to be measured, so logoIv.getHeight() is meant to give a real height.
        Handler animateHandler = new Handler();
        animateHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been removed before the posted message runs, and
                // getResources() would then fail.
                if (isAdded()) {
                    if (getContext() != null) {
                        AnimationUtils.loadAnimation(getActivity(), R.anim.translate_up_and_appear);
                    }
                    logoIv.getHeight();
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int height = displayMetrics.heightPixels;
                    // Moves the logo from vertical centre to one twentieth of the screen height,
                    // using integer division; with a height of 2000 px and a logo 200 px tall, it
                    // goes from 900 to 100.
                    ObjectAnimator logoTranslationY =
                            ObjectAnimator.ofFloat(logoIv,
                                    "y",
                                    (height / 2 - logoIv.getHeight() / 2),
                                    displayMetrics.heightPixels / 20);

                    // With a single value, each scale animates from its current value to 70%.
                    ObjectAnimator logoScaleX = ObjectAnimator.ofFloat(logoIv, "scaleX", 0.7f);
                    ObjectAnimator logoScaleY = ObjectAnimator.ofFloat(logoIv, "scaleY", 0.7f);
                    // Only scaleY has a listener; all three animators share 500 ms and start
                    // together, so its end marks the end of the whole logo motion.
                    logoScaleY.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            tryBtn.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // With a config, retry shows when there is no serviceUpdating block,
                            // or when the backend is not updating; with no config, only the check
                            // below decides.
                            if (config != null) {
                                if (config.getResult().getData().getConfigurations().getServiceUpdating() != null) {
                                    if (!config.getResult().getData().getConfigurations().getServiceUpdating().isBackendUpdating()) {
                                        tryBtn.setVisibility(View.VISIBLE);
                                    }
                                } else
                                    tryBtn.setVisibility(View.VISIBLE);
                            }
                            codesCv.setVisibility(View.VISIBLE);
                            if (getContext() != null) {
                                // Whatever the config says, retry is made visible when the page is
                                // not under construction.
                                if (!underConstruction)
                                    tryBtn.setVisibility(View.VISIBLE);
                                Animation fadeInButton = AnimationUtils.loadAnimation(getContext(),
                                        R.anim.fade_in_btn);
                                // The button fades in only when a serviceUpdating block exists and
                                // says the backend is not updating; the codes card always fades
                                // in.
                                if (config != null && config.getResult().getData().getConfigurations().getServiceUpdating() != null &&
                                        !config.getResult().getData().getConfigurations().getServiceUpdating().isBackendUpdating()) {
                                    tryBtn.startAnimation(fadeInButton);
                                }
                                codesCv.startAnimation(fadeInButton);
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    long logoAnimationDuration = 500;
                    logoScaleX.setDuration(logoAnimationDuration);
                    logoScaleY.setDuration(logoAnimationDuration);
                    logoTranslationY.setDuration(logoAnimationDuration);
                    logoTranslationY.start();
                    logoScaleX.start();
                    logoScaleY.start();
                }
            }
        });

        // Back press pops the back stack when two entries are present, otherwise closes the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager fragmentManager = HelperLauncherFragment.this.getActivity().getSupportFragmentManager();
                // Two entries on the back stack means something is beneath this page, so back
                // returns to it; otherwise back closes the activity.
                if (fragmentManager.getBackStackEntryCount() == 2) {
                    fragmentManager.popBackStack();
                } else {
                    HelperLauncherFragment.this.getActivity().finish();
                }
            }
        };
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // does not pile up each time the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Logs the tapped view's resource entry name together with TAG before acting on the tap.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), TAG));
        switch (view.getId()) {
            case R.id.see_more_info_ll:
            case R.id.expand_iv_helper_launcher_fragment:
                // The height is read before visibility changes, and layout does not re-run until
                // later, so both ends of each animation start from the same current height.
                connectionFailedCv.getHeight();
                int cardHeight = connectionFailedCv.getHeight();
                int animationDistance = 0;
                // Devices below 480 dpi move the card by half their dpi, so 420 dpi gives 210 px;
                // at 480 dpi or above the distance is 0 and the height does not change.
                if (getResources().getDisplayMetrics().densityDpi < 480)
                    animationDistance = getResources().getDisplayMetrics().densityDpi / 2;
                if (expanded) {
                    moreInfoLl.setVisibility(View.VISIBLE);
                    expandableLayout.setVisibility(View.GONE);
                    expandableLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out));


                    animateCardHeight(connectionFailedCv, connectionFailedCv.getHeight(), cardHeight - animationDistance);
                } else {
                    moreInfoLl.setVisibility(View.GONE);

                    expandableLayout.setVisibility(View.VISIBLE);
                    expandableLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in));

                    animateCardHeight(connectionFailedCv, cardHeight, connectionFailedCv.getHeight() + animationDistance);


                }

                expanded = !expanded;
                break;
            // Replaces this page in the launcher container with the codes page and records it on
            // the back stack, so back returns here.
            case R.id.helper_codes_cv_helper_launcher_fragment:
                AnalyticsTracker.logEvent("helper_codes");

                HelperServiceCodesFragment fragment = new HelperServiceCodesFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.layout_container_launcher_activity, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.try_btn_helper_launcher_fragment:
                AnalyticsTracker.logEvent("try_again");
                // Retry pops this page, returning to the one beneath it on the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    /**
     * Sets the card's layout height on every frame over 300 ms; the card then keeps a fixed pixel
     * height instead of its layout's own sizing.
     */
    public final void animateCardHeight(MaterialCardView connectionFailedCv, int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(animation -> {
            connectionFailedCv.getLayoutParams().height = (int) animation.getAnimatedValue();
            connectionFailedCv.requestLayout();
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the codes page counts as a new screen view.
        AnalyticsTracker.logScreenView("helper_launcher", HelperLauncherFragment.class.getSimpleName());
    }

    public void refresh() {
    }

}

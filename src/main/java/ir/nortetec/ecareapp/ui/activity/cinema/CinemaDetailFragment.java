/*
 * Shows one movie's detail screen: it reads the movie, the server time and the package codes from
 * the arguments, picks the first purchasable pricing entry and fills the title, director, year,
 * genre, prices, story and terms. updatePackageVisibility scans the pricing list for an active
 * package and, if it finds one, starts a count-down to that package's expiry measured from
 * serverDateAndTime. Each purchase button opens a terms sheet with a PurchaseListener. On the cash
 * path the listener calls purchasePackage with a null activation code, which ends on the payment
 * page. On the non-cash path it first fetches the server time, then calls purchasePackage with the
 * pricing code, which activates the package when that code is non-null. Every request observer is
 * added to compositeDisposable, which onDestroyView disposes before it unbinds the views.
 */
package ir.nortetec.ecareapp.ui.activity.cinema;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.auth.LoginData;
import ir.nortetec.ecareapp.data.model.cinema.MovieResult;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.widgets.CustomCountDownTimer;

import java.util.ArrayList;
import java.util.Objects;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.data.model.payment.BuyPackageByWalletRequest;
import ir.nortetec.ecareapp.data.model.time.TimeResult;
import ir.nortetec.ecareapp.ui.fragment.payment.ChoosingTypeOfPaymentFragment;
import ir.nortetec.ecareapp.ui.model.PurchaseType;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.data.repository.TimeRepository;
import ir.nortetec.ecareapp.ui.widgets.StrikeThroughSpan;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * A detail screen for one movie. Its state lives in public fields that the static helpers below
 * read and write through the fragment reference they receive.
 */
public class CinemaDetailFragment extends Fragment {

    /**
     * Used as the start and end angle of the arrow rotations in toggleExpandableText.
     */
    public static final int ZERO = 0;

    @BindView(R.id.movie_iv) public ImageView movieIv;

    @BindView(R.id.discount_cv) public MaterialCardView discountCv;

    @BindView(R.id.discount_tv) public TextView discountTv;

    @BindView(R.id.discount_amount_tv) public TextView discountAmountTv;

    @BindView(R.id.display_amount_tv) public TextView displayAmountTv;

    @BindView(R.id.story_desc_tv) public TextView storyDescTv;

    @BindView(R.id.story_expand_iv) public ImageView storyExpandIv;

    @BindView(R.id.story_cv) public MaterialCardView storyCv;

    @BindView(R.id.movie_title_tv) public TextView movieTitleTv;

    @BindView(R.id.director_name_tv) public TextView directorNameTv;

    @BindView(R.id.year_tv) public TextView yearTv;

    @BindView(R.id.movie_duration_tv) public TextView movieDurationTv;

    @BindView(R.id.genre_tv) public TextView genreTv;

    @BindView(R.id.rule_desc_tv) public TextView ruleDescTv;

    @BindView(R.id.rule_expand_iv) public ImageView ruleExpandIv;

    @BindView(R.id.rule_cv) public MaterialCardView ruleCv;

    @BindView(R.id.active_package_layout) public ConstraintLayout activePackageLayout;

    @BindView(R.id.inactive_package_layout) public ConstraintLayout inactivePackageLayout;

    @BindView(R.id.toolbar_tv) public TextView toolbarTv;

    @BindView(R.id.buy_for_other_cv) public MaterialCardView buyForOtherCv;

    @BindView(R.id.amount_for_other_tv) public TextView amountForOtherTv;

    @BindView(R.id.time_for_other_tv) public TextView timeForOtherTv;

    @BindView(R.id.count_down_timer) public CustomCountDownTimer countDownTimer;

    @BindView(R.id.package_duration_tv) public TextView packageDurationTv;

    @BindView(R.id.display_amount_for_other_tv) public TextView displayAmountForOtherTv;

    @BindView(R.id.discount_amount_for_other_tv) public TextView discountAmountForOtherTv;

    @BindView(R.id.movie_time_for_other_tv) public TextView movieTimeForOtherTv;

    @BindView(R.id.price_with_discount_ll) public LinearLayout priceWithDiscountLl;

    @BindView(R.id.time_and_price_without_discount_ll)
    public LinearLayout priceAndTimeWithoutDiscountLl;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Read by purchasePackage: index 1 for numbers found in the stored ACL, index 2 for any other
     * number. Index 0 is not read here.
     */
    public String[] packageCodes;
    public ProgressErrorCallback callback;
    /**
     * Holds every request observer started from this screen, so that one dispose call cancels them
     * all.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Flipped by each story toggle. While false, the next toggle shows the shortened story and
     * turns the arrow to 180 degrees. While true, it restores the full text and turns the arrow
     * back.
     */
    public boolean isStoryExpanded = false;
    /**
     * Same cycle as isStoryExpanded, but for the terms text, which shortens to its first sentence.
     */
    public boolean isRuleExpanded = false;
    /**
     * Read from the arguments in onViewCreated. Every binding and purchase step reads this movie's
     * content.
     */
    public MovieResult.Result.Movie movie = null;
    /**
     * The first pricing entry whose isPurchasable is true. It stays null when no entry is
     * purchasable.
     */
    public MovieResult.Result.Movie.PricingResult purchasablePricing = null;
    public String serverDate = "";
    /**
     * The full terms text. Kept because toggleExpandableText overwrites the view with a shortened
     * copy and needs the original to restore it.
     */
    public String ruleText = "";
    /**
     * The full story text, kept for the same reason as ruleText.
     */
    public String storyText = "";
    /**
     * Server time in epoch milliseconds. It comes from the arguments when positive and is replaced
     * by fetchServerTime. updatePackageVisibility subtracts it from the package expiry.
     */
    public long serverDateAndTime;

    public interface ProgressErrorCallback {
        void onError(String message, Throwable t, Boolean showReAuthenticateDialog);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     * Data arrives through setArguments instead.
     */
    public CinemaDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cinema_detail, container, false);
        // The @BindView fields exist only between this bind and the unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Created anew with each view. A disposed CompositeDisposable immediately disposes
        // anything added later, so the one disposed in onDestroyView cannot be reused.
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Bundle f = getArguments();
        if (f != null) {
            // Each argument replaces its field only when present, so absent keys leave the field
            // defaults in place.
            if (f.getStringArray("package_code") != null) {
                packageCodes = new String[3];
                packageCodes = f.getStringArray("package_code");
            }

            if (f.getParcelable("movie") != null) {
                movie = f.getParcelable("movie");
            }

            if (f.getString("server_date") != null) {
                serverDate = f.getString("server_date");
            }
            // Bundle.getLong returns 0 for a missing key, so the positive check keeps the field
            // unchanged when no time was passed.
            if (f.getLong("server_date_and_time") > 0) {
                serverDateAndTime = f.getLong("server_date_and_time");
            }
        }

        // Runs once movie is known, because it reads movie's pricing list.
        updatePackageVisibility();

        // Picks the first purchasable entry and stops there. For example, entries [not
        // purchasable, A purchasable, B purchasable] give A.
        for (int i = 0;
             i < movie.getContent().getPricingList()
                     .size(); i++) {
            if (movie.getContent()
                    .getPricingList()
                    .get(i)
                    .isPurchasable()) {
                purchasablePricing =
                        movie.getContent()
                                .getPricingList()
                                .get(i);
                break;
            }
        }

        // Must follow the loop, because binding reads purchasablePricing for the prices and
        // discount.
        bindMovieDetails();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops pending callbacks before the views they would touch are unbound
        // below.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.watch_movie_btn_cinema_detail_fragment,
            R.id.cash_purchase_btn, R.id.non_cash_purchase_btn,
            R.id.story_expand_iv, R.id.rule_expand_iv, R.id.activate_package_cash_way, R.id.share_iv,
            R.id.activate_package_non_cash_way, R.id.retry_btn_cinema_detail,
            R.id.toolbar_back_iv}) public void onClick(View view) {
        // Every click on this screen passes through the activity's isClickAllowed gate; a refused
        // click does nothing.
        if (((BaseActivity) requireActivity()).isClickAllowed()) {
            switch (view.getId()) {
                // Re-runs the active-package check and restarts the count-down with the current
                // serverDateAndTime.
                case R.id.retry_btn_cinema_detail:
                    updatePackageVisibility();
                    break;
                case R.id.toolbar_back_iv:
                    requireActivity().onBackPressed();
                    break;
                case R.id.cash_purchase_btn:
                    // The four purchase cases differ only by the factory used (newInstanceWithCash
                    // or newInstance), the second factory argument, and the two PurchaseListener
                    // flags.
                    ConfirmationTermsWithAclBSH confirmationTermsWithAclBSHWithCash =
                            ConfirmationTermsWithAclBSH.newInstanceWithCash(
                                    movie.getContent()
                                            .getMovieInfo()
                                            .getTitle(), false,
                                    purchasablePricing.getAmount(), true);
                    String acceptButtonText = getString(R.string.activate);
                    String declineButtonText = getString(R.string.cancel);
                    confirmationTermsWithAclBSHWithCash.positiveText = acceptButtonText;
                    confirmationTermsWithAclBSHWithCash.negativeText = declineButtonText;
                    confirmationTermsWithAclBSHWithCash.show(getParentFragmentManager(),
                            ConfirmationTermsWithAclBSH.tag);
                    // The listener is attached to the sheet right after show. It decides, through
                    // its cash flag, what happens with the number it receives.
                    confirmationTermsWithAclBSHWithCash.simTypePresenter =
                            new PurchaseListener(true, false);
                    ((CinemaHamrahActivity) requireActivity()).frameLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.non_cash_purchase_btn:
                    ConfirmationTermsWithAclBSH confirmationTermsWithAclBSH2 =
                            ConfirmationTermsWithAclBSH.newInstance(
                                    movie.getContent()
                                            .getMovieInfo()
                                            .getTitle(), false,
                                    purchasablePricing.getAmount());
                    String acceptButtonText2 = getString(R.string.activate);
                    String declineButtonText2 = getString(R.string.cancel);
                    confirmationTermsWithAclBSH2.positiveText = acceptButtonText2;
                    confirmationTermsWithAclBSH2.negativeText = declineButtonText2;
                    confirmationTermsWithAclBSH2.show(getParentFragmentManager(),
                            ConfirmationTermsWithAclBSH.tag);
                    confirmationTermsWithAclBSH2.simTypePresenter =
                            new PurchaseListener(false, false);
                    ((CinemaHamrahActivity) requireActivity()).frameLayout.setVisibility(View.VISIBLE);
                    break;
                // Shares the movie's share text as plain text with an empty subject, through a
                // chooser titled with an app string.
                case R.id.share_iv:
                    String name = movie.getContent()
                            .getMovieInfo()
                            .getShareContent();
                    Intent sendIntent =
                            new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "");

                    sendIntent.putExtra(Intent.EXTRA_TEXT, name);

                    startActivity(Intent.createChooser(sendIntent, getString(R.string.cinema_hamrah)));

                    break;
                // The boolean picks which expanded flag and which saved text the toggle uses.
                case R.id.story_expand_iv:
                    toggleExpandableText(storyDescTv, storyExpandIv, true);
                    break;
                case R.id.rule_expand_iv:
                    toggleExpandableText(ruleDescTv, ruleExpandIv, false);
                    break;
                case R.id.activate_package_cash_way:
                    ConfirmationTermsWithAclBSH confirmationTermsWithAclBSHWithCash2 =
                            ConfirmationTermsWithAclBSH.newInstanceWithCash(
                                    movie.getContent()
                                            .getMovieInfo()
                                            .getTitle(), true,
                                    purchasablePricing.getAmount(), true);
                    String acceptButtonText4 = getString(R.string.activate);
                    String declineButtonText4 = getString(R.string.cancel);
                    confirmationTermsWithAclBSHWithCash2.positiveText = acceptButtonText4;
                    confirmationTermsWithAclBSHWithCash2.negativeText = declineButtonText4;
                    confirmationTermsWithAclBSHWithCash2.show(getParentFragmentManager(),
                            ConfirmationTermsWithAclBSH.tag);
                    confirmationTermsWithAclBSHWithCash2.simTypePresenter =
                            new PurchaseListener(true, true);
                    ((CinemaHamrahActivity) requireActivity()).frameLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.activate_package_non_cash_way:
                    ConfirmationTermsWithAclBSH confirmationTermsWithAclBSH3 =
                            ConfirmationTermsWithAclBSH.newInstance(
                                    movie.getContent()
                                            .getMovieInfo()
                                            .getTitle(), true,
                                    purchasablePricing.getAmount());
                    String acceptButtonText3 = getString(R.string.activate);
                    String declineButtonText3 = getString(R.string.cancel);
                    confirmationTermsWithAclBSH3.positiveText = acceptButtonText3;
                    confirmationTermsWithAclBSH3.negativeText = declineButtonText3;
                    confirmationTermsWithAclBSH3.show(getParentFragmentManager(),
                            ConfirmationTermsWithAclBSH.tag);
                    confirmationTermsWithAclBSH3.simTypePresenter =
                            new PurchaseListener(false, true);
                    ((CinemaHamrahActivity) requireActivity()).frameLayout.setVisibility(View.VISIBLE);
                    break;
                // ACTION_VIEW hands the movie URL to whatever app handles it. If startActivity
                // throws because no app can open it, the catch shows the no-browser snackbar
                // instead.
                case R.id.watch_movie_btn_cinema_detail_fragment:
                    String movieUrl = movie.getContent()
                            .getMovieInfo()
                            .getUrl();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movieUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((BaseActivity) requireActivity()).showErrorSnackbar(getString(R.string.no_browser_found));
                    }
                    break;
            }
        }
    }

    /**
     * Called from the arrow clicks, the card clicks and once per section during binding. The
     * boolean picks the story or terms branch, and each call flips that branch's flag.
     */
    public final void toggleExpandableText(TextView textView, ImageView imageView, boolean isStory) {

        // Turns the arrow from 0 to 180 degrees around its own centre (pivots at half width and
        // half height).
        RotateAnimation rotateAnimation = new RotateAnimation(ZERO,
                180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        RotateAnimation rotateAnimation2 = new RotateAnimation(ZERO, ZERO,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                1.5f);

        // setFillAfter keeps the arrow at its final angle after the animation ends, so it stays
        // turned until the reverse rotation runs.
        rotateAnimation.setDuration(250);
        rotateAnimation.setFillAfter(true);
        rotateAnimation2.setDuration(300);
        rotateAnimation2.setFillAfter(true);

        // rotates the arrow back from 180 degrees
        RotateAnimation rotateAnimation3 = new RotateAnimation(180f,
                ZERO, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        rotateAnimation3.setDuration(250);
        rotateAnimation3.setFillAfter(true);

        // Both branches make the text visible first, so even the fade-out call leaves the view
        // shown with its full text.
        if (isStory) {
            textView.setVisibility(View.VISIBLE);
            if (!isStoryExpanded) {
                textView.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in));
                imageView.startAnimation(rotateAnimation);
                // Shows two thirds of the story under integer division. A length of 10 gives 10/3
                // = 3, times 2 = 6 characters plus "...". A length of 1 gives 0, so the full text
                // is shown instead.
                if (((storyText.length() / 3) * 2) > 0) {
                    storyDescTv.setText(storyText.substring(0, ((storyText.length() / 3) * 2)) + "...");
                } else {
                    storyDescTv.setText(storyText);
                }
            } else {
                textView.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out));
                imageView.startAnimation(rotateAnimation3);
                storyDescTv.setText(storyText);
            }
            isStoryExpanded = !isStoryExpanded;
        } else {
            textView.setVisibility(View.VISIBLE);
            if (!isRuleExpanded) {
                textView.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in));
                imageView.startAnimation(rotateAnimation);
                // collapsed terms show only the first sentence
                int dotIndex = ruleText.indexOf(".");
                if (dotIndex >= 0) {
                    textView.setText(ruleText.substring(0, dotIndex) + "...");
                } else {
                    textView.setText(ruleText);
                }
            } else {
                textView.startAnimation(
                        AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out));
                imageView.startAnimation(rotateAnimation3);
                textView.setText(ruleText);
            }
            isRuleExpanded = !isRuleExpanded;
        }
    }

    /**
     * Static and driven by a fragment reference, so it can be called both from the listener and
     * from fetchServerTime's callback. The number is normalized once and used for the ACL check
     * and every later request.
     */
    public static void purchasePackage(CinemaDetailFragment fragment, String msisdn, String activationCode) {
        String normalizedMsisdn = AppUtils.normalizePhoneNumber(msisdn);
        String packageCode;
        // numbers in the ACL use the second package code, all others the third
        if (fragment.isMsisdnInAcl(normalizedMsisdn)) {
            // If the arguments carried no codes, packageCodes is still null when this runs.
            packageCode = fragment.packageCodes[1];
        } else {
            packageCode = fragment.packageCodes[2];
        }

        ((BaseActivity) fragment.requireActivity()).showLoadingDialog();
        // the movie's package with its price: paid for first (cash) or taken from the credit
        DisposableSingleObserver<AllPackagesResult> observer = new DisposableSingleObserver<AllPackagesResult>() {
            @Override
            public void onSuccess(AllPackagesResult result) {
                // Only the first data entry of the result is used as the movie's package.
                AllPackagesResult.Result.Data moviePackage = result.getResult().getData().get(0);
                // A null activation code marks the cash path: the loading dialog closes before the
                // payment page opens. Otherwise the dialog stays up until activatePackage's own
                // callback closes it.
                if (activationCode == null) {
                    hideProgress(fragment);
                    fragment.openPayment(moviePackage, normalizedMsisdn, msisdn);
                } else {
                    fragment.activatePackage(moviePackage, normalizedMsisdn);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgress(fragment);
                ((BaseActivity) fragment.requireActivity()).showErrorMessage(e);
            }
        };
        // Only packageCode depends on the number's ACL status. The number itself reaches the next
        // step through the observer's captured variables.
        CommonUtils.retryWithDelay(2, 2000,
                CommonUtils.applySchedulers(
                        CommonUtils.createTopupRequest(packageCode)
                                .subscribeOn(Schedulers.io()),
                        Schedulers.io()))
                .subscribe(observer);
        // Registered so that onDestroyView disposes the request if the screen closes before it completes.
        fragment.compositeDisposable.add(observer);
    }

    /** The payment page for the movie's package, for the number (is_desired_number: not one of the user's). */
    public final void openPayment(AllPackagesResult.Result.Data moviePackage, String normalizedMsisdn, String msisdn) {
        // The request carries the package id and the normalized number. The number as entered goes
        // separately under phone_number.
        BuyPackageByWalletRequest request = new BuyPackageByWalletRequest();
        request.setPackageId(moviePackage.getId());
        request.setMsisdn(normalizedMsisdn);
        Bundle bundle = new Bundle();
        bundle.putSerializable("purchase_type", PurchaseType.PACKAGE);
        // The shown price is the package result's amount, formatted by AppUtils.formatPrice, not
        // the movie pricing's amount.
        bundle.putString("purchase_amount_with_thousand_separator", AppUtils.formatPrice(requireContext(), moviePackage.getAmount()));
        bundle.putSerializable("buy_package_request_body", request);
        bundle.putString("phone_number", msisdn);
        bundle.putString("package_title", movie.getContent().getMovieInfo().getTitle());
        bundle.putBoolean("is_desired_number", !isMsisdnInAcl(normalizedMsisdn));
        bundle.putBoolean("is_from_cinema", true);
        ChoosingTypeOfPaymentFragment payment = new ChoosingTypeOfPaymentFragment();
        payment.setArguments(bundle);
        // add, rather than replace, puts the payment page over this screen in container_full_page.
        // The back-stack entry lets Back remove it and show the detail again.
        CommonUtils.animatedTransaction(requireActivity().getSupportFragmentManager(), R.anim.slide_in_up, R.anim.slide_out_down,
                R.anim.slide_in_up, R.anim.slide_out_down).add(R.id.container_full_page, payment).addToBackStack(null).commit();
    }

    /** Takes the movie's package from the number's credit (or bill); the movie list loads again. */
    public final void activatePackage(AllPackagesResult.Result.Data moviePackage, String normalizedMsisdn) {
        // Both callbacks close the loading dialog opened in purchasePackage or showProgress.
        DisposableSingleObserver<ResultWithOutData> observer = new DisposableSingleObserver<ResultWithOutData>() {
            @Override
            public void onSuccess(ResultWithOutData result) {
                hideProgress(CinemaDetailFragment.this);
                ((BaseActivity) requireActivity()).showSuccessSnackbar(getString(R.string.successful_purchase_alert));
                // Sends a local broadcast with action "updater_cinema" before leaving, then pops
                // the top back-stack entry.
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("updater_cinema"));
                requireActivity().getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onError(Throwable e) {
                hideProgress(CinemaDetailFragment.this);
                ((BaseActivity) requireActivity()).showErrorMessage(e);
            }
        };
        // The subscription runs on the io scheduler and delivers on the main thread, which the
        // callbacks' UI calls require.
        CommonUtils.retryWithDelay(2, 2000, DataManager.getInstance().getOperatorService()
                .activatePackage(moviePackage.getId(), normalizedMsisdn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    /** A number the terms sheet checked: cash pays first; non-cash takes the server's time, then the credit. */
    public class PurchaseListener implements ItemCallback<String> {
        /**
         * true routes the number straight to purchasePackage with no activation code, which ends
         * on the payment page.
         */
        public final boolean cash;
        /**
         * Passed on to fetchServerTime on the non-cash path.
         */
        public final boolean isActivate;

        public PurchaseListener(boolean cash, boolean isActivate) {
            this.cash = cash;
            this.isActivate = isActivate;
        }

        @Override
        public <T> void onItemClick(T msisdn) {
            // The generic argument is cast to String, so the sheet must pass the number as a
            // String.
            if (cash) purchasePackage(CinemaDetailFragment.this, (String) msisdn, null);
            else fetchServerTime(CinemaDetailFragment.this, (String) msisdn, isActivate);
        }
    }

    /**
     * A stored entry matches only by exact string equality after one leading "0" is removed, so
     * "0" followed by ten digits is compared as those ten digits. An empty list gives false.
     */
    public final boolean isMsisdnInAcl(String msisdn) {
        if (msisdn.startsWith("0")) {
            msisdn = msisdn.substring(1);
        }
        // The ACL list is read from preferences on every call rather than cached, so it reflects
        // whatever was stored last.
        ArrayList<LoginData.Result.Data.Acl> acl =
                (ArrayList<LoginData.Result.Data.Acl>) PreferenceStore.getList(MciApp.instance.getApplicationContext(),
                        PreferenceStore.PreferenceKey.ACL, LoginData.Result.Data.Acl.class);
        // Objects.equals also matches when both the entry's number and the argument are null.
        for (LoginData.Result.Data.Acl acl2 : acl) {
            if (Objects.equals(acl2.getMsisdn(), msisdn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills every view from movie and purchasablePricing, so both must be set before it runs. It
     * also stores the full story and terms texts before the toggles shorten them.
     */
    public final void bindMovieDetails() {
        MovieResult.Result.Movie.Content.MovieInfo movieInfo = movie.getContent()
                .getMovieInfo();

        // With a discount, the "for other" row shows the discount amount as the main price and the
        // display amount struck through beside it. Without one, only the display amount is
        // shown.
        if (purchasablePricing.isDiscount()) {
            priceWithDiscountLl.setVisibility(View.VISIBLE);
            priceAndTimeWithoutDiscountLl.setVisibility(View.GONE);
            displayAmountForOtherTv.setText(AppUtils.formatPrice(requireActivity(),
                    purchasablePricing.getDiscountAmount()));
            SpannableStringBuilder span = new SpannableStringBuilder(AppUtils.formatPrice(requireContext(),
                    purchasablePricing.getDisplayAmount()));
            span.setSpan(new StrikeThroughSpan(requireContext()), 0, span.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            discountAmountForOtherTv.setText(span);
            movieTimeForOtherTv.setText(movie.getContent()
                    .getPackageDurationCaption());
        } else {
            priceAndTimeWithoutDiscountLl.setVisibility(View.VISIBLE);
            priceWithDiscountLl.setVisibility(View.GONE);
            amountForOtherTv.setText(AppUtils.formatPrice(requireContext(),
                    purchasablePricing.getDisplayAmount()));
            timeForOtherTv.setText(movie.getContent()
                    .getPackageDurationCaption());
        }

        // A fixed word and the title, with a space before each.
        toolbarTv.setText(" " + "فیلم" + " " + movieInfo.getTitle());

        storyDescTv.setText(movieInfo.getShortDescription());
        // Stored before the toggles below, which read storyText and ruleText to build the
        // shortened copies.
        storyText = movieInfo.getShortDescription();

        ruleDescTv.setText(movieInfo.getTerms());
        ruleText = movieInfo.getTerms();

        packageDurationTv.setText(movie.getContent()
                .getPackageDurationCaption());

        movieTitleTv.setText(movieInfo.getTitle());

        // Starting from false flags, these two calls show both texts shortened with the arrows at
        // 180 degrees, and leave both flags true.
        toggleExpandableText(storyDescTv, storyExpandIv, true);

        toggleExpandableText(ruleDescTv, ruleExpandIv, false);

        // If the subtitle already starts with the director label, it is used as is. Otherwise the
        // label, a colon and a space are put before it.
        if (movieInfo.getSubTitle()
                .startsWith(getString(R.string.director))) {
            directorNameTv.setText(movieInfo.getSubTitle());
        } else {
            directorNameTv.setText(getString(R.string.director) + ":" + " " + movieInfo.getSubTitle());
        }
        yearTv.setText(movieInfo.getYear());
        movieDurationTv.setText(movieInfo.getDurationCaption());
        genreTv.setText(movieInfo.getCategory());
        // Set to the display amount here, then overwritten with the discount amount below when the
        // pricing is discounted.
        displayAmountTv.setText(AppUtils.formatPrice(requireContext(), purchasablePricing.getDisplayAmount()));

        if (purchasablePricing != null) {
            if (purchasablePricing.isDiscount()) {
                discountCv.setVisibility(View.VISIBLE);
                // For a rate of 20 this reads "20 %" followed by two spaces and the discount
                // label.
                discountTv.setText(String.valueOf(purchasablePricing.getDiscountRate()) + " % " +
                        " " + getString(R.string.discount));
                // Despite its name, this holds the display amount, which is shown struck through
                // next to the discounted price.
                long discountedAmount = purchasablePricing.getDisplayAmount();
                SpannableStringBuilder span =
                        new SpannableStringBuilder(AppUtils.formatPrice(requireContext(), discountedAmount));
                span.setSpan(new StrikeThroughSpan(requireContext()), 0, span.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                discountAmountTv.setVisibility(View.VISIBLE);
                discountAmountTv.setText(span);
                displayAmountTv.setText(
                        AppUtils.formatPrice(requireContext(), purchasablePricing.getDiscountAmount()));
            } else {
                // INVISIBLE keeps the badge's space in the layout, while GONE removes the
                // struck-through price entirely.
                discountCv.setVisibility(View.INVISIBLE);
                discountAmountTv.setVisibility(View.GONE);
            }
        }

        // Tapping a card has the same effect as tapping its arrow, so both paths share one flag.
        storyCv.setOnClickListener(v -> toggleExpandableText(storyDescTv, storyExpandIv, true));

        ruleCv.setOnClickListener(v -> toggleExpandableText(ruleDescTv, ruleExpandIv, false));

        countDownTimer.setTimerTextColor(R.color.colorText);

        // The image is centre-cropped with 16-pixel rounded corners. It is applied as the view's
        // background, with new layout params sized from the screen width.
        Glide.with(movieIv)
                .load(
                        movie.getContent()
                                .getMovieInfo()
                                .getImageUrl())
                .transform(new CenterCrop(),
                        new RoundedCorners(16))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Drawable drawable = (Drawable) resource;
                        int width = drawable.getIntrinsicWidth();
                        int height = drawable.getIntrinsicHeight();
                        // Width over height of the loaded image. For example, 600 by 900 gives
                        // about 0.667.
                        double ratio = (double) width / (double) height;
                        ConstraintLayout.LayoutParams params =
                                new ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        int deviceWidth = movieIv.getWidth();
                        // Half the screen width after 32 dp is taken off. A 1080-pixel screen at
                        // density 2 gives (1080 - 64) / 2 = 508 pixels.
                        params.width = (movieIv.getResources()
                                .getDisplayMetrics().widthPixels - AppUtils.dpToPx(movieIv.getContext(),
                                32.0F)) / 2;
                        // Screen width divided by the ratio, then halved. With 1080 pixels and a
                        // ratio of 0.667, this gives about 1620 / 2 = 810 pixels.
                        params.height = (int) ((movieIv.getResources()
                                .getDisplayMetrics().widthPixels / ratio) / 2.0);
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        // setMargins takes left, top, right, bottom in raw pixels, so this sets 16
                        // pixels at the top and right.
                        params.setMargins(0,
                                16, 16, 0);
                        movieIv.setLayoutParams(params);
                        // As a background, the drawable stretches to the size of the params set
                        // above.
                        movieIv.setBackground(drawable);
                    }

                    // Nothing is undone here, so the background set above stays when Glide clears
                    // the load.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    public final void showProgress() {
        ((BaseActivity) requireActivity()).showLoadingDialog();
    }

    /**
     * Static so that observers built in the static helpers can close the dialog through their
     * fragment reference.
     */
    public static void hideProgress(CinemaDetailFragment fragment) {
        ((BaseActivity) fragment.requireActivity()).dismissLoadingDialog();
    }

    /**
     * The non-cash path. It shows the loading dialog, refreshes serverDateAndTime, then hands over
     * to purchasePackage, which shows the dialog again.
     */
    public static void fetchServerTime(CinemaDetailFragment fragment, String msisdn, boolean isActivate) {
        fragment.showProgress();
        // the time repository is created on first use
        if (DataManager.timeRepository == null) {
            // DataManager keeps one shared TimeRepository, created here on first use.
            DataManager.timeRepository = new TimeRepository();
        }
        // the server's time restarts the count-downs; then the package is taken from the credit
        DisposableSingleObserver<TimeResult> observer = new DisposableSingleObserver<TimeResult>() {
            @Override
            public void onSuccess(TimeResult time) {
                hideProgress(fragment);
                // The server's epoch in seconds, times 1000, gives milliseconds, the unit
                // updatePackageVisibility subtracts from the expiry. The new value takes effect
                // when that method next runs, for example on retry.
                fragment.serverDateAndTime = time.getResult().getData().getEpoch() * 1000;
                // The pricing code acts as the activation code. When it is non-null,
                // purchasePackage activates the package instead of opening payment.
                purchasePackage(fragment, msisdn, fragment.purchasablePricing.getCode());
            }

            @Override
            public void onError(Throwable e) {
                hideProgress(fragment);
                ((BaseActivity) fragment.requireActivity()).showErrorMessage(e);
            }
        };
        DataManager.timeRepository
                .getServerTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Registered so that onDestroyView disposes the pending server-time request.
        fragment.compositeDisposable.add(observer);
    }

    /**
     * An entry counts as active only if isActive is true and its expiry date is non-null and
     * non-empty. If several entries match, the last one's expiry is used.
     */
    public final void updatePackageVisibility() {

        boolean isActive = false;
        String expDate = "";
        for (int i = 0;
             i < movie.getContent().getPricingList().size(); i++) {
            if (movie.getContent()
                    .getPricingList()
                    .get(i)
                    .isActive()) {
                if (movie.getContent()
                        .getPricingList()
                        .get(i)
                        .getExpDate() != null && !movie.getContent()
                        .getPricingList()
                        .get(i)
                        .getExpDate()
                        .isEmpty()) {
                    isActive = true;
                    expDate =
                            movie.getContent()
                                    .getPricingList()
                                    .get(i)
                                    .getExpDate();
                }
            }
        }

        if (isActive) {
            // Milliseconds from server time to expiry. An expiry 90,000,000 ms after
            // serverDateAndTime starts the timer at 25 hours.
            long time = AppUtils.parseDateToMillis(expDate) - serverDateAndTime;
            countDownTimer.startTimer(time);
            // The seconds part of the timer is hidden when the timer exposes it.
            if (countDownTimer.secondsLay != null) {
                countDownTimer.secondsLay.setVisibility(View.GONE);
            }
        }

        // An active package shows the active layout and the buy-for-other card. Otherwise only the
        // inactive layout is shown.
        activePackageLayout.setVisibility(isActive ? View.VISIBLE : View.GONE);
        inactivePackageLayout.setVisibility(isActive ? View.GONE : View.VISIBLE);
        buyForOtherCv.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

}

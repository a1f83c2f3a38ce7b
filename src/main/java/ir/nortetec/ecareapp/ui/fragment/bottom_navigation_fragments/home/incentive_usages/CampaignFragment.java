/*
 * Shows one incentive campaign described by the fragment arguments and activates it on the server
 * when the user accepts. onCreateView copies the arguments into fields and views, loads the banner
 * with Glide and wires the buttons. The accept button may pass through a confirmation sheet before
 * it reaches activateCampaign. For a campaign with an offer, activateCampaign first checks the
 * chosen number with a SIM type request. activate then calls the activation endpoint and turns the
 * reply into a message sheet, a result returned to the hosting activity, or both. Every request
 * observer goes into one CompositeDisposable, which onDestroyView clears before the view bindings
 * are released.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import android.graphics.drawable.Drawable;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.FragmentActivity;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.enums.RulesSource;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignV101Result;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import io.reactivex.Scheduler;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Acts as the phone number edit text's listener, so typed numbers report their validity through
 * onValidated.
 */
public class CampaignFragment extends BaseFragment implements PhoneNumberEditText.PhoneNumberListener {

    public static final String TAG = CampaignFragment.class.getSimpleName();

    @BindView(R.id.accept_campaign_btn)
    public MaterialButton activeCampaignBtn;
    @BindView(R.id.share_campaign_btn)
    public MaterialButton shareCampaignBtn;
    @BindView(R.id.campaign_description_tv)
    public TextView campaignDescription;
    @BindView(R.id.loading_campaign_view)
    public SpinKitView loadingView;
    @BindView(R.id.campaign_banner_iv)
    public ImageView campaignBanner;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    public Unbinder unbinder;
    @BindView(R.id.more_info_campaign_btn)
    public MaterialButton moreInfoBtn;
    @BindView(R.id.inquiry_campaign_btn)
    public MaterialButton inquiryBtn;
    @BindView(R.id.phone_number_et_rl)
    public LinearLayout phoneNumberRl;
    @BindView(R.id.phone_number_edt)
    public PhoneNumberEditText phoneNumberEditText;
    @BindView(R.id.select_from_contacts_iv)
    public ImageView contactIv;
    /**
     * Holds the context from onAttach only when it is an Activity, and is nulled again in
     * onDetach; getScreenWidth reads it.
     */
    public Activity activity;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The last three default to empty strings, so the rules dialog and the status sheet get ""
     * rather than null when the matching argument is missing or empty.
     */
    public String description, title, moreInfoText = "",
            moreInfo = "", statusMessage = "";
    public ActiveCampaignV101Result.ResultBean.DataBean.Action action;
    /**
     * Becomes true only when the "hasOffer" argument is true; an offer makes a valid phone number
     * mandatory before activation.
     */
    public boolean hasOffer = false;
    /**
     * Mirrors the last validity reported through onValidated, or set from a contact pick once the
     * edit text validates it.
     */
    public boolean hasPhoneNumber = false;
    public String phoneNumber = "";
    /**
     * Tags the contact picker request, so onActivityResult can tell its reply apart from others.
     */
    public int contactPickRequestCode = 1000;
    /**
     * Returned by getScreenWidth when no activity is attached; it stays 0 unless assigned.
     */
    public int fallbackWidthPixels;
    /**
     * Measured in SystemClock.elapsedRealtime milliseconds.
     */
    public long lastClickTime = 0;
    /**
     * A non-empty value makes the accept button open a confirmation sheet instead of activating at
     * once.
     */
    public String confirmationMessage = "";

    public CampaignFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the default display's width in pixels through the attached activity; with no activity
     * it cannot measure, so it returns fallbackWidthPixels.
     */
    public static int getScreenWidth(CampaignFragment fragment) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        Activity activity = fragment.activity;
        if (activity != null) {
            activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;
        }
        return fragment.fallbackWidthPixels;
    }

    /**
     * The server action travels in the sheet's arguments, and the sheet's action callback hands
     * the chosen action to returnActionResult. Any exception thrown while the sheet is built or
     * shown is printed and swallowed.
     */
    public static void showMessageWithAction(CampaignFragment fragment, String message, CampaignActivatedResult.Result.Data.Action action) {
        try {
            Bundle bundle = new Bundle();
            MessageBottomSheet messageBottomSheet = new MessageBottomSheet();
            bundle.putSerializable("action", action);
            messageBottomSheet.setArguments(bundle);
            messageBottomSheet.actionListener = action1 -> returnActionResult(fragment, action1);
            messageBottomSheet.message = message;
            messageBottomSheet.show(fragment.getChildFragmentManager(), "message");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a plain message sheet with no action; failures are printed and swallowed as in
     * showMessageWithAction.
     */
    public static void showMessage(CampaignFragment fragment, String message) {
        try {
            MessageBottomSheet messageBottomSheet = MessageBottomSheet.newInstance();
            messageBottomSheet.message = message;
            messageBottomSheet.show(fragment.getChildFragmentManager(), "message");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing for a null action. Otherwise "type" is always put in the result, while "url",
     * "method" and "page" are put only when they are non-null. The SHOW_DEEP_LINK preference is
     * stored as false, then the host activity is finished with RESULT_OK.
     */
    public static void returnActionResult(CampaignFragment fragment, CampaignActivatedResult.Result.Data.Action action) {
        if (action != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("type", action.getType());
            if (action.getUrl() != null) {
                String url = action.getUrl();
                returnIntent.putExtra("url", action.getUrl());
            }
            if (action.getMethod() != null) {
                returnIntent.putExtra("method", action.getMethod());
            }
            if (action.getPage() != null) {
                String page = action.getPage();
                returnIntent.putExtra("page", action.getPage());
            }
            PreferenceStore.putBoolean(fragment.requireContext(), PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, false);
            fragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
            fragment.getActivity().finish();
        }
    }


    /**
     * Reacts only to the contact picker's reply with RESULT_OK, so a cancelled pick or any other
     * request code changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String message = "onActivityResult : data =>" + data;
        if (requestCode == contactPickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri contactData = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    // Queries the picked contact URI for just the phone number column, and only
                    // the first row is read.
                    Cursor cursor = getContext().getContentResolver().query(contactData, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // The raw number is normalised first; an empty result counts as unusable
                        // and shows a toast instead of filling the field.
                        String number = AppUtils.normalizePhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        if (number.isEmpty()) {
                            Toast.makeText(getContext(), getString(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            phoneNumberEditText.setText(number);
                        }
                    } else {
                        // A null cursor or one with no rows, like a null result Intent, gets the
                        // "invalid selected number" toast.
                        Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                }

            }
        }

        // Runs for every request code, so replies meant for other handlers still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onValidated(boolean isValid, String phoneNumber) {
        hasPhoneNumber = isValid;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean hasDeeplink = false;
        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each argument is applied only when present, and a missing argument keeps the layout's
        // default for that view.
        if (getArguments() != null) {
            if (getArguments().getString("status") != null) {
                // A missing "status" leaves the accept button's visibility untouched, while any
                // status other than ACTIVE hides it.
                if (getArguments().getString("status").equals(ActiveCampaignV101Result.CampaignStatus.ACTIVE.toString())) {
                    activeCampaignBtn.setVisibility(View.VISIBLE);
                } else {
                    activeCampaignBtn.setVisibility(View.GONE);
                }
            }
            if (getArguments().getString("confirmation_message") != null) {
                this.confirmationMessage = getArguments().getString("confirmation_message");
            }
            activeCampaignBtn.setText(getArguments().getString("button_text"));
            // The text view shows the raw description, but the stored field has each "<CR>" marker
            // replaced by a newline, so "a<CR>b" becomes "a\nb".
            if (getArguments().getString("description") != null && !getArguments().getString("description").isEmpty()) {
                campaignDescription.setText(getArguments().getString("description"));
                String descriptionText = getArguments().getString("description");
                this.description = descriptionText;
                if (descriptionText != null && !descriptionText.isEmpty()) {
                    this.description = descriptionText.replaceAll("<CR>", "\n");
                }
            } else {
                campaignDescription.setVisibility(View.GONE);
            }
            // A null "more_info_btn" hides the button; an empty one keeps it visible with the
            // layout's own text.
            if (getArguments().getString("more_info_btn") != null) {
                if (!getArguments().getString("more_info_btn").isEmpty()) {
                    moreInfoText = getArguments().getString("more_info_btn");
                    moreInfoBtn.setText(getArguments().getString("more_info_btn"));
                }
            } else {
                moreInfoBtn.setVisibility(View.GONE);
            }
            if (getArguments().getString("more_info") != null) {
                if (!getArguments().getString("more_info").isEmpty()) {
                    moreInfo = getArguments().getString("more_info");
                }
            }
            // The inquiry button is shown only for a non-empty status message, which it later
            // displays in a message sheet.
            if (getArguments().getString("status_message") != null) {
                if (!getArguments().getString("status_message").isEmpty()) {
                    inquiryBtn.setVisibility(View.VISIBLE);
                    inquiryBtn.setClickable(true);
                    statusMessage = getArguments().getString("status_message");
                }
            }
            if (getArguments().getParcelable("Action") != null) {
                action = getArguments().getParcelable("Action");
                action.getType();
            }
            if (getArguments().getString("title") != null) {
                if (!getArguments().getString("title").isEmpty()) {
                    title = getArguments().getString("title");
                }
            }
            // The banner is cached on disk but not in memory; when loading fails, the
            // offer_placeholder error drawable is shown instead.
            String imageUrl = getArguments().getString("image_url");
            FragmentActivity activity = getActivity();
            Glide.with(activity).load(imageUrl)
                    .error(R.drawable.offer_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            // Checked for null because the load can finish after unbind has
                            // cleared the view field.
                            if (campaignBanner != null) campaignBanner.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (campaignBanner != null) campaignBanner.setImageDrawable(errorDrawable);
                        }
                    });


        }

        // With an offer, the phone row appears and takes focus, and this fragment starts receiving
        // validation results.
        if (getArguments().getBoolean("hasOffer")) {
            hasOffer = getArguments().getBoolean("hasOffer");
            phoneNumberRl.setVisibility(View.VISIBLE);
            phoneNumberEditText.requestFocus();
            phoneNumberEditText.setPhoneNumberListener(this);
        }
        // ignore a second call within 390 ms of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 390) {
            lastClickTime = SystemClock.elapsedRealtime();
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            hasDeeplink = true;
        }
        // The accept listener is installed only when the 390 ms check above set hasDeeplink.
        if (hasDeeplink) {
            // A campaign with a confirmation message asks first; one with an offer needs a valid
            // number.
            activeCampaignBtn.setOnClickListener(v -> {
                // Checks run in a fixed order: a missing valid number blocks the request first,
                // then the confirmation sheet is shown, and only otherwise does activation start.
                if (hasOffer && !hasPhoneNumber) {
                    showError(getString(R.string.selected_number_is_not_valid));
                } else if (confirmationMessage != null && !confirmationMessage.isEmpty()) {
                    showConfirmationSheet();
                } else {
                    activateCampaign();
                }
            });
        }
        shareCampaignBtn.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the title on its own line, when there is one, followed by a deep
            // link that carries the campaign's "id" argument.
            share.putExtra(Intent.EXTRA_TEXT, (title != null ? title + "\n" : "") + "https://app.example/dlink?page=INCENTIVE_PLAN&extra=" + getArguments().getString("id"));
            startActivity(Intent.createChooser(share, title));
        });
        moreInfoBtn.setOnClickListener(v -> {
            // Opens the rules dialog with moreInfoText as its title and moreInfo as its HTML body,
            // both possibly empty.
            RulesDialog rulesDialog = new RulesDialog(getContext(), RulesSource.RulesType.LOYALITY);
            rulesDialog.title = moreInfoText;
            rulesDialog.html = moreInfo;
            rulesDialog.showDialog();
        });
        inquiryBtn.setOnClickListener(v -> showMessage(this, statusMessage));
        // Picks a number from phone contacts; the reply arrives in onActivityResult under
        // contactPickRequestCode.
        contactIv.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), contactPickRequestCode));
        return view;

    }

    /**
     * Shows the loading dialog first; every path below either dismisses it or hands off to
     * activate, which dismisses it.
     */
    public final void activateCampaign() {
        ((BaseActivity) getActivity()).showLoadingDialog();
        if (hasOffer) {
            String number = phoneNumber;
            // The number is normalised before it is sent, the same way a contact pick is
            // normalised.
            Single<SimTypeResult> numberValidity =
                    DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(number));
            Scheduler ioScheduler = Schedulers.io();
            // Retried through retryWithDelayOn with 2 and 2000, and the result is delivered on the
            // main thread, so the observer can touch views.
            Single<SimTypeResult> singleSimType = CommonUtils.retryWithDelayOn(2, 2000,
                    numberValidity.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()),
                    ioScheduler);
            // A number of the operator gets the offer; any other is refused.
            DisposableSingleObserver<SimTypeResult> simTypeObserver = new DisposableSingleObserver<SimTypeResult>() {
                @Override
                public void onSuccess(SimTypeResult simTypeResult) {
                    // The result itself is not read; any successful reply moves on to activation,
                    // with the loading dialog still open.
                    activate();
                }

                @Override
                public void onError(Throwable throwable) {
                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                    // Any failure, including one after the retries, dismisses the loading dialog
                    // and reports the number as not valid.
                    showError(getString(R.string.selected_number_is_not_valid));
                }
            };
            singleSimType.subscribe(simTypeObserver);
            // Added to disposables, so onDestroyView cancels a check that is still pending.
            disposables.add(simTypeObserver);
        } else {
            activate();
        }
    }

    /** Activates the campaign on the server and shows what the server answers. */
    public final void activate() {
        {
            activeCampaignBtn.setVisibility(View.GONE);
            // The activation call is wrapped with retryWithDelay using 2 and 2000, and
            // applySchedulers sets its threads.
            Single<CampaignActivatedResult> statusSingle = CommonUtils.retryWithDelay(2, 2000,
                    DataManager.getInstance().getOperatorService().activateCampaign(getArguments().getString("id")));
            Scheduler ioScheduler = Schedulers.io();
            Single<CampaignActivatedResult> finalSingle = CommonUtils.applySchedulers(
                    statusSingle.subscribeOn(ioScheduler),
                    ioScheduler
            );
            DisposableSingleObserver<CampaignActivatedResult> activeCampaignObserver = new DisposableSingleObserver<CampaignActivatedResult>() {
                @Override
                public void onSuccess(CampaignActivatedResult response) {
                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                    // The button stays hidden after success; only the error path shows it again.
                    activeCampaignBtn.setVisibility(View.GONE);
                    // A reply with both a message and an action shows a sheet whose action returns
                    // to the host. A message alone shows a plain sheet, and an action alone
                    // finishes the activity at once. Null data adds nothing after the loading
                    // dialog closes.
                    if (response.getResult().getData() != null) {
                        if (response.getResult().getData().getMessage() != null) {
                            if (response.getResult().getData().getAction() != null) {
                                showMessageWithAction(CampaignFragment.this, response.getResult().getData().getMessage(), response.getResult().getData().getAction());
                            } else {
                                showMessage(CampaignFragment.this, response.getResult().getData().getMessage());
                            }
                        } else {
                            if (response.getResult().getData().getAction() != null) {
                                returnActionResult(CampaignFragment.this, response.getResult().getData().getAction());
                            }
                        }
                    }

                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                    // Showing the button again lets the user retry, and handleError reports the
                    // failure.
                    activeCampaignBtn.setVisibility(View.VISIBLE);
                    handleError(throwable);

                }
            };
            finalSingle.subscribe(activeCampaignObserver);
            // Tracked so that destroying the view disposes an activation still in flight.
            disposables.add(activeCampaignObserver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Confirming calls activateCampaign, so an offer's number is still checked after confirmation;
     * cancelling only dismisses the sheet. The sheet is shown through the parent fragment manager.
     */
    public final void showConfirmationSheet() {
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.description = confirmationMessage;
        String positive = getString(R.string.confirm);
        String negative = getString(R.string.cancel);
        confirmationBottomSheet.positiveText = positive;
        confirmationBottomSheet.negativeText = negative;
        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T item) {
                activateCampaign();
            }
        };
        confirmationBottomSheet.negativeListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T item) {
                confirmationBottomSheet.dismiss();
            }
        };
        confirmationBottomSheet.show(getParentFragmentManager(), "confirm_longterm_camp");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops pending callbacks, which would otherwise run against the view
        // fields that unbind nulls next.
        clearDisposables(disposables);
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, getScreenWidth falls back to fallbackWidthPixels.
        activity = null;
    }

}

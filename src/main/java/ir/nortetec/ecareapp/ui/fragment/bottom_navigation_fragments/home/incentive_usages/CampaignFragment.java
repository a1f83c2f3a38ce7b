package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages;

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

import c.f.a.h_2;
import c.f.a.n.u.k_2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import g.m.b.o_2;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.campaign.ActiveCampaignV101Result;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import ir.nortetec.ecareapp.data.model.operator_service.SimTypeResult;
import ir.nortetec.ecareapp.helper.MessageBottomSheet;
import ir.nortetec.ecareapp.ui.activity.BaseActivity;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

import k.b.m_2;
import k.b.n_2;
import k.b.t.a;

import ir.nortetec.ecareapp.utils.PreferenceStore;
import ir.nortetec.ecareapp.data.api.DataManager;
import ir.nortetec.ecareapp.ui.fragment.BaseFragment;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.ActiveCampaignClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.CampaignBannerTarget;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.ContactClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.InquiryClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.MessageActionListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.MoreInfoClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.ShareCampaignClickListener;
import ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.home.incentive_usages.CampaignFragment.SimTypeObserver;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.CommonUtils;

/**
 * Shows one campaign from string and boolean values read from f, and activates it on the server.
 * When "hasOffer" is set, the user must also enter or pick a phone number.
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
    public Activity activity;
    public a disposables = new a();
    /**
     * description and title stay null when their keys are missing; the other three fall back to an
     * empty string.
     */
    public String description, title, moreInfoText = "",
            moreInfo = "", statusMessage = "";
    public ActiveCampaignV101Result.ResultBean.DataBean.Action action;
    public boolean hasOffer = false;
    public boolean hasPhoneNumber = false;
    public String phoneNumber = "";
    /**
     * c0 handles a result only when its request code equals this value.
     */
    public int contactPickRequestCode = 1000;
    /**
     * Defaults to 0. getScreenWidth returns it while no activity is attached.
     */
    public int fallbackWidthPixels;
    public long lastClickTime = 0;
    public String confirmationMessage = "";

    public CampaignFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the real width only between e0, which stores the activity, and n0, which clears it.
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
     * The action is passed under the "action" key. Any exception while building or showing the
     * sheet is printed and swallowed, so a failed sheet never crashes the screen.
     */
    public static void showMessageWithAction(CampaignFragment fragment, String message, CampaignActivatedResult.Result.Data.Action action) {
        try {
            Bundle bundle = new Bundle();
            MessageBottomSheet messageBottomSheet = new MessageBottomSheet();
            bundle.putSerializable("action", action);
            messageBottomSheet.P0(bundle);
            messageBottomSheet.actionListener = new MessageActionListener(fragment);
            messageBottomSheet.message = message;
            messageBottomSheet.d1(fragment.B(), "message");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showMessage(CampaignFragment fragment, String message) {
        try {
            MessageBottomSheet messageBottomSheet = MessageBottomSheet.newInstance();
            messageBottomSheet.message = message;
            messageBottomSheet.d1(fragment.B(), "message");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null action does nothing. "type" is always written, even if null; url, method and page are
     * written only when non-null. The result is set before finish() so it goes back with the
     * finish.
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
            // Clears SHOW_DEEP_LINK before the screen closes.
            PreferenceStore.putBoolean(fragment.K0(), PreferenceStore.PreferenceKey.SHOW_DEEP_LINK, false);
            fragment.z().setResult(Activity.RESULT_OK, returnIntent);
            fragment.z().finish();
        }
    }


    @Override
    public void c0(int requestCode, int resultCode, Intent data) {
        String message = "onActivityResult : data =>" + data;
        // Both the request code and RESULT_OK must match. Otherwise nothing is filled in, but
        // super is still called.
        if (requestCode == contactPickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Uri contactData = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cursor = C().getContentResolver().query(contactData, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String number = AppUtils.normalizePhoneNumber(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        // Shows a toast when the number comes back empty after m1, so an unusable
                        // entry never reaches the input.
                        if (number.isEmpty()) {
                            Toast.makeText(C(), U(R.string.selected_number_is_not_valid), Toast.LENGTH_SHORT).show();
                        } else {
                            phoneNumberEditText.setText(number);
                        }
                    } else {
                        // Covers a null cursor and a cursor with no rows.
                        Toast.makeText(C(), U(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(C(), U(R.string.invalid_selected_number), Toast.LENGTH_SHORT).show();
                }

            }
        }

        super.c0(requestCode, resultCode, data);
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        // activity is kept only for Activity contexts; for any other context it stays as it was.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    public void onValidated(boolean isValid, String phoneNumber) {
        hasPhoneNumber = isValid;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean hasDeeplink = false;
        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        unbinder = ButterKnife.a(this, view);
        if (f != null) {
            if (f.getString("status") != null) {
                String status = f.getString("status");
                // Only the ACTIVE status shows the accept button. If "status" is missing, the
                // button keeps its layout visibility.
                if (f.getString("status").equals(ActiveCampaignV101Result.CampaignStatus.ACTIVE.toString())) {
                    activeCampaignBtn.setVisibility(View.VISIBLE);
                } else {
                    activeCampaignBtn.setVisibility(View.GONE);
                }
            }
            if (f.getString("confirmation_message") != null) {
                String confirmationMessage = f.getString("confirmation_message");
                this.confirmationMessage = f.getString("confirmation_message");
            }
            activeCampaignBtn.setText(f.getString("button_text"));
            // The view shows the text as received, while the field keeps a copy with every "<CR>"
            // turned into a newline.
            if (f.getString("description") != null && !f.getString("description").isEmpty()) {
                campaignDescription.setText(f.getString("description"));
                String descriptionText = f.getString("description");
                this.description = descriptionText;
                if (descriptionText != null && !descriptionText.isEmpty()) {
                    this.description = descriptionText.replaceAll("<CR>", "\n");
                }
            } else {
                campaignDescription.setVisibility(View.GONE);
            }
            // A missing label hides the button. An empty label leaves it visible with its layout
            // text.
            if (f.getString("more_info_btn") != null) {
                if (!f.getString("more_info_btn").isEmpty()) {
                    moreInfoText = f.getString("more_info_btn");
                    moreInfoBtn.setText(f.getString("more_info_btn"));
                }
            } else {
                moreInfoBtn.setVisibility(View.GONE);
            }
            if (f.getString("more_info") != null) {
                if (!f.getString("more_info").isEmpty()) {
                    moreInfo = f.getString("more_info");
                }
            }
            if (f.getString("status_message") != null) {
                if (!f.getString("status_message").isEmpty()) {
                    // The inquiry button is shown only for a non-empty status message.
                    inquiryBtn.setVisibility(View.VISIBLE);
                    inquiryBtn.setClickable(true);
                    statusMessage = f.getString("status_message");
                }
            }
            if (f.getParcelable("Action") != null) {
                action = f.getParcelable("Action");
                action.getType();
            }
            if (f.getString("title") != null) {
                if (!f.getString("title").isEmpty()) {
                    title = f.getString("title");
                }
            }
            String imageUrl = f.getString("image_url");
            o_2 activity = z();
            //noinspection RedundantCast
            ((h_2) ((h_2) ((h_2) c.f.a.c_2.d(activity).h(activity).r(imageUrl)
                    .i(R.drawable.offer_placeholder))
                    .g(k_2.a_4))
                    .z(true))
                    .K(new CampaignBannerTarget(this));


        }

        // hasOffer switches activateCampaign to the phone-number check instead of direct
        // activation.
        if (f.getBoolean("hasOffer")) {
            hasOffer = f.getBoolean("hasOffer");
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
        // Without this listener the accept button does nothing. Because lastClickTime starts at 0,
        // the first view creation attaches it.
        if (hasDeeplink) {
            activeCampaignBtn.setOnClickListener(new ActiveCampaignClickListener(this));
        }
        shareCampaignBtn.setOnClickListener(new ShareCampaignClickListener(this));
        moreInfoBtn.setOnClickListener(new MoreInfoClickListener(this));
        inquiryBtn.setOnClickListener(new InquiryClickListener(this));
        contactIv.setOnClickListener(new ContactClickListener(this));
        return view;

    }

    /**
     * The loading dialog opened here is closed by the observers. Every subscription is added to
     * disposables so m0 can cancel it.
     */
    public final void activateCampaign() {
        ((BaseActivity) z()).showLoadingDialog();
        if (hasOffer) {
            String number = phoneNumber;
            a disposables = this.disposables;
            n_2<SimTypeResult> numberValidity =
                    DataManager.getInstance().getOperatorService().getSimType(AppUtils.normalizePhoneNumber(number));
            m_2 ioScheduler = k.b.y.a.b;
            n_2 singleSimType = CommonUtils.retryWithDelayOn(2, 2000,
                    numberValidity.o(ioScheduler).j(k.b.s.a.a.a()),
                    ioScheduler);
            SimTypeObserver simTypeObserver = new SimTypeObserver(this);
            singleSimType.b(simTypeObserver);
            disposables.c(simTypeObserver);
        } else {
            // The button is hidden before the request so it cannot be pressed again. It comes back
            // only on error.
            activeCampaignBtn.setVisibility(View.GONE);
            a disposables = this.disposables;
            n_2 statusSingle = CommonUtils.retryWithDelay(2, 2000,
                    DataManager.getInstance().getOperatorService().activateCampaign(f.getString("id")));
            m_2 ioScheduler = k.b.y.a.b;
            n_2 finalSingle = CommonUtils.applySchedulers(
                    statusSingle.o(ioScheduler),
                    ioScheduler
            );
            k.b.w.c_2 activeCampaignObserver = new k.b.w.c_2() {
                @Override
                public void onSuccess(Object o) {
                    CampaignActivatedResult response = (CampaignActivatedResult) o;
                    ((BaseActivity) z()).dismissLoadingDialog();
                    activeCampaignBtn.setVisibility(View.GONE);
                    // Message and action: a sheet with the action. Message only: a plain sheet.
                    // Action only: the screen returns the action and closes. Null data or neither
                    // field: only the button stays hidden.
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
                public void b(Throwable throwable) {
                    throwable.printStackTrace();
                    ((BaseActivity) z()).dismissLoadingDialog();
                    // Shows the button again so the user can retry after a failed activation.
                    activeCampaignBtn.setVisibility(View.VISIBLE);
                    handleError(throwable);

                }
            };
            finalSingle.b(activeCampaignObserver);
            disposables.c(activeCampaignObserver);
        }
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
    }

    @Override
    public void l0() {
        super.l0();
    }

    /**
     * If "confirmation_message" was absent, the sheet shows an empty description. Confirming calls
     * activateCampaign.
     */
    public final void showConfirmationSheet() {
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        confirmationBottomSheet.description = confirmationMessage;
        String positive = U(R.string.confirm);
        String negative = U(R.string.cancel);
        confirmationBottomSheet.positiveText = positive;
        confirmationBottomSheet.negativeText = negative;
        confirmationBottomSheet.positiveListener = new ItemCallback() {
            @Override
            public void onItemClick(Object item) {
                activateCampaign();
            }
        };
        confirmationBottomSheet.negativeListener = new ItemCallback() {
            @Override
            public void onItemClick(Object item) {
                confirmationBottomSheet.X0();
            }
        };
        confirmationBottomSheet.d1(L(), "confirm_longterm_camp");

    }

    @Override
    public void m0() {
        super.m0();
        // Disposes pending requests before the views are unbound, so a late callback cannot reach
        // fields that the unbinder sets to null.
        disposeAll(disposables);
        unbinder.a();
    }

    @Override
    public void n0() {
        super.n0();
        // getScreenWidth uses fallbackWidthPixels after this point.
        activity = null;
    }

}

package ir.nortetec.ecareapp.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import g.m.b.b0;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import c.i.a.f.h.c_2;

import ir.nortetec.ecareapp.helper.MessageBottomSheet.OkButtonListener;
import ir.nortetec.ecareapp.ui.listener.MessageDismissListener;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * is a class which shows bottom sheet of message.
 */
public class MessageBottomSheet extends c_2 {
    public static final String TAG = MessageBottomSheet.class.getSimpleName();
    @BindView
    public TextView messageTv;
    @BindView
    public TextView titleTv;
    @BindView
    public LinearLayout osBadgesLl;
    @BindView
    public MaterialButton okBtn;
    /**
     * osBadgesHidden hides the badges while the view is created. osBadgesShown decides visibility
     * after that, so only osBadgesShown true leaves them visible. Set both before the sheet is
     * shown.
     */
    public boolean osBadgesShown = false;
    public boolean osBadgesHidden = false;
    public DismissListener dismissListener;
    public ActionListener actionListener;
    public CampaignActivatedResult.Result.Data.Action action;
    /**
     * title and message are read once the view is ready. A null or empty title leaves the layout's
     * own title text in place.
     */
    public String title;
    public String message;

    /**
     * a method for make an object from this class.
     * @return a new instance with an empty arguments bundle.
     */
    public static MessageBottomSheet newInstance() {
        Bundle args = new Bundle();
        MessageBottomSheet fragment = new MessageBottomSheet();
        fragment.P0(args);
        return fragment;
    }

    @Override
    public void B0(View view, Bundle savedInstanceState) {
        messageTv.setText(message);
        if (title != null && !title.isEmpty()) {
            titleTv.setText(title);
        }

        if (osBadgesShown) {
            osBadgesLl.setVisibility(View.VISIBLE);
        } else {
            osBadgesLl.setVisibility(View.GONE);
        }
    }

    /**
     * a method to show this bottomSheet; falls back to adding it through a transaction if that fails.
     * @param fragmentManager of activity.
     * @param tag string that will use for this bottomSheet.
     */
    @Override
    public void d1(b0 fragmentManager, String tag) {
        try {
            super.d1(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is printed and swallowed. The fallback adds this sheet under the same
            // tag instead.
            g.m.b.a transaction = new g.m.b.a(fragmentManager);
            transaction.g(0, this, tag, 1);
            transaction.k();
        }

    }

    @Override
    public void h0(Bundle savedInstanceState) {

        super.h0(savedInstanceState);
    }

    @Override
    public View k0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_message, container, false);
        ButterKnife.bind(this, view);
        // action is read from the arguments only when an "action" entry exists; otherwise any
        // value already set on the field stays.
        if (f != null && f.getSerializable("action") != null) {
            action = (CampaignActivatedResult.Result.Data.Action) f.getSerializable("action");
        }
        // The OK button gets an OkButtonListener set here in code.
        okBtn.setOnClickListener(new OkButtonListener(this));
        if(osBadgesHidden){
            osBadgesLl.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void l0() {
        E = true;
    }

    @OnClick
    public void onClick(View view) {
        // Every click is logged under the view's resource name before it is handled.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), ConfirmationBottomSheet.class.getSimpleName()));
        switch (view.getId()) {
            case R.id.ok_btn_bottom_sheet:
                // OK only notifies the dismiss listener and does not dismiss here.
                if (dismissListener != null) {
                    ((MessageDismissListener) dismissListener).onDismissed();
                }
                break;
            // Close notifies the dismiss listener here, and onDismiss notifies it again, so a
            // listener can run twice for one close.
            case R.id.close_message_bottom_sheet:
                X0();
                if (dismissListener != null) {
                    ((MessageDismissListener) dismissListener).onDismissed();
                }
                break;
            case R.id.android_iv:
                // The URL comes from the app config. Every link of this chain must be non-null, or
                // a NullPointerException is thrown before the intent is built.
                String androidUsimUrl = MciApp.instance.getConfigResult()
                        .getResult().getData().getRequirement().getAndroidUsimUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(androidUsimUrl));
                V0(intent);
                X0();
                break;
            case R.id.ios_iv:
                String url = MciApp.instance.getConfigResult()
                        .getResult().getData().getRequirement().getiOSUsimUrl();
                Intent ios = new Intent(Intent.ACTION_VIEW);
                ios.setData(Uri.parse(url));
                V0(ios);
                X0();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The action is delivered only when both the action and actionListener are set, and always
        // before the dismiss listener is notified.
        if (action != null && actionListener != null) {
            actionListener.onActionSelected(action);
        }

        // The cast requires dismissListener to also implement MessageDismissListener; otherwise a
        // ClassCastException is thrown here.
        if (dismissListener != null) {
            ((MessageDismissListener) dismissListener).onDismissed();
        }
    }

    /**
     * Declares no methods; the dismiss callback is invoked on its {@link MessageDismissListener} implementation.
     */
    public interface DismissListener {
    }

    public interface ActionListener {
        void onActionSelected(CampaignActivatedResult.Result.Data.Action action);
    }
}

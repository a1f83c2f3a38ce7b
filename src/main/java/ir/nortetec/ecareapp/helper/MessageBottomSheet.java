/*
 * Bottom sheet that shows a message with an optional title and OS download badges; callers set the
 * public fields (message, title, badge flags, listeners, action) after newInstance and before
 * show. onCreateView inflates and binds the views and may read an action from the arguments, and
 * onViewCreated fills the text. onDismiss passes the action to actionListener and then calls
 * dismissListener. The Android and iOS badges open URLs taken from the app's config result.
 */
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

import androidx.fragment.app.FragmentManager;

import ir.nortetec.ecareapp.MciApp;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.campaign.CampaignActivatedResult;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;

/**
 * is a class which shows bottom sheet of message.
 */
public class MessageBottomSheet extends BottomSheetDialogFragment {
    public static final String TAG = MessageBottomSheet.class.getSimpleName();
    @BindView(R.id.bottom_sheet_message_tv)
    public TextView messageTv;
    @BindView(R.id.title_tv_bottom_sheet_message)
    public TextView titleTv;
    @BindView(R.id.os_badges_ll)
    public LinearLayout osBadgesLl;
    @BindView(R.id.ok_btn_bottom_sheet)
    public MaterialButton okBtn;
    /**
     * osBadgesShown decides the final visibility: onViewCreated runs after onCreateView, so it
     * overrides the GONE that osBadgesHidden applies there.
     */
    public boolean osBadgesShown = false;
    public boolean osBadgesHidden = false;
    public DismissListener dismissListener;
    public ActionListener actionListener;
    public CampaignActivatedResult.Result.Data.Action action;
    public String title;
    public String message;

    /**
     * a method for make an object from this class.
     * @return a new instance with an empty arguments bundle.
     */
    public static MessageBottomSheet newInstance() {
        // The bundle starts empty; to pass an action this way, the caller must put it under the
        // key "action" before onCreateView reads it.
        Bundle args = new Bundle();
        MessageBottomSheet fragment = new MessageBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setText(null) shows empty text, so a missing message clears the layout's placeholder.
        messageTv.setText(message);
        // A null or empty title leaves the layout's own title text in place.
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
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // super.show commits normally and throws if the host's state is already saved; the
            // fallback commits allowing state loss, so the sheet may not come back after a state
            // restore.
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_message, container, false);
        ButterKnife.bind(this, view);
        // The action is read only when present, so a value the caller set on the field directly
        // survives when the arguments carry none.
        if (getArguments() != null && getArguments().getSerializable("action") != null) {
            action = (CampaignActivatedResult.Result.Data.Action) getArguments().getSerializable("action");
        }
        // The OK button's listener is replaced here: OK closes the sheet (onDismiss then notifies).
        okBtn.setOnClickListener(v -> dismiss());
        if(osBadgesHidden){
            osBadgesLl.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ok_btn_bottom_sheet, R.id.close_message_bottom_sheet, R.id.android_iv, R.id.ios_iv})
    public void onClick(View view) {
        // Logs the view's resource name with ConfirmationBottomSheet's simple name as the screen
        // label.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceName(view.getId()), ConfirmationBottomSheet.class.getSimpleName()));
        switch (view.getId()) {
            case R.id.ok_btn_bottom_sheet:
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
                break;
            // Close notifies the dismiss listener here only when there is no dialog; otherwise
            // onDismiss does.
            case R.id.close_message_bottom_sheet:
                dismiss();
                if (dismissListener != null && getDialog() == null) {
                    dismissListener.onDismissed();
                }
                break;
            case R.id.android_iv:
                // A null link anywhere in this config chain throws; a null or unhandled URL makes
                // Uri.parse or startActivity throw before dismiss runs.
                String androidUsimUrl = MciApp.instance.getConfigResult()
                        .getResult().getData().getRequirement().getAndroidUsimUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(androidUsimUrl));
                startActivity(intent);
                dismiss();
                break;
            case R.id.ios_iv:
                String url = MciApp.instance.getConfigResult()
                        .getResult().getData().getRequirement().getiOSUsimUrl();
                Intent ios = new Intent(Intent.ACTION_VIEW);
                ios.setData(Uri.parse(url));
                startActivity(ios);
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The action listener runs before the dismiss listener, and each one is skipped when null.
        if (action != null && actionListener != null) {
            actionListener.onActionSelected(action);
        }

        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /**
     * Implemented by callers to learn when the sheet closes; onDismiss calls it on each dismissal,
     * and the close button also calls it when no dialog exists.
     */
    public interface DismissListener {
        void onDismissed();
    }

    public interface ActionListener {
        void onActionSelected(CampaignActivatedResult.Result.Data.Action action);
    }
}

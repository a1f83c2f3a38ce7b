/*
 * Full-screen bottom sheet that shows a result icon and message and closes when the back button or
 * the transparent area is tapped. onCreate reads both values from the arguments, onCreateView
 * inflates and binds the layout, and onViewCreated puts the values into the views. Each close tap
 * is logged. If a listener is set, a local "update_sim_status" broadcast is sent before the base
 * class receives the click.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.nortetec.ecareapp.utils.CommonUtils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.ui.fragment.BaseFullBottomSheetStyleFragment;
import ir.nortetec.ecareapp.ui.fragment.DispossessionFormBottomSheet;

import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.SimStatusDispossessionListener;
import ir.nortetec.ecareapp.ui.fragment.GlobalLayoutListener;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Full bottom sheet that shows an icon and a message. Both values come from the argument bundle
 * read in onCreate.
 */
public class DispossessionResponseBottomSheet extends BaseFullBottomSheetStyleFragment implements View.OnClickListener{
    /**
     * Has no methods; onClick casts any non-null listener to SimStatusDispossessionListener, so
     * another implementation would throw ClassCastException.
     */
    public interface DispossessionListener {

    }

    public DispossessionListener listener = null;
    /**
     * Sent with each click event as the screen label.
     */
    public static final String logTag = DispossessionFormBottomSheet.class.getSimpleName();
    @BindView(R.id.image_view_dispossession_bottom_sheet)
    public ImageView iconIv;
    @BindView(R.id.details_tv_dispossession_bottom_sheet)
    public TextView detailsTv;
    /**
     * Read from the "image_id" argument; getInt gives 0 when the key is missing.
     */
    public int iconResId;
    public String detailsText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new GlobalLayoutListener(this, view));
        // These values are set in onCreate, which runs before the view is created. Without arguments
        // they stay 0 and null.
        iconIv.setImageResource(iconResId);
        detailsTv.setText(detailsText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments both fields keep their defaults, 0 and null.
        if (arguments != null) {
            iconResId = arguments.getInt("image_id");
            detailsText = arguments.getString("dispossession_detail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.bottom_sheet_dispossession_response, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    @OnClick({R.id.back_btn_dispossession_bottom_sheet, R.id.transparent_background_all_full_bottom_sheet_style_fragments, R.id.transparent_ll_dispossession_bottom_sheet})
    public void onClick(View view) {
        // The clicked view's resource entry name becomes the event label, for example
        // back_btn_dispossession_bottom_sheet.
        AnalyticsTracker.logClick(new ClickTracker(view.getResources().getResourceEntryName(view.getId()), logTag));
        // All three ids take the same path, so the back button and both transparent areas behave
        // alike.
        switch (view.getId()) {
            case R.id.back_btn_dispossession_bottom_sheet:
            case R.id.transparent_ll_dispossession_bottom_sheet:
            case R.id.transparent_background_all_full_bottom_sheet_style_fragments:
                if (listener != null) {
                    // Tell the SIM status screen to refresh
                    SimStatusDispossessionListener simStatusListener = (SimStatusDispossessionListener) listener;
                    // The listener's activity serves as the Context; only receivers registered
                    // with LocalBroadcastManager for "update_sim_status" in this process get the
                    // intent.
                    LocalBroadcastManager.getInstance(simStatusListener.activity).sendBroadcast(new Intent("update_sim_status"));
                }
                // The broadcast goes out first, then the base class handles the click.
                super.onClick(view);
                break;
        }
    }
}

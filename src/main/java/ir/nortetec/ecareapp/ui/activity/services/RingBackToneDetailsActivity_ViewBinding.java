/*
 * Connects the views of the ring back tone details layout to fields of RingBackToneDetailsActivity
 * and sends clicks on four of them to the activity's onClick. The constructor looks up each view
 * by id under the given root, casts it to the field's type and stores it on the activity. It also
 * keeps the clickable views in its own fields. unbind reverses this by nulling the activity fields
 * and detaching the listeners, and it may run only once after construction.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;

/**
 * Implements ButterKnife's Unbinder so the activity can release all its bound view references with
 * one unbind call.
 */
public class RingBackToneDetailsActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and a null value marks the bindings as already cleared.
     */
    public RingBackToneDetailsActivity target;
    /**
     * These four hold the clickable views so unbind can detach their listeners. The back and share
     * views are held only here, with no field on the activity.
     */
    public View playView;
    public View activateView;
    public View backView;
    public View shareView;

    /**
     * Each lookup uses findRequiredView, which throws an IllegalStateException naming the quoted
     * field or method when the id is missing under view. castView throws when the found view is
     * not of the requested class. So a layout that lacks or retypes any of these ids fails here,
     * not later with a null.
     */
    public RingBackToneDetailsActivity_ViewBinding(RingBackToneDetailsActivity target, View view) {
        this.target = target;
        target.bottomRl = Utils.castView(Utils.findRequiredView(view, R.id.bottom_rl_ring_back_tone_details_activity, "field 'bottomRl'"), R.id.bottom_rl_ring_back_tone_details_activity, "field 'bottomRl'", RelativeLayout.class);

        View view1 = Utils.findRequiredView(view, R.id.play_song_iv_ring_back_tone_details_activity, "field 'playIv' and method 'onClick'");
        target.playIv = Utils.castView(view1, R.id.play_song_iv_ring_back_tone_details_activity, "field 'playIv'", ImageView.class);
        playView = view1;

        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes the listener. DebouncingOnClickListener ignores a click that arrives
        // before its debounce resets, so a double tap reaches onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the clicked view on, so the activity's single onClick can tell the four
                // click sources apart by id.
                target.onClick(view);
            }
        });

        target.songPb = Utils.castView(Utils.findRequiredView(view, R.id.song_pb_ring_back_tone_details_activity, "field 'songPb'"), R.id.song_pb_ring_back_tone_details_activity, "field 'songPb'", ProgressBar.class);
        target.songNameAndCodeTv = Utils.castView(Utils.findRequiredView(view, R.id.song_name_and_code_tv_ring_back_tone_details_activity, "field 'songNameAndCodeTv'"), R.id.song_name_and_code_tv_ring_back_tone_details_activity, "field 'songNameAndCodeTv'", TextView.class);
        target.songArtistTv = Utils.castView(Utils.findRequiredView(view, R.id.song_artist_tv_ring_back_tone_details_activity, "field 'songArtistTv'"), R.id.song_artist_tv_ring_back_tone_details_activity, "field 'songArtistTv'", TextView.class);
        target.songCostTv = Utils.castView(Utils.findRequiredView(view, R.id.song_cost_tv_ring_back_tone_details_activity, "field 'songCostTv'"), R.id.song_cost_tv_ring_back_tone_details_activity, "field 'songCostTv'", TextView.class);
        target.songActivationDateTv = Utils.castView(Utils.findRequiredView(view, R.id.song_activation_date_tv_ring_back_tone_details_activity, "field 'songActivationDateTv'"), R.id.song_activation_date_tv_ring_back_tone_details_activity, "field 'songActivationDateTv'", TextView.class);

        TextView tvView1 = Utils.castView(Utils.findRequiredView(view, R.id.song_used_by_days_tv_ring_back_tone_details_activity, "field 'songUsedByDaysTv'"), R.id.song_used_by_days_tv_ring_back_tone_details_activity, "field 'songUsedByDaysTv'", TextView.class);

        target.ringBackToneExtraInfoLin = Utils.castView(Utils.findRequiredView(view, R.id.ring_back_tone_extra_info_ll_ring_back_tone_details_activity, "field 'ringBackToneExtraInfoLin'"), R.id.ring_back_tone_extra_info_ll_ring_back_tone_details_activity, "field 'ringBackToneExtraInfoLin'", LinearLayout.class);

        // Like the play icon, the activate button is stored as a field and is also a click source.
        View view2 = Utils.findRequiredView(view, R.id.activate_or_deactivate_btn_ring_back_tone_details_activity, "field 'activateOrDeactivateBtn' and method 'onClick'");
        target.activateOrDeactivateBtn = Utils.castView(view2, R.id.activate_or_deactivate_btn_ring_back_tone_details_activity, "field 'activateOrDeactivateBtn'", LoadingButton.class);
        activateView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.songCoverIv = Utils.castView(Utils.findRequiredView(view, R.id.song_cover_iv_ring_back_tone_details_activity, "field 'songCoverIv'"), R.id.song_cover_iv_ring_back_tone_details_activity, "field 'songCoverIv'", ImageView.class);

        // The back and share icons are bound only for clicks, so the activity has no field for
        // either one.
        View view3 = Utils.findRequiredView(view, R.id.back_iv_ring_back_tone_details_activity, "method 'onClick'");
        backView = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.share_iv_ring_back_tone_details_activity, "method 'onClick'");
        shareView = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        RingBackToneDetailsActivity target1 = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target1 == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the reference lets the activity be collected even while this binding object is
        // still held.
        this.target = null;
        target1.bottomRl = null;
        target1.playIv = null;
        target1.songPb = null;
        target1.songNameAndCodeTv = null;
        target1.songArtistTv = null;
        target1.songCostTv = null;
        target1.songActivationDateTv = null;
        target1.ringBackToneExtraInfoLin = null;
        target1.activateOrDeactivateBtn = null;
        target1.songCoverIv = null;

        // Removing each listener breaks the view-to-activity link that the captured target
        // creates. Nulling the field then stops this object from holding the view.
        this.playView.setOnClickListener(null);
        this.playView = null;

        this.activateView.setOnClickListener(null);
        this.activateView = null;

        this.backView.setOnClickListener(null);
        this.backView = null;

        this.shareView.setOnClickListener(null);
        this.shareView = null;
    }
}

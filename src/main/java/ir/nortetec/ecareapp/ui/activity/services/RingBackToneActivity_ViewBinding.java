/*
 * Connects RingBackToneActivity to its layout. The constructor finds each required view in the
 * source view, casts it and stores it into the activity's fields, and wires three clickable views
 * to the activity's onClick through debouncing listeners. ButterKnife.bind in onCreate creates it,
 * and unbind in onDestroy reverses every assignment and detaches the listeners.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class RingBackToneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value is how a second unbind is detected.
     */
    public RingBackToneActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View playIvView;
    public View currentRbtCardView;
    public View toolbarBackView;

    public RingBackToneActivity_ViewBinding(RingBackToneActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an exception naming the field if the id is absent, and
        // castView fails if the view is not the expected class, so a layout mismatch shows up at
        // bind time.
        target.topSongsRv = Utils.castView(Utils.findRequiredView(source, R.id.top_songs_rv_ring_back_tone_activity, "field 'topSongsRv'"), R.id.top_songs_rv_ring_back_tone_activity, "field 'topSongsRv'", RecyclerView.class);
        target.suggestedSongsRv = Utils.castView(Utils.findRequiredView(source, R.id.suggested_rbt_rv_ring_back_tone_activity, "field 'suggestedSongsRv'"), R.id.suggested_rbt_rv_ring_back_tone_activity, "field 'suggestedSongsRv'", RecyclerView.class);
        View view;
        // The play icon is both a bound field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.current_song_play_iv_ring_back_tone_activity, "field 'playIv' and method 'onClick'");
        target.playIv = Utils.castView(view, R.id.current_song_play_iv_ring_back_tone_activity, "field 'playIv'", ImageView.class);
        playIvView = view;
        // The debouncing listener lets only one click through until the main thread has handled
        // the current one, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.songPb = Utils.castView(Utils.findRequiredView(source, R.id.song_pb_ring_back_tone_activity, "field 'songPb'"), R.id.song_pb_ring_back_tone_activity, "field 'songPb'", ProgressBar.class);
        target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
        target.currentSongName = Utils.castView(Utils.findRequiredView(source, R.id.current_song_name_tv_ring_back_tone_activity, "field 'currentSongName'"), R.id.current_song_name_tv_ring_back_tone_activity, "field 'currentSongName'", TextView.class);
        target.currentSongArtistName = Utils.castView(Utils.findRequiredView(source, R.id.current_song_artist_ring_back_tone_activity, "field 'currentSongArtistName'"), R.id.current_song_artist_ring_back_tone_activity, "field 'currentSongArtistName'", TextView.class);
        target.currentSongActivationDate = Utils.castView(Utils.findRequiredView(source, R.id.current_song_activation_date_tv_ring_back_tone_activity, "field 'currentSongActivationDate'"), R.id.current_song_activation_date_tv_ring_back_tone_activity, "field 'currentSongActivationDate'", TextView.class);
        target.currentSongThumbnail = Utils.castView(Utils.findRequiredView(source, R.id.current_song_thumbnail_iv_ring_back_tone_activity, "field 'currentSongThumbnail'"), R.id.current_song_thumbnail_iv_ring_back_tone_activity, "field 'currentSongThumbnail'", ImageView.class);
        target.searchForRingBackTonesIv = Utils.castView(Utils.findRequiredView(source, R.id.extra_option_menu_iv, "field 'searchForRingBackTonesIv'"), R.id.extra_option_menu_iv, "field 'searchForRingBackTonesIv'", ImageView.class);
        target.activeRbtLin = Utils.castView(Utils.findRequiredView(source, R.id.active_rbt_ll_ring_back_tone_activity, "field 'activeRbtLin'"), R.id.active_rbt_ll_ring_back_tone_activity, "field 'activeRbtLin'", LinearLayout.class);
        target.topRbtLin = Utils.castView(Utils.findRequiredView(source, R.id.top_rbt_ll_ring_back_tone_activity, "field 'topRbtLin'"), R.id.top_rbt_ll_ring_back_tone_activity, "field 'topRbtLin'", LinearLayout.class);
        target.suggestedRbtLin = Utils.castView(Utils.findRequiredView(source, R.id.suggested_rbt_ll_ring_back_tone_activity, "field 'suggestedRbtLin'"), R.id.suggested_rbt_ll_ring_back_tone_activity, "field 'suggestedRbtLin'", LinearLayout.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.rbt_loading_kit_ring_back_tone_activity, "field 'loadingView'"), R.id.rbt_loading_kit_ring_back_tone_activity, "field 'loadingView'", SpinKitView.class);
        target.topRbtHint = Utils.castView(Utils.findRequiredView(source, R.id.top_rbt_hint_tv_ring_back_tone_activity, "field 'topRbtHint'"), R.id.top_rbt_hint_tv_ring_back_tone_activity, "field 'topRbtHint'", TextView.class);
        target.sliderViewpager = Utils.castView(Utils.findRequiredView(source, R.id.rbt_banner_vp, "field 'sliderViewpager'"), R.id.rbt_banner_vp, "field 'sliderViewpager'", ViewPager.class);
        target.rbtBannerRel = Utils.castView(Utils.findRequiredView(source, R.id.rbt_banner_rel, "field 'rbtBannerRel'"), R.id.rbt_banner_rel, "field 'rbtBannerRel'", RelativeLayout.class);
        // The card and the back arrow are click targets only; no field receives them.
        view = Utils.findRequiredView(source, R.id.current_ring_back_tone_cv_ring_back_tone_activity, "method 'onClick'");
        currentRbtCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before the clearing, so a second call throws
        // instead of clearing twice.
        RingBackToneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point every bound view field is null, which is why the activity unbinds last
        // in onDestroy.
        target.topSongsRv = null;
        target.suggestedSongsRv = null;
        target.playIv = null;
        target.songPb = null;
        target.toolbarTitle = null;
        target.currentSongName = null;
        target.currentSongArtistName = null;
        target.currentSongActivationDate = null;
        target.currentSongThumbnail = null;
        target.searchForRingBackTonesIv = null;
        target.activeRbtLin = null;
        target.topRbtLin = null;
        target.suggestedRbtLin = null;
        target.loadingView = null;
        target.topRbtHint = null;
        target.sliderViewpager = null;
        target.rbtBannerRel = null;

        // Detaching the listeners stops the views from keeping a reference to the activity through
        // the click handlers.
        playIvView.setOnClickListener(null);
        playIvView = null;
        currentRbtCardView.setOnClickListener(null);
        currentRbtCardView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}

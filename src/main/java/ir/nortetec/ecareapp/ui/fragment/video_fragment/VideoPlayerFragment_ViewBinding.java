/*
 * A view binder in ButterKnife's generated form for VideoPlayerFragment. It assigns the fragment's
 * playerView field and attaches a debouncing click listener on the close control that forwards to
 * onClick. unbind nulls the field and detaches the listener. Nothing in VideoPlayerFragment keeps
 * the returned Unbinder.
 */
package ir.nortetec.ecareapp.ui.fragment.video_fragment;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws instead of touching the cleared fields.
   */
  public VideoPlayerFragment target;

  public View closeView;

  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.player_view_video_player_fragment, "field 'playerView'");
    // castView checks that the found view is a PlayerView before it is assigned to the fragment's
    // field.
    target.playerView = Utils.castView(view, R.id.player_view_video_player_fragment, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.close_ll_video_player_fragment, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable after the field is cleared, so its playerView can
    // still be nulled.
    VideoPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to the view tree.
    target.playerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

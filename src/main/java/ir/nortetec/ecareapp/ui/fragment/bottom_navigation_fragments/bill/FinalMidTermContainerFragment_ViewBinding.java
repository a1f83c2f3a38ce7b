/*
 * Binds both indicator cards of the mid-term/final-term container and sends taps on either card to
 * the fragment's onClick through debounced listeners. Each card is stored both on the fragment and
 * in a local field. The local fields let unbind remove the listeners after nulling the fragment's
 * references. There is no superclass binding to chain to.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.bill;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class FinalMidTermContainerFragment_ViewBinding implements Unbinder {
  public FinalMidTermContainerFragment target;

  public View midTermView;

  public View finalTermView;

  @UiThread
  public FinalMidTermContainerFragment_ViewBinding(FinalMidTermContainerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout lacks the card. castView on the
    // next line throws if the view is not a MaterialCardView.
    view = Utils.findRequiredView(source, R.id.midterm_indicator_cv_final_midterm_container_fragment, "field 'midTermCv' and method 'onClick'");
    target.midTermCv = Utils.castView(view, R.id.midterm_indicator_cv_final_midterm_container_fragment, "field 'midTermCv'", MaterialCardView.class);
    midTermView = view;
    // The debounced listener ignores a second tap that arrives before the first click has been
    // handled, which avoids stacking two fragment transactions from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same lookup, cast and listener setup repeated for the final-term card.
    view = Utils.findRequiredView(source, R.id.final_term_indicator_cv_final_midterm_container_fragment, "field 'finalTermCv' and method 'onClick'");
    target.finalTermCv = Utils.castView(view, R.id.final_term_indicator_cv_final_midterm_container_fragment, "field 'finalTermCv'", MaterialCardView.class);
    finalTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FinalMidTermContainerFragment target = this.target;
    // A second unbind throws instead of silently clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.midTermCv = null;
    target.finalTermCv = null;

    // Listeners are removed so the cards no longer hold a reference back to the fragment after
    // unbinding.
    midTermView.setOnClickListener(null);
    midTermView = null;
    finalTermView.setOnClickListener(null);
    finalTermView = null;
  }
}

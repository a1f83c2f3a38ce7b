/*
 * Binds the comments-and-suggestions screen's views to the fragment. It looks up the progress
 * spinner and the two text fields by id, casts them into the target's package-private fields, and
 * wires the floating button to onFabClick and the send button to sendComments. inject must run
 * after the layout is inflated and before the fragment reads those fields, and reset clears the
 * three view fields afterwards.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SupportCommentsAndSuggestionsFragment$$ViewInjector<T extends SupportCommentsAndSuggestionsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view shows up at bind time rather than as a later null field.
    target.progressView = finder.<SpinKitView>castView(finder.findRequiredView(source, R.id.progress_comment_suggestions, "field 'progress_comment_suggestions'"), R.id.progress_comment_suggestions, "field 'progress_comment_suggestions'");
    target.contentEdit = finder.<EditText>castView(finder.findRequiredView(source, R.id.edittext_comment_suggestions_content, "field 'edittext_comment_suggestions_content'"), R.id.edittext_comment_suggestions_content, "field 'edittext_comment_suggestions_content'");
    target.titleEdit = finder.<EditText>castView(finder.findRequiredView(source, R.id.edittext_comment_suggestions_title, "field 'edittext_comment_suggestions_title'"), R.id.edittext_comment_suggestions_title, "field 'edittext_comment_suggestions_title'");
    // The debouncing listener ignores further taps until the next main-thread frame, so a quick
    // double tap calls onFabClick once.
    finder.findRequiredView(source, R.id.fab_comment_suggestions, "method 'fab'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onFabClick();
        }
      });
    // Debounced like the floating button, so a double tap does not send the same feedback twice in
    // one frame.
    finder.findRequiredView(source, R.id.button_comment_suggestion, "method 'send_comments'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.sendComments();
        }
      });
  }

  public void reset(T target) {
    // Only the view fields are cleared; the click listeners set in inject stay attached to their
    // views.
    target.progressView = null;
    target.contentEdit = null;
    target.titleEdit = null;
  }
}

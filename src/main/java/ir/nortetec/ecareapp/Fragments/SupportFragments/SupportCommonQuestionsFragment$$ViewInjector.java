/*
 * Binds the common-questions screen by finding the progress spinner and the list by id and storing
 * them in the target's fields. Taps on the floating button reach onFabClick through a debouncing
 * listener. reset nulls only the two view fields and leaves that listener in place.
 */
package ir.nortetec.ecareapp.Fragments.SupportFragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class SupportCommonQuestionsFragment$$ViewInjector<T extends SupportCommonQuestionsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id fails here with the quoted description instead of leaving the field null.
    target.progressView = finder.<SpinKitView>castView(finder.findRequiredView(source, R.id.progress_common_questions, "field 'progress_common_questions'"), R.id.progress_common_questions, "field 'progress_common_questions'");
    target.recyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.recycler_common_questions, "field 'recycler_common_questions'"), R.id.recycler_common_questions, "field 'recycler_common_questions'");
    // Taps arriving before the next main-thread frame are ignored, so a double tap calls
    // onFabClick once.
    finder.findRequiredView(source, R.id.fab_common_questions, "method 'fab'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onFabClick();
        }
      });
  }

  public void reset(T target) {
    target.progressView = null;
    target.recyclerView = null;
  }
}

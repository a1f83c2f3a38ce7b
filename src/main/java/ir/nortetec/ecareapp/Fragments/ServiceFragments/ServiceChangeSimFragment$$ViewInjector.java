/*
 * Binds the views of the SIM-change screen to the fragment's fields and connects its four
 * clickable views to the fragment's handlers. inject looks up each view by id in source through
 * the finder, casts it to the field's type, and for clickable views attaches a listener that
 * forwards to a fragment method. reset later clears the six stored view fields. The fragment's
 * view fields stay null until inject has run, so inject must come before any code that touches
 * them.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

public class ServiceChangeSimFragment$$ViewInjector<T extends ServiceChangeSimFragment>
        implements ButterKnife.Injector<T> {

    /**
     * The string passed with each lookup and cast only describes which field or method the view is
     * for; the finder uses it when reporting a failed lookup.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One view variable is reused for every lookup, so each field must be assigned from it
        // before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(
                source, R.id.edittext_change_sim_iccid, "field 'edittext_change_sim_iccid'");
        target.iccidEditText = (EditText) finder.castView(
                view, R.id.edittext_change_sim_iccid, "field 'edittext_change_sim_iccid'");
        view = (View) finder.findRequiredView(
                source, R.id.edittext_change_sim_pin1, "field 'edittext_change_sim_pin1'");
        target.pinEditText = (EditText) finder.castView(
                view, R.id.edittext_change_sim_pin1, "field 'edittext_change_sim_pin1'");
        view = (View) finder.findRequiredView(source, R.id.progress_change_sim,
                "field 'progress_change_sim'");
        target.progressView = (SpinKitView) finder.castView(view, R.id.progress_change_sim,
                "field 'progress_change_sim'");
        // This view is both stored in changeSimButton and given a click listener, so its lookup
        // description names the field and the method together.
        view = (View) finder.findRequiredView(source, R.id.button_change_sim,
                "field 'button_change_sim' and method 'btn_confirm'");
        target.changeSimButton = (Button) finder.castView(view, R.id.button_change_sim,
                "field 'button_change_sim'");
        // The debouncing listener from ButterKnife ignores a quick repeated tap, so one tap runs
        // confirmIccid once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmIccid();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.sim_change_operation_layout,
                "field 'sim_change_operation_layout'");
        target.operationLayout = (RelativeLayout) finder.castView(view, R.id.sim_change_operation_layout,
                "field 'sim_change_operation_layout'");
        view = (View) finder.findRequiredView(source, R.id.change_sim_pin1_layout,
                "field 'change_sim_pin1_layout'");
        target.pinLayout = (LinearLayout) finder.castView(view, R.id.change_sim_pin1_layout,
                "field 'change_sim_pin1_layout'");
        ((View) finder.findRequiredView(source, R.id.fab_change_sim, "method 'fab'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The help view is only given a listener and is not stored in a field, so
                        // reset has nothing to clear for it.
                        target.showHelp();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.button_cancel_chagne_sim, "method 'cancelSimChange'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.cancelSimChange();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.button_accept_change_sim,
                "method 'acceptSimChange'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // acceptSimChange checks the PIN before any request is sent.
                        target.acceptSimChange();
                    }
                });
    }

    /**
     * Only the six stored view fields are nulled; the listeners set in inject are not removed from
     * their views.
     */
    @Override
    public void reset(T target) {
        target.iccidEditText = null;
        target.pinEditText = null;
        target.progressView = null;
        target.changeSimButton = null;
        target.operationLayout = null;
        target.pinLayout = null;
    }
}

/*
 * Binds the fragment's layout views to its fields and wires its action button, following the
 * ButterKnife injector contract. inject looks up each view by id in source through the finder,
 * casts it to the field's type and assigns it. It then attaches a debounced click listener that
 * forwards to onActivateClicked. reset clears the six view fields so the fragment stops holding
 * views after its layout is gone; the click listener stays on the button.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

public class ServiceActivatePAYGFragment$$ViewInjector<T extends ir.nortetec.ecareapp.Fragments.ServiceFragments.ServiceActivatePAYGFragment>
        implements ButterKnife.Injector<T>
{
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One scratch variable is reused for every lookup; each quoted string names the field or
        // method, so the finder can report which binding failed.
        View view;
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.switch_activate_payg, "field 'switch_activate_payg'");
        target.activateSwitch = (SwitchCompat) finder.castView(view, ir.nortetec.ecareapp.R.id.switch_activate_payg, "field 'switch_activate_payg'");
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.progress_activate_payg, "field 'progress_activate_payg'");
        target.progressView = (SpinKitView) finder.castView(view, ir.nortetec.ecareapp.R.id.progress_activate_payg, "field 'progress_activate_payg'");
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.text_activate_payg_description, "field 'text_activate_payg_description'");
        target.descriptionText = (TextView) finder.castView(view, ir.nortetec.ecareapp.R.id.text_activate_payg_description, "field 'text_activate_payg_description'");
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.tv_header_payg, "field 'tv_header_payg'");
        target.headerText = (TextView) finder.castView(view, ir.nortetec.ecareapp.R.id.tv_header_payg, "field 'tv_header_payg'");
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.image_back_payg, "field 'image_back_payg'");
        target.backImage = (ImageView) finder.castView(view, ir.nortetec.ecareapp.R.id.image_back_payg, "field 'image_back_payg'");
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.r_layout_header_payg, "field 'r_layout_header_payg'");
        target.headerLayout = (RelativeLayout) finder.castView(view, ir.nortetec.ecareapp.R.id.r_layout_header_payg, "field 'r_layout_header_payg'");
        // The button is not stored in a field because it only needs a listener, so its lookup is
        // described as a method binding.
        view = (View) finder.findRequiredView(source, ir.nortetec.ecareapp.R.id.fab_activate_payg, "method 'fab'");
        // The debouncing listener keeps quick repeat taps from each firing onActivateClicked.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            @Override
            public void doClick(android.view.View clicked)
            {
                target.onActivateClicked();
            }
        });
    }
    
    public void reset(T target)
    {
        // Only the fields are cleared; the view objects and their listeners are left as they are.
        target.activateSwitch = null;
        target.progressView = null;
        target.descriptionText = null;
        target.headerText = null;
        target.backImage = null;
        target.headerLayout = null;
    }
}

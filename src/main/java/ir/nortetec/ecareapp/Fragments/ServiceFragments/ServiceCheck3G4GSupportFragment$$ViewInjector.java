/*
 * Binds the views of ServiceCheck3G4GSupportFragment after its layout is inflated. inject looks up
 * five required views by id, casts each one to its field type and stores it on the target, then
 * wires the floating button's click to the target's fab method. reset nulls the same five fields,
 * so the target stops holding those views once they are released. inject has to run before the
 * fragment reads any of these fields, because nothing else assigns them.
 */
package ir.nortetec.ecareapp.Fragments.ServiceFragments;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.ybq.android.spinkit.SpinKitView;

import ir.nortetec.ecareapp.R;

/**
 * <p><b>Injects views fields for the purpose of using {@link ServiceCheck3G4GSupportFragment}'s view fields.</b></p>
 * <p>It's used by butter knife library which is responsible for injecting views into fragment.</p>
 *
 * @see ButterKnife.Injector
 */
@SuppressWarnings({"unchecked", "InnerClassFieldHidesOuterClassField", "CanBeFinal"})
public class ServiceCheck3G4GSupportFragment$$ViewInjector<T extends ServiceCheck3G4GSupportFragment> implements ButterKnife.Injector<T>
{
    // Each id is passed with a description naming the field or method that needs the view.
    // ButterKnife's finder puts that description into the exception it raises when a required view
    // is absent or the cast fails, so the message points at the right member.
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.progress_check_3g_4g_support, "field 'progress_check_3g_4g_support'");
        target.progressView = (SpinKitView) finder.castView(view, R.id.progress_check_3g_4g_support, "field 'progress_check_3g_4g_support'");

        view = finder.findRequiredView(source, R.id.spinner_check_3g_4g_support_model, "field 'spinner_check_3g_4g_support_model'");
        target.modelSpinner = (Spinner) finder.castView(view, R.id.spinner_check_3g_4g_support_model, "field 'spinner_check_3g_4g_support_model'");

        view = finder.findRequiredView(source, R.id.spinner_check_3g_4g_support_brand, "field 'spinner_check_3g_4g_support_brand'");
        target.brandSpinner = (Spinner) finder.castView(view, R.id.spinner_check_3g_4g_support_brand, "field 'spinner_check_3g_4g_support_brand'");

        view = finder.findRequiredView(source, R.id.spinner_check_3g_4g_support_phoneTablet, "field 'spinner_check_3g_4g_support_phoneTablet'");
        target.phoneTabletSpinner = (Spinner) finder.castView(view, R.id.spinner_check_3g_4g_support_phoneTablet, "field 'spinner_check_3g_4g_support_phoneTablet'");

        view = finder.findRequiredView(source, R.id.button_check_3g_4g_support_search, "field 'button_check_3g_4g_support_search'");
        target.searchButton = (Button) finder.castView(view, R.id.button_check_3g_4g_support_search, "field 'button_check_3g_4g_support_search'");

        // The floating button is not kept in a field; only its click is bound. It goes through a
        // debouncing listener, so taps that arrive in quick succession do not each call fab.
        view = finder.findRequiredView(source, R.id.fab_check_3g_4g_support, "method 'fab'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.fab();
            }
        });
    }

    // Clears only the fields that inject assigned. The click listener set on the floating button
    // stays on that view.
    @Override
    public void reset(T target)
    {
        target.progressView = null;
        target.modelSpinner = null;
        target.brandSpinner = null;
        target.phoneTabletSpinner = null;
        target.searchButton = null;
    }
}

/*
 * Binds the SIM connect/disconnect fragment's four view fields by resource id and routes clicks on
 * the disconnect button to the fragment's disConnect method. Each lookup raises an error naming
 * the field if the layout lacks that id or the view has another type. reset nulls the four fields
 * but leaves the click listener on the button.
 */
package ir.nortetec.ecareapp.Fragments.ProfileFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ir.nortetec.ecareapp.R;

public class ProfileConnectDisconnectSimFragment$$ViewInjector<T extends ProfileConnectDisconnectSimFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This binding must run before the fragment touches simSpinner, phoneNumberText or
        // agreementCheckBox, which onCreateView does right after injecting.
        view = finder.findRequiredView(source, R.id.spinner_connect_disconnect_sim, "field 'spinner_connect_disconnect_sim'");
        target.simSpinner = finder.castView(view, R.id.spinner_connect_disconnect_sim, "field 'spinner_connect_disconnect_sim'");
        view = finder.findRequiredView(source, R.id.l_layout_connect_disconnect_sim_disconnect_button, "field 'l_layout_connect_disconnect_sim_disconnect_button'");
        target.disconnectButtonLayout = finder.castView(view, R.id.l_layout_connect_disconnect_sim_disconnect_button, "field 'l_layout_connect_disconnect_sim_disconnect_button'");
        view = finder.findRequiredView(source, R.id.text_connect_disconnect_sim_phone_number, "field 'text_connect_disconnect_sim_phone_number'");
        target.phoneNumberText = finder.castView(view, R.id.text_connect_disconnect_sim_phone_number, "field 'text_connect_disconnect_sim_phone_number'");
        view = finder.findRequiredView(source, R.id.checkbox_connect_disconnect_sim_agreement, "field 'checkbox_connect_disconnect_sim_agreement'");
        target.agreementCheckBox = finder.castView(view, R.id.checkbox_connect_disconnect_sim_agreement, "field 'checkbox_connect_disconnect_sim_agreement'");
        // Only the inner button is a click target; the surrounding disconnectButtonLayout is bound
        // above purely as a field. The debounced listener keeps a fast double tap from calling
        // disConnect twice.
        view = finder.findRequiredView(source, R.id.button_connect_disconnect_sim_disconnect_button, "method 'disConnect'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        ((ProfileConnectDisconnectSimFragment) target).disConnect();
                    }
                });
    }

    @Override public void reset(T target) {
        target.simSpinner = null;
        target.disconnectButtonLayout = null;
        target.phoneNumberText = null;
        target.agreementCheckBox = null;
    }
}

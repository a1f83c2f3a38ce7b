/*
 * Wires the umbrella layout to UmbrellaFragment when ButterKnife.bind is called in onCreateView.
 * The constructor looks up each required view in the inflated layout, assigns the typed ones to
 * the fragment's fields, and gives the five clickable views debouncing listeners that forward to
 * the fragment's onClick. unbind, reached through the fragment's Unbinder in onDestroyView,
 * reverses all of this once.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments.charge;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.LoadingButton;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class UmbrellaFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which marks the binding as spent.
     */
    public UmbrellaFragment target;

    public View selectFromContactsView;
    public View chargeButtonView;
    public View callButtonView;
    public View requestButtonView;
    /**
     * The rules button has no fragment field; only this reference is kept so its listener can be
     * removed.
     */
    public View rulesButtonView;

    public UmbrellaFragment_ViewBinding(final UmbrellaFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, and castView checks the
        // type, so a layout without these views cannot be bound.
        target.editText = Utils.castView(Utils.findRequiredView(source,
                R.id.phone_number_edt, "field 'editText'"), R.id.phone_number_edt, "field 'editText'", PhoneNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.select_from_contacts_iv, "field 'selectFromContacts' and method 'onClick'");
        target.selectFromContacts = Utils.castView(view, R.id.select_from_contacts_iv, "field 'selectFromContacts'", ImageView.class);
        selectFromContactsView = view;
        // DebouncingOnClickListener drops a click that comes too quickly after another before
        // forwarding it to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge_btn_umbrella_fragment, "field 'chargeButton' and method 'onClick'");
        target.chargeButton = Utils.castView(view, R.id.charge_btn_umbrella_fragment, "field 'chargeButton'", MaterialButton.class);
        chargeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.call_btn_umbrella_fragment, "field 'callButton' and method 'onClick'");
        target.callButton = Utils.castView(view, R.id.call_btn_umbrella_fragment, "field 'callButton'", MaterialButton.class);
        callButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.request_btn_umbrella_fragment, "field 'requestButton' and method 'onClick'");
        target.requestButton = Utils.castView(view, R.id.request_btn_umbrella_fragment, "field 'requestButton'", LoadingButton.class);
        requestButtonView = view;
        // The fragment's onViewCreated later replaces this listener with the fragment itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.rules_btn_rules_layout, "method 'onClick'");
        rulesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UmbrellaFragment target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the destroyed view hierarchy be collected.
        target.editText = null;
        target.selectFromContacts = null;
        target.chargeButton = null;
        target.callButton = null;
        target.requestButton = null;

        // Listeners are detached from the stored views because the fragment has no reference to
        // the rules view.
        selectFromContactsView.setOnClickListener(null);
        selectFromContactsView = null;
        chargeButtonView.setOnClickListener(null);
        chargeButtonView = null;
        callButtonView.setOnClickListener(null);
        callButtonView = null;
        requestButtonView.setOnClickListener(null);
        requestButtonView = null;
        rulesButtonView.setOnClickListener(null);
        rulesButtonView = null;
    }
}

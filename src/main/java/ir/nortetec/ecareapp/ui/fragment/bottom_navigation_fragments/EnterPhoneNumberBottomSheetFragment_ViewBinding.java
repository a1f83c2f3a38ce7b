/*
 * Wires EnterPhoneNumberBottomSheetFragment to its layout. The phone edit text goes into the
 * fragment's field, and the contacts icon and confirm button both call the fragment's onClick,
 * which branches on the view id. unbind clears the field and detaches both listeners, and it
 * throws if called twice.
 */
package ir.nortetec.ecareapp.ui.fragment.bottom_navigation_fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.PhoneNumberEditText;

public class EnterPhoneNumberBottomSheetFragment_ViewBinding implements Unbinder {
    public EnterPhoneNumberBottomSheetFragment target;

    public View selectFromContactsView;
    public View confirmView;

    public EnterPhoneNumberBottomSheetFragment_ViewBinding(final EnterPhoneNumberBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or if the view found is not a PhoneNumberEditText.
        view = Utils.findRequiredView(source, R.id.phone_number_edt, "field 'phoneNumberEdt'");
        target.phoneNumberEdt = Utils.castView(view, R.id.phone_number_edt, "field 'phoneNumberEdt'", PhoneNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.select_from_contacts_iv, "method 'onClick'");
        // Kept only so unbind can remove the listener, which holds the fragment.
        selectFromContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_phone_number_btn_enter_phone_number_bottomsheet_fragment, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EnterPhoneNumberBottomSheetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneNumberEdt = null;

        // Removing the listeners breaks the reference from each view to the fragment through the
        // captured target.
        selectFromContactsView.setOnClickListener(null);
        selectFromContactsView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

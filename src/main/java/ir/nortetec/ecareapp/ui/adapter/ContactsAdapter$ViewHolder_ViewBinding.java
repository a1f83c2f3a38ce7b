/*
 * Connects a contacts list row's views to its ViewHolder and sends taps on the row's main layout
 * to the holder's onClick; unbind undoes both. The constructor looks up each view by id in the row
 * view, casts it to the expected widget type and stores it in the holder's public fields. It also
 * keeps the clickable layout in mainLayoutView so that unbind can detach the listener later. Call
 * unbind at most once per binding.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ContactsAdapter.ViewHolder target;

    public View mainLayoutView;

    public ContactsAdapter$ViewHolder_ViewBinding(final ContactsAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string is what Utils reports if the id is missing from the row or the
        // view is not a TextView.
        target.contactNameTv = Utils.castView(Utils.findRequiredView(source, R.id.contact_name_contact_item, "field 'contactNameTv'"), R.id.contact_name_contact_item, "field 'contactNameTv'", TextView.class);
        target.contactNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.contact_number_contact_item, "field 'contactNumberTv'"), R.id.contact_number_contact_item, "field 'contactNumberTv'", TextView.class);
        target.nameShortFormTv = Utils.castView(Utils.findRequiredView(source, R.id.name_short_form_tv, "field 'nameShortFormTv'"), R.id.name_short_form_tv, "field 'nameShortFormTv'", TextView.class);
        target.nameColorIv = Utils.castView(Utils.findRequiredView(source, R.id.name_color_iv, "field 'nameColorIv'"), R.id.name_color_iv, "field 'nameColorIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.main_ll_contact_item, "method 'onClick'");
        mainLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a
        // fast double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactsAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactNameTv = null;
        target.contactNumberTv = null;
        target.nameShortFormTv = null;
        target.nameColorIv = null;

        // Removing the listener drops the anonymous listener's reference to the holder.
        mainLayoutView.setOnClickListener(null);
        mainLayoutView = null;
    }
}

/*
 * Connects a FaqAdapter.ViewHolder to the views of one FAQ row. The constructor looks up each id
 * under the source view, checks its class and stores the title, answer text, arrow icon and header
 * container in the holder. unbind clears those fields, and only once.
 */
package ir.nortetec.ecareapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;

import butterknife.internal.Utils;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.widgets.JustifiedTextView;

public class FaqAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FaqAdapter.ViewHolder holder;

    public FaqAdapter$ViewHolder_ViewBinding(FaqAdapter.ViewHolder target, View source) {
        this.holder = target;

        View view;
        view = Utils.findRequiredView(source, R.id.expanded_item_view, "field 'expandableCardView'");
        Utils.castView(view, R.id.expanded_item_view, "field 'expandableCardView'", MaterialCardView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.expand_title, "field 'title'"), R.id.expand_title, "field 'title'", TextView.class);
        // desc must be a JustifiedTextView, so castView throws if the layout has a view of another
        // class under that id.
        target.desc = Utils.castView(Utils.findRequiredView(source, R.id.expand_description, "field 'desc'"), R.id.expand_description, "field 'desc'", JustifiedTextView.class);
        target.icon = Utils.castView(Utils.findRequiredView(source, R.id.expand_iv, "field 'icon'"), R.id.expand_iv, "field 'icon'", ImageView.class);
        target.lin = Utils.castView(Utils.findRequiredView(source, R.id.expand_lin, "field 'lin'"), R.id.expand_lin, "field 'lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FaqAdapter.ViewHolder target = this.holder;
        // A null holder means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        // After this the holder's view fields are null and must not be used.
        target.title = null;
        target.desc = null;
        target.icon = null;
        target.lin = null;
    }
}

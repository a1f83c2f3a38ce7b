/*
 * Wires a ticket row's views into its holder and later clears them. The constructor finds the
 * arrow image, the detail panel, the card and five text views by resource id, casts each to its
 * declared type and stores it in the holder's public field. unbind nulls those same eight fields
 * and drops the holder reference, and a repeated call throws because that reference is already
 * gone.
 */
package ir.nortetec.ecareapp.ui.adapter.tickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;

public class TicketsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, which marks the binding as released.
   */
  public TicketsAdapter.ViewHolder target;

  public TicketsAdapter$ViewHolder_ViewBinding(TicketsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView and castView raise an error naming the quoted field if the row lacks the id
    // or the view has another type.
    target.moreDetails = Utils.castView(Utils.findRequiredView(source, R.id.more_details_iv, "field 'moreDetails'"), R.id.more_details_iv, "field 'moreDetails'", ImageView.class);
    // The detail panel whose visibility the adapter toggles to expand or collapse the ticket
    // answer.
    target.detailsCl = Utils.castView(Utils.findRequiredView(source, R.id.details_cl, "field 'detailsCl'"), R.id.details_cl, "field 'detailsCl'", ConstraintLayout.class);
    target.materialCardView = Utils.castView(Utils.findRequiredView(source, R.id.parent_container_mv, "field 'materialCardView'"), R.id.parent_container_mv, "field 'materialCardView'", MaterialCardView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title_tv, "field 'title'"), R.id.title_tv, "field 'title'", TextView.class);
    target.descriptionTv = Utils.castView(Utils.findRequiredView(source, R.id.description_tv, "field 'descriptionTv'"), R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.ticketsNumberTv = Utils.castView(Utils.findRequiredView(source, R.id.ticket_number_tv, "field 'ticketsNumberTv'"), R.id.ticket_number_tv, "field 'ticketsNumberTv'", TextView.class);
    target.dateTimeTv = Utils.castView(Utils.findRequiredView(source, R.id.date_time_tv, "field 'dateTimeTv'"), R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.ticketResultTv = Utils.castView(Utils.findRequiredView(source, R.id.ticket_answer_tv, "field 'ticketResultTv'"), R.id.ticket_answer_tv, "field 'ticketResultTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketsAdapter.ViewHolder target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the row's views.
    target.moreDetails = null;
    target.detailsCl = null;
    target.materialCardView = null;
    target.title = null;
    target.descriptionTv = null;
    target.ticketsNumberTv = null;
    target.dateTimeTv = null;
    target.ticketResultTv = null;
  }
}

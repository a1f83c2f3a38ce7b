/*
 * Shows the partners of a shared package, followed by one sentinel entry with id -1 that renders
 * as an "add new partner" row. setPartners rebuilds the list through buildPartnerList so that it
 * ends in exactly one sentinel. Binding relies on that: the entry at size minus two is treated as
 * the last real partner and gets a bold title and a remove icon. Taps never change the list here;
 * they pass an action code and a position to removeListener or addPartnerListener, and the owner
 * then calls removeItem or setPartners.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.PartnerModel;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.OnItemClickListener;
import ir.nortetec.ecareapp.utils.AppUtils;

public class AddPackagePartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the list as given, without adding the sentinel; setPartners swaps in
     * a fresh list that ends with it.
     */
    public List<PartnerModel> partners;
    /**
     * Receives both row taps (CLICK) and remove taps (REMOVE), each with the position. It must be
     * set before any tap, since the listeners call it directly.
     */
    public ActivationListener<Integer, Integer> removeListener;
    public ActivationListener<Integer, Integer> addPartnerListener;
    public OnItemClickListener<PartnerModel> partnerListener;

    public AddPackagePartnerAdapter(List<PartnerModel> partners) {
        this.partners = partners;
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the entry with id -1 is the "add new partner" row
        if (partners.get(position).getId() == -1) {
            // Type 1 makes onCreateViewHolder inflate the add row; every other entry is type 0.
            return 1;
        } else
            return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            PartnerVh v = (PartnerVh) holder;

            // With the sentinel last, size minus two is the last real partner. For partners A, B,
            // C plus the sentinel (size 4), that is position 2, which gets the remove icon. If it
            // is also position 0, the only partner, it gets no remove icon.
            if (partners.size() - 2 == position) {
                if (position == 0) {
                    bindCommonView(v, position);
                    v.partnerIndicator.setVisibility(View.VISIBLE);

                } else {
                    v.removePartnerIv.setVisibility(View.VISIBLE);
                    v.partnerTitle.setText(partners.get(position).getTitle());
                    // Bold is applied on top of the title's current typeface.
                    v.partnerTitle.setTypeface(v.partnerTitle.getTypeface(), Typeface.BOLD);
                    v.removePartnerIv.setOnClickListener(new RemovePartnerClickListener(this, position));
                }
            } else {
                bindCommonView(v, position);

            }

            if (partners.get(position).isActive()) {
                v.partnerIndicator.setVisibility(View.VISIBLE);

            } else v.partnerIndicator.setVisibility(View.GONE);

            v.partnerTitle.setText(partners.get(position).getTitle());
            // The holder is passed to the listener but not kept; only the bind-time position is
            // reported.
            v.partnerRel.setOnClickListener(new PartnerClickListener(this, v, position));


        } else {
            AddPartnerVh v = (AddPartnerVh) holder;
            v.addNewPartner.setOnClickListener(new AddPartnerClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PartnerVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_package_partner, parent, false));
        } else {
            return new AddPartnerVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_new_partner, parent, false));
        }
    }

    /**
     * Undoes the last-partner styling by hiding the remove icon and setting a normal typeface.
     * This is needed because a recycled holder may come from the previous last row and would
     * otherwise keep both.
     */
    public final void bindCommonView(PartnerVh v, int position) {
        v.removePartnerIv.setVisibility(View.GONE);
        v.partnerTitle.setText(partners.get(position).getTitle());
        v.partnerTitle.setTypeface(Typeface.create(v.partnerTitle.getTypeface(), Typeface.NORMAL));

    }

    /**
     * Copies every entry except those with id -1 and appends a single new sentinel. Calling it on
     * a list that already has one therefore adds no second sentinel: [A, B, sentinel] gives [A, B,
     * sentinel]. The input list is not changed.
     */
    public List<PartnerModel> buildPartnerList(List<PartnerModel> resource) {
        List<PartnerModel> out = new ArrayList<>();
        for (int i = 0; i < resource.size(); i++) {
            if (resource.get(i).getId() != -1)
                out.add(resource.get(i));
        }
        out.add(new PartnerModel(-1, "", ""));

        return out;
    }


    public void setPartners(List<PartnerModel> list) {
        this.partners = buildPartnerList(list);
        // A full refresh is needed because the last-real-partner styling and every bound position
        // can move.
        notifyDataSetChanged();
    }


    public class PartnerVh extends RecyclerView.ViewHolder {
        @BindView(R.id.partner_rel)
        public RelativeLayout partnerRel;
        @BindView(R.id.partner_title)
        public TextView partnerTitle;
        @BindView(R.id.remove_partner_iv)
        public ImageView removePartnerIv;
        @BindView(R.id.partner_indicator_iv)
        public ImageView partnerIndicator;


        public PartnerVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AddPartnerVh extends RecyclerView.ViewHolder {

        @BindView(R.id.add_new_partner_lin)
        public LinearLayout addNewPartner;

        public AddPartnerVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** Drops the row at index; the list the fragment holds keeps it. */
    public void removeItem(int index) {
        partners.remove(index);
        // Everything is rebound so that each click listener gets its new position. After removing
        // index 1 of [A, B, C, sentinel], C's row reports 1, not 2.
        notifyDataSetChanged();
    }

    /** A tap on a partner row makes it the active one. */
    public static class PartnerClickListener implements View.OnClickListener {
        private final AddPackagePartnerAdapter adapter;
        private final int position;

        public PartnerClickListener(AddPackagePartnerAdapter adapter, PartnerVh holder, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Row taps go through removeListener with CLICK; the receiver tells them apart from
            // removals by the first argument.
            adapter.removeListener.onActivate(AppUtils.CLICK, position);
        }
    }

    /** A tap on the last partner's remove icon. */
    public static class RemovePartnerClickListener implements View.OnClickListener {
        private final AddPackagePartnerAdapter adapter;
        private final int position;

        public RemovePartnerClickListener(AddPackagePartnerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            adapter.removeListener.onActivate(AppUtils.REMOVE, position);
        }
    }

    /** A tap on the "add new partner" row adds the next member. */
    public static class AddPartnerClickListener implements View.OnClickListener {
        private final AddPackagePartnerAdapter adapter;
        private final int position;

        public AddPartnerClickListener(AddPackagePartnerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The position reported is the sentinel's, which is the list size minus one at bind
            // time.
            adapter.addPartnerListener.onActivate(AppUtils.CLICK, position);
        }
    }
}

/*
 * Each row shows one SimPlansModel: its title, three optional text sections with round icons
 * chosen by the plan type, and a tap that forwards the plan's id with the type to the
 * ActivationListener. Binding runs the type switch, the inactive check and the three section
 * checks in turn. Each step sets both of its outcomes, so reused holders don't keep state from an
 * earlier row. Taps go through the adapter's own onAclSelected with the row position, which looks
 * the plan up again in plans.
 */
package ir.nortetec.ecareapp.ui.adapter.shop_adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.shop.SimPlansModel;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

/**
 * Lists SIM plans of one SIM type and reports the plan picked by position to the activation
 * listener.
 */
public class SimCardPlansAdapter extends RecyclerView.Adapter implements AclSelectionListener {
    /**
     * Source list indexed by adapter position. Its size is the row count.
     */
    public ArrayList<SimPlansModel> plans;
    public ActivationListener listener;
    /**
     * Chooses the icon drawables for every row and is passed back with each activation.
     */
    public SimType planType;

    public SimCardPlansAdapter(SimType planType, ActivationListener listener, ArrayList<SimPlansModel> plans) {
        this.planType = planType;
        this.listener = listener;
        this.plans = plans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CommonUtils.inflate(parent, R.layout.sim_card_plans_item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTv.setText(plans.get(position).getTitle());
        // Circle shape drawables depend on the plan type's position in its enum
        switch (planType) {
            // Postpaid and prepaid plans each get their own circle drawable. Every case sets all
            // three icons, so none keeps a previous row's image.
            case POSTPAID: {
                viewHolder.packageIv.setImageResource(R.drawable.post_paid_details_circle_shape);
                viewHolder.jibBejibIv.setImageResource(R.drawable.post_paid_details_circle_shape);
                viewHolder.circleShapeCharge.setImageResource(R.drawable.post_paid_details_circle_shape);
                break;
            }

            case PREPAID: {
                viewHolder.packageIv.setImageResource(R.drawable.pre_paid_details_circle_shape);
                viewHolder.jibBejibIv.setImageResource(R.drawable.pre_paid_details_circle_shape);
                viewHolder.circleShapeCharge.setImageResource(R.drawable.pre_paid_details_circle_shape);

                break;
            }

            // Every other SimType value falls back to the special SIM drawable.
            default: {
                viewHolder.packageIv.setImageResource(R.drawable.special_sim_circle_shapes);
                viewHolder.jibBejibIv.setImageResource(R.drawable.special_sim_circle_shapes);
                viewHolder.circleShapeCharge.setImageResource(R.drawable.special_sim_circle_shapes);

                break;
            }
        }
        // A plan whose welcome package text exactly equals the localized inactive string is shown
        // disabled. Any difference in spacing or case does not match.
        if (plans.get(position).getWelcomePackage().equals(viewHolder.itemView.getContext().getString(R.string.inactive))) {
            viewHolder.itemView.setClickable(false);
            viewHolder.itemView.setEnabled(false);
        } else {
            // Re-enabling here is needed because holders are reused. Without it, a row last bound
            // to an inactive plan would stay disabled.
            viewHolder.itemView.setClickable(true);
            viewHolder.itemView.setEnabled(true);
        }
        // Texts of two characters or fewer count as absent and hide the section. A null
        // value would throw here.
        if (plans.get(position).getWelcomePackage().length() > 2) {
            viewHolder.packageLl.setVisibility(View.VISIBLE);
            // Newlines are removed from the value, then the localized welcome package label is
            // appended to it.
            viewHolder.packageTv.setText(
                    plans.get(position).getWelcomePackage().replace("\n", "")
                            .concat(viewHolder.itemView.getResources().getString(R.string.welcome_package)));
        } else {
            viewHolder.packageLl.setVisibility(View.GONE);
        }
        // The same length rule applies here: a value of two characters hides the section, and
        // three characters show it.
        if (plans.get(position).getChargePackage().length() > 2) {
            viewHolder.chargeLl.setVisibility(View.VISIBLE);
            // Unlike the other two sections, only the exact sequence newline, space, comma, space
            // is removed here. A lone newline stays in the text.
            viewHolder.chargeTv.setText(
                    plans.get(position).getChargePackage().replace("\n , ", "")
                            .concat(viewHolder.itemView.getResources().getString(R.string.initial_charge)));
        } else {
            viewHolder.chargeLl.setVisibility(View.GONE);
        }
        // Newlines are stripped and the jibBejib label is appended, as for the welcome package
        // section.
        if (plans.get(position).getJibBejib().length() > 2) {
            viewHolder.jibBejibLl.setVisibility(View.VISIBLE);
            viewHolder.jibBejib.setText(
                    plans.get(position).getJibBejib().replace("\n", "")
                            .concat(viewHolder.itemView.getResources().getString(R.string.jib_be_jib)));
        } else {
            viewHolder.jibBejibLl.setVisibility(View.GONE);
        }
        // The position is boxed to Integer and passed to onAclSelected, which unboxes it and looks
        // the plan up.
        viewHolder.itemView.setOnClickListener(v -> onAclSelected(position));

    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public void onAclSelected(Object object) {
        // The argument must be an Integer row index. Any other type makes this cast throw
        // ClassCastException.
        int item = ((Integer) object);
        // Forwards the plan's id and this adapter's plan type, not the row position.
        listener.onActivate(plans.get(item).getId(), planType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.package_tv_sim_card_detail_item_adapter)
        public TextView packageTv;
        @BindView(R.id.circle_shape_package_iv_sim_card_detail_adapter)
        public ImageView packageIv;
        @BindView(R.id.title_tv_sim_cards_plans_item_adapter)
        public TextView titleTv;
        @BindView(R.id.package_ll)
        public LinearLayout packageLl;
        @BindView(R.id.charge_tv_sim_card_detail_item_adapter)
        public TextView chargeTv;
        @BindView(R.id.circle_shape_charge_iv_sim_card_detail_adapter)
        public ImageView circleShapeCharge;
        @BindView(R.id.charge_ll)
        public LinearLayout chargeLl;
        @BindView(R.id.jib_be_jib_tv_sim_card_detail_item_adapter)
        public TextView jibBejib;
        @BindView(R.id.circle_shape_jib_charge_iv_sim_card_detail_adapter)
        public ImageView jibBejibIv;
        @BindView(R.id.jib_be_jib_ll)
        public LinearLayout jibBejibLl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}

/*
 * Shows a list of roaming package offers in a RecyclerView, one flippable card per package, and
 * passes a confirmed purchase back to the caller. The adapter keeps its own copy of the package
 * list, and updateCountries replaces that copy wholesale before asking for a full redraw. Each row
 * holder binds its views through ButterKnife and fills them in bind. In onClick, a buy tap turns
 * the card forward, a no tap turns it back, and a yes tap hands the bound package to
 * OnBuyPackageClickListener.
 */
package ir.nortetec.ecareapp.Adapter;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ir.nortetec.ecareapp.Models_Main.RoamingPackageCountryDtoList;
import ir.nortetec.ecareapp.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RoamingPackageAdapter extends RecyclerView.Adapter<RoamingPackageAdapter.RoamingPackageViewHolder> {

    private List<RoamingPackageCountryDtoList> countries;
    private OnBuyPackageClickListener listener;
    private Context context;

    /**
     * A null list becomes an empty one and a non-null list is copied, so later changes to the
     * caller's list only reach the adapter through updateCountries.
     */
    public RoamingPackageAdapter(Context context, List<RoamingPackageCountryDtoList> countries,
                                 String creationDate, OnBuyPackageClickListener listener) {

        if (countries == null) {
            this.countries = new ArrayList<>();
        } else {
            this.countries = new ArrayList<>(countries);
        }

        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // countries is set in the constructor and in updateCountries and is non-null after
        // construction, so this returns the list size.
        if (countries != null) {
            return countries.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RoamingPackageViewHolder holder, int position) {
        holder.bind(context, countries.get(position));
    }

    /**
     * Clears the held list, copies in the given one, then redraws every row. list must be
     * non-null, or addAll throws after the old entries are already gone.
     */
    public void updateCountries(List<RoamingPackageCountryDtoList> list) {
        if (countries == null) {
            countries = new ArrayList<>();
        }
        countries.clear();
        countries.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RoamingPackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_buy_roaming_package, parent, false);
        return new RoamingPackageViewHolder(view);
    }

    /**
     * The holder is an inner class rather than a static one because onClick uses the adapter's
     * context to load the flip animator.
     */
    public class RoamingPackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Bound by RoamingPackageAdapter$RoamingPackageViewHolder$$ViewInjector
        TextView item1Value;
        TextView item2Value;
        TextView item3Value;
        TextView item4Value;
        TextView item5Value;
        TextView item6Value;
        TextView item7Value;

        TextView duration;

        TextView item1Name;
        TextView item2Name;
        TextView item3Name;
        TextView item4Name;
        TextView item5Name;
        TextView item6Name;
        TextView item7Name;

        RelativeLayout itemLayout;
        RelativeLayout item4Layout;
        RelativeLayout item5Layout;
        RelativeLayout item6Layout;
        RelativeLayout item7Layout;

        ViewFlipper flipper;
        TextView confirmText;

        Button yesButton;
        Button noButton;
        ImageButton buyButton;

        RoamingPackageCountryDtoList country;

        /**
         * Listeners are set only after ButterKnife.inject, since the four click targets are null
         * until it fills them.
         */
        public RoamingPackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            yesButton.setOnClickListener(this);
            noButton.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
            buyButton.setOnClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        void bind(Context context, RoamingPackageCountryDtoList country) {
            this.country = country;
            // Holders are reused for other positions, so the flipper returns to its first child on
            // every bind. Without this, a card left turned forward would show up on an unrelated
            // package.
            flipper.setDisplayedChild(0);
            String text = country.getPackageActivationMessage();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);

            confirmText.setText(ssb);
            // Groups digits in threes with no fraction shown, using the default locale's symbols;
            // a cost of 2500000 prints as 2,500,000 in an English locale.
            DecimalFormat decimal = new DecimalFormat("###,###,###,###,###,###,###");

            item1Name.setText(context.getResources().getString(R.string.general_package_title));
            item2Name.setText(context.getResources().getString(R.string.call_with_iran));
            item3Name.setText(context.getResources().getString(R.string.call_local));
            item4Name.setText(context.getResources().getString(R.string.myProfile_bill_1));
            item5Name.setText(context.getResources().getString(R.string.general_data));
            item6Name.setText(context.getResources().getString(R.string.price_rial_2));
            item7Name.setText(context.getResources().getString(R.string.operator));

            item1Value.setText(country.getPackageDescription());
            item2Value.setText(country.getPackageDuration() + " " + country.getPackageDurationText());
            item3Value.setText(country.getPackageCallDomestic() + " " + country.getPackageCallDomesticText());
            item3Value.setTextColor(context.getResources().getColor(R.color.dark));
            item4Value.setText(country.getPackageSmsNumber() + " " + country.getPackageSmsNumberText());
            item5Value.setText(country.getPackageDataMegabytes() + " " + country.getPackageDataMegabytesText());
            item6Value.setText(decimal.format(country.getPackageCost()) + " " + country.getPackageCostText());
            item7Value.setText(country.getOperator());

            duration.setText(country.getPackageCallInternational() + " " + country.getPackageCallInternationalText());
        }

        @Override
        public void onClick(View view) {
            // The animator is loaded on every click. Each branch below that starts it runs it on
            // the flipper for 750 ms.
            final ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
            switch (view.getId()) {
                case R.id.button_buy_buy_roaming:
                case R.id.r_layout_buy_roaming_package:
                    // Transient state keeps RecyclerView from recycling this row while it is
                    // turned forward; the no and yes branches clear it again.
                    flipper.setHasTransientState(true);

                    animator.setTarget(flipper);
                    animator.setDuration(750);
                    animator.start();
                    // showNext moves the flipper one child forward from the face that bind reset.
                    flipper.showNext();
                    break;
                case R.id.btn_buy_roaming_no:
                    flipper.setHasTransientState(false);

                    animator.setTarget(flipper);
                    animator.setDuration(750);
                    animator.start();
                    flipper.showPrevious();
                    break;
                case R.id.btn_buy_roaming_yes:
                    flipper.setHasTransientState(false);

                    // Passes the package recorded by the latest bind, so the listener gets the
                    // row's current package even after the holder has been reused.
                    listener.onBuyPackageClick(country);
                    animator.setTarget(flipper);
                    break;
            }
        }
    }

    /**
     * Receives the package whose card got a yes tap.
     */
    public interface OnBuyPackageClickListener {
        void onBuyPackageClick(RoamingPackageCountryDtoList country);
    }
}

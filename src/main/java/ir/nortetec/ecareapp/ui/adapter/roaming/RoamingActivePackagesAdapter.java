/*
 * Shows the user's active roaming packages as expandable cards. Only the size of the packages list
 * is read, and it sets the number of cards. The card texts come from string resources: the first
 * card is laid out for a single package value and every later card for two. A single
 * ExtraPackageInfoAdapter, built once in the constructor from three fixed titles and three
 * descriptions, is attached to the nested list of every card, and an arrow button toggles that
 * list's container. The context field is set in onCreateViewHolder and must be set before
 * onBindViewHolder reads it.
 */
package ir.nortetec.ecareapp.ui.adapter.roaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.ui.adapter.packages_adapter.ExtraPackageInfoAdapter;
import ir.nortetec.ecareapp.ui.widgets.CustomProgressbar;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoamingActivePackagesAdapter extends RecyclerView.Adapter {

    /**
     * Only its size is used, through getItemCount.
     */
    public ArrayList<String> packages;
    /**
     * Shared by every card's nested RecyclerView instead of being created per card.
     */
    public ExtraPackageInfoAdapter extraInfoAdapter;
    public Context context;

    public RoamingActivePackagesAdapter(ArrayList<String> packages) {
        this.packages = packages;

        ArrayList<String> test = new ArrayList<>();
        test.add("First");
        test.add("Second");
        test.add("Third");

        ArrayList<String> testDesc = new ArrayList<>();
        testDesc.add("Description one");
        testDesc.add("Description two");
        testDesc.add("Description three");

        extraInfoAdapter = new ExtraPackageInfoAdapter(test, testDesc);
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        RoamingActivePackagesVh viewHolder = (RoamingActivePackagesVh) holder;
        // A new LinearLayoutManager is made on each bind because a layout manager can be attached
        // to only one RecyclerView at a time, and holders are reused.
        viewHolder.extraInfoRv.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.extraInfoRv.setAdapter(extraInfoAdapter);

        // A fresh flag on each bind starts that card's toggle as collapsed; the first tap sets it
        // to true and shows the container.
        final AtomicBoolean isExpand = new AtomicBoolean(false);

        viewHolder.expandRoamingPackageDetails.setOnClickListener(v -> {
            // Each tap shows or hides the extra information of the card.
            isExpand.set(!isExpand.get());
            viewHolder.extraInfoLin.setVisibility(isExpand.get() ? View.VISIBLE : View.GONE);
        });

        // Position 0 gets the single-value layout, with the second value row hidden and secondary
        // progress 0. Later positions show the second row with secondary progress 65. The primary
        // progress is 45 in both cases.
        if (position == 0){

            viewHolder.roamingPackageName.setText(R.string.roaming_package_name);
            viewHolder.packageRemainsTv.setText(R.string.roaming_package_remains);
            // The remains description stacks two strings on separate lines; this branch puts a
            // space after the line break and the other branch does not.
            viewHolder.packageRemainsDescriptionTv.setText(viewHolder.itemView.getContext().getString(R.string.minute_left) + "\n " + context.getString(R.string.from_fifty_minutes));
            viewHolder.firstPackageValueTv.setText(viewHolder.itemView.getContext().getString(R.string.twenty_mb) + "\n" + context.getString(R.string.internet));
            // Setting visibility in both branches keeps a recycled holder from showing the
            // second-row state of its previous card.
            viewHolder.secondPackageValueLin.setVisibility(View.GONE);
            viewHolder.roamingPb.setProgress(45);
            viewHolder.roamingPb.setSecondaryProgress(0);

        } else {

            viewHolder.roamingPackageName.setText(R.string.roaming_package_name);
            viewHolder.packageRemainsTv.setText(R.string.roaming_package_remains);
            viewHolder.packageRemainsDescriptionTv.setText(viewHolder.itemView.getContext().getString(R.string.minute_left) + "\n" + context.getString(R.string.from_fifty_minutes));
            viewHolder.firstPackageValueTv.setText(viewHolder.itemView.getContext().getString(R.string.first_package_details) + "\n" + context.getString(R.string.first_roaming_package));
            viewHolder.secondPackageValueTv.setText(viewHolder.itemView.getContext().getString(R.string.second_roaming_package_details) + "\n" + context.getString(R.string.second_roaming_package));
            viewHolder.secondPackageValueLin.setVisibility(View.VISIBLE);
            viewHolder.roamingPb.setProgress(45);
            viewHolder.roamingPb.setSecondaryProgress(65);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here so that onBindViewHolder can build layout managers and read strings.
        context = parent.getContext();
        return new RoamingActivePackagesVh(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_package_roaming, parent, false));
    }

    public static class RoamingActivePackagesVh extends RecyclerView.ViewHolder {

        @BindView(R.id.roaming_package_name_tv)
        public TextView roamingPackageName;
        @BindView(R.id.first_package_value_tv)
        public TextView firstPackageValueTv;
        @BindView(R.id.second_package_value_tv)
        public TextView secondPackageValueTv;
        @BindView(R.id.second_package_value_lin)
        public LinearLayout secondPackageValueLin;
        @BindView(R.id.package_remains_value_tv)
        public TextView packageRemainsTv;
        @BindView(R.id.package_remains_description_tv)
        public TextView packageRemainsDescriptionTv;
        @BindView(R.id.roaming_progressbar)
        public CustomProgressbar roamingPb;
        @BindView(R.id.expand_roaming_package_details)
        public ImageView expandRoamingPackageDetails;
        @BindView(R.id.roaming_package_extra_information_lin)
        public LinearLayout extraInfoLin;
        @BindView(R.id.extra_roaming_info_rv)
        public RecyclerView extraInfoRv;

        public RoamingActivePackagesVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

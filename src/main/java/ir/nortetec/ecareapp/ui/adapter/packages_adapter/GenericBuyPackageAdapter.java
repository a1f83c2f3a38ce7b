/*
 * Shows packages as cards in a RecyclerView and forwards button taps to listeners set on the
 * public fields. Every row uses the item_package layout, bound through ButterKnife into
 * BuyPackageVh. setupPackageVh then picks the icon by category, shows or hides the two activation
 * buttons from the shared flag and each package's purchasable and activable flags, and sets the
 * activation label from paymentType. All rows share one lastClickTime, so canProcessClick
 * debounces taps across the whole list. setPackages refills the list the constructor received and
 * refreshes every row.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult.Result.Data;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult.Result.Data.Info;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.util.ArrayList;

import ir.nortetec.ecareapp.utils.CommonUtils;
import ir.nortetec.ecareapp.utils.AppUtils;

import ir.nortetec.ecareapp.ui.enums.PackageCategory;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.helper.MoreInfoBottomSheet;

public class GenericBuyPackageAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Selects the label of the bill-or-credit button in setupPackageVh. It must not be null, since
     * equals is called on it.
     */
    public SimType paymentType = SimType.NOT_DEFINED;
    /**
     * Switched on in setupPackageVh; a null category makes that switch throw NullPointerException,
     * as any Java switch on a null enum does.
     */
    public PackageCategory category;
    /**
     * The caller's list itself, not a copy. Rows read it by position both when they are bound and
     * when they are tapped.
     */
    public ArrayList<Data> packages;
    /**
     * Receives the package and its button when the bill-or-credit button is tapped. While it is
     * null, those taps do nothing.
     */
    public ActivationListener<Data, ThreeDotsLoadingButton> activationListener;
    /**
     * Receives the package when the direct-payment button is tapped.
     */
    public PackageCallback<Data> packageCallback;
    public ItemCallback<Data> itemClickListener;
    /**
     * Receives the package when the share icon sharePackageIv is tapped. The more-info text opens
     * its own bottom sheet instead.
     */
    public ItemCallback<Data> moreInfoListener;
    public ImageLoader imageLoaderHelper;
    public boolean aclMode = false;
    /**
     * When true, rows skip the activable check and the margin change. For a purchasable package
     * they show only the direct button.
     */
    public boolean shared = false;

    /**
     * Each position is its own view type, so a holder created for one row is only reused for that
     * same row. State that one branch of setupPackageVh sets and others leave alone, such as a
     * hidden timeFilterRel, cannot carry over to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Every view type gets the same item_package layout, and the holder's constructor binds its
     * views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType) {
        final Context context = parent.getContext();
        final View buyPackageView =
            CommonUtils
                .inflate(parent,
                    R.layout.item_package,
                    parent,
                    false);
        return new BuyPackageVh(
            buyPackageView);
    }

    public long lastClickTime = 0;

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder viewHolder,
        final int i) {
        // All holders come from onCreateViewHolder, so this cast to BuyPackageVh holds.
        setupPackageVh(
            (BuyPackageVh) viewHolder,
            i);

    }

    /**
     * Fills one row from packages.get(position). The click listeners capture position and read the
     * list again when tapped. If the list shrinks or reorders without a refresh, a tap can reach
     * another package or an index out of range.
     */
    private void setupPackageVh(
        BuyPackageVh viewHolder,
        final int position) {
        String packageImageUrl =
            packages.get(position)
                .getInfo()
                .getImageUrl();
        // INTERNET, OPERATOR and SHARED use the internet thumbnail, VOICE the call one and SMS the
        // message one. The thumbnail serves as placeholder, and as the fallback when the URL is
        // null or empty. PREMIUM and HEALTH leave the icon and share icon as they are, and
        // TRANSFER_CREDIT only hides the time filter.
        switch (this.category) {
            case INTERNET :
            case OPERATOR :
                if (packageImageUrl != null && !packageImageUrl.isEmpty()) {
                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(),
                        R.drawable.internet_thumbnail,
                        R.drawable.internet_thumbnail,
                        packageImageUrl,
                        viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon
                        .setImageResource(
                            R.drawable.internet_thumbnail);
                }

                viewHolder.sharePackageIv.setVisibility(View.VISIBLE);
                break;
            case VOICE :
                if (packageImageUrl != null && !packageImageUrl.isEmpty()) {
                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(),
                        R.drawable.call_thumbnail,
                        R.drawable.call_thumbnail,
                        packageImageUrl,
                        viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon
                        .setImageResource(
                            R.drawable.call_thumbnail);
                }
                viewHolder.sharePackageIv.setVisibility(View.VISIBLE);

                break;
            case PREMIUM :
                break;
            case HEALTH :
                break;
            case SMS :
                if (packageImageUrl != null && !packageImageUrl.isEmpty()) {
                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(),
                        R.drawable.message_thumbnail,
                        R.drawable.message_thumbnail,
                        packageImageUrl,
                        viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon
                        .setImageResource(
                            R.drawable.message_thumbnail);
                }
                viewHolder.sharePackageIv.setVisibility(View.VISIBLE);

                break;
            case TRANSFER_CREDIT :
                viewHolder.timeFilterRel.setVisibility(View.GONE);
                break;
            case SHARED :
                if (packageImageUrl != null && !packageImageUrl.isEmpty()) {
                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(),
                        R.drawable.internet_thumbnail,
                        R.drawable.internet_thumbnail,
                        packageImageUrl,
                        viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon
                        .setImageResource(
                            R.drawable.internet_thumbnail);
                }
                // SHARED is the only image case that hides the share icon. It is the last case, so
                // leaving the switch needs no break.
                viewHolder.sharePackageIv.setVisibility(View.GONE);

        }

        // In shared mode, a non-purchasable package leaves both buttons as the layout or an
        // earlier bind set them.
        if (shared) {
            if (packages.get(position)
                .getInfo()
                .isPurchasable()) {
                viewHolder.activePackageByDirectPayment.setVisibility(View.VISIBLE);
                viewHolder.activePackageFromFromBillOrCreditBtn.setVisibility(View.GONE);
            }

        } else {
            if (packages.get(position)
                .getInfo()
                .isPurchasable()) {
                viewHolder.activePackageByDirectPayment.setVisibility(View.VISIBLE);
            } else {
                viewHolder.activePackageByDirectPayment.setVisibility(View.GONE);
                // With the direct button gone, the indirect one gets wrap-content size and a 12 dp
                // left margin converted to pixels. These new params replace any it had before.
                LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                params.leftMargin =
                    AppUtils.dpToPx(
                        viewHolder.itemView.getContext(),
                        12f);
                viewHolder.activePackageFromFromBillOrCreditBtn.setLayoutParams(params);
            }
            // Activable and purchasable are checked separately, so a row can show both buttons,
            // one of them, or neither.
            if (packages.get(position)
                .getInfo()
                .isActivable()) {
                viewHolder.activePackageFromFromBillOrCreditBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.activePackageFromFromBillOrCreditBtn.setVisibility(View.GONE);
            }
        }


        viewHolder.title
            .setText(
                packages.get(position)
                    .getTitle());
        viewHolder.price
            .setText(
                AppUtils.formatPrice(
                    viewHolder.itemView.getContext(),
                    packages.get(position)
                        .getDisplayAmount()));

        viewHolder.duration
            .setText(packages.get(position)
                .getInfo()
                .getDurationStr());

        // canProcessClick runs first and records the tap time even when the listener is null. The
        // listener is read at tap time, so one set after binding still receives clicks.
        viewHolder.activePackageByDirectPayment.setOnClickListener(v -> {
            if (canProcessClick() && packageCallback != null) packageCallback.onPurchaseClicked(packages.get(position));
        });

        // The loading button itself is passed to activationListener along with the package.
        viewHolder.activePackageFromFromBillOrCreditBtn.setClick(v -> {
            if (canProcessClick() && activationListener != null)
                activationListener.onActivate(packages.get(position), viewHolder.activePackageFromFromBillOrCreditBtn);
        });

        viewHolder.sharePackageIv.setOnClickListener(v -> {
            if (canProcessClick() && moreInfoListener != null) moreInfoListener.onItemClick(packages.get(position));
        });


        // For example, POSTPAID shows from_bill, PREPAID shows from_credit, and NOT_DEFINED or any
        // other value shows the generic activate string.
        if (paymentType
            .equals(SimType.POSTPAID))
            viewHolder.activePackageFromFromBillOrCreditBtn.setDefaultButtonText(viewHolder.itemView.getContext().getString(R.string.from_bill));
        else if (paymentType
            .equals(SimType.PREPAID))
            viewHolder.activePackageFromFromBillOrCreditBtn.setDefaultButtonText(viewHolder.itemView.getContext().getString(R.string.from_credit));
        else
            viewHolder.activePackageFromFromBillOrCreditBtn.setDefaultButtonText(viewHolder.itemView.getContext().getString(R.string.activate));

        // For focused packages, the card background fades from bg_selected_background to
        // container_color over 2000 ms through the card's setBackgroundColor. The icon chosen
        // above is then replaced by the ribbon drawable.
        if (packages.get(position)
            .isFocused()) {
            final Context context =
                viewHolder.highlightView
                    .getContext();
            final MaterialCardView card =
                viewHolder.highlightView;

            final Resources resources =
                context.getResources();
            final ObjectAnimator animator =
                ObjectAnimator
                    .ofObject(
                        card,
                        "backgroundColor",
                        new ArgbEvaluator(),
                        resources.getColor(
                            R.color.bg_selected_background),
                        resources.getColor(
                            R.color.container_color));
            animator.setDuration(2000);
            animator.start();

            viewHolder.packageIcon
                .setImageResource(
                    R.drawable.ribbon);

        }

        // The more-info link is shown only when the package has a non-empty description.
        Info data = packages.get(position).getInfo();
        if (data.getHdescription() == null || data.getHdescription().isEmpty()) viewHolder.moreInfoTv.setVisibility(View.GONE);
        else viewHolder.moreInfoTv.setVisibility(View.VISIBLE);

        // The sheet gets the description and the title text as displayed at tap time.
        viewHolder.moreInfoTv.setOnClickListener(v -> new MoreInfoBottomSheet(viewHolder.itemView.getContext(),
                data.getHdescription(), viewHolder.title.getText().toString()).show());

    }

    public class BuySharedPackageVh
        extends RecyclerView.ViewHolder {

        @BindView(R.id.activate_package_btn)
        public Button activatePackageBtn;

        protected BuySharedPackageVh() {
            super(null);
        }

    }

    public class BuyPackageVh
        extends RecyclerView.ViewHolder {

        @BindView(R.id.activate_package_directly_btn_in_adapter)
        public MaterialButton activePackageByDirectPayment;
        @BindView(R.id.activate_package_indirectly_btn_in_adapter)
        public ThreeDotsLoadingButton activePackageFromFromBillOrCreditBtn;
        @BindView(R.id.package_icon_iv)
        public ImageView packageIcon;
        @BindView(R.id.package_title_tv)
        public TextView title;
        @BindView(R.id.share_package_iv)
        public ImageView sharePackageIv;
        @BindView(R.id.package_cost_tv)
        public TextView price;
        @BindView(R.id.package_duration_tv)
        public TextView duration;
        @BindView(R.id.item_cv)
        public MaterialCardView highlightView;
        @BindView(R.id.time_filter_rel)
        public RelativeLayout timeFilterRel;
        @BindView(R.id.more_info_tv)
        public TextView moreInfoTv;

        public BuyPackageVh(View view) {
            super(view);
            // ButterKnife.bind runs the generated BuyPackageVh_ViewBinding. It fills every
            // @BindView field below, or throws if an id is missing from item_package.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps every given package, purchasable or not, in the given order.
     */
    public void setPackages(
        final ArrayList<Data> packages) {
        packages.size();
        final ArrayList<Data> purchasablepackages = new ArrayList<>();
        for (Data result : packages) {
            if (result.getInfo().isPurchasable()) purchasablepackages.add(result);
        }
        purchasablepackages.size();

        // Copying first matters when the argument is this.packages itself. Without the copy,
        // clearing would empty the source before addAll and leave no rows.
        final ArrayList<Data> incoming = new ArrayList<>(packages);
        // this.packages is the caller's list from the constructor, so that list is changed in
        // place.
        this.packages.clear();
        this.packages.addAll(incoming);
        // Every row is rebound, which restarts the highlight animation of any focused package.
        notifyDataSetChanged();
    }

    /**
     * Leaves shared false and paymentType NOT_DEFINED. A null list makes getItemCount and every
     * bind throw.
     */
    public GenericBuyPackageAdapter(PackageCategory category, ArrayList<Data> packageslist) {
        this.category = category;
        this.packages = packageslist;
    }

    public GenericBuyPackageAdapter(PackageCategory category, ArrayList<Data> packageslist, boolean shared) {
        this.category = category;
        this.packages = packageslist;
        this.shared = shared;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    // Ignores clicks that come less than 450 ms after the last accepted one.
    public final boolean canProcessClick() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: taps at 1000 ms and 1300 ms, where the second is rejected since 300 < 450. A
        // tap at 1500 ms passes (500 ms) and becomes the new reference. Because lastClickTime
        // starts at 0, the first tap passes.
        if (elapsedRealtime - lastClickTime < 450) {
            return false;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

}

/*
 * Shows a list of package offers as cards, each with an icon, title, price, duration, an optional
 * more-info link and up to three actions. onBindViewHolder passes the entry at each position to
 * ViewHolder.onBind. That method picks the icon from the package type and decides which buttons
 * show from the purchasable and activable flags and hideActivation. It also labels the
 * bill-or-credit button from billingMode. Taps go to the listener fields, which are read at tap
 * time, so they can be set after construction; the two activation buttons share one adapter-wide
 * debounce through lastClickTime. Focused packages start a background highlight that only one card
 * can run at a time, guarded by highlightRunning.
 */
package ir.nortetec.ecareapp.ui.adapter.packages_adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import ir.nortetec.ecareapp.utils.AppUtils;

import java.util.List;

import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.PackageCallback;
import ir.nortetec.ecareapp.ui.listener.PackageFocusState;
import ir.nortetec.ecareapp.ui.listener.PackageButtonListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;
import ir.nortetec.ecareapp.ui.listener.ImageLoaderHelper;
import ir.nortetec.ecareapp.helper.MoreInfoBottomSheet;

public class DynamicDetailedPackageAdapter extends RecyclerView.Adapter {

    public static final String TAG = DynamicDetailedPackageAdapter.class.getSimpleName();

    /**
     * Stored as passed, not copied. getItemCount and onBindViewHolder read it on every call, so it
     * must not be null.
     */
    public List<AllPackagesResult.Result.Data> packages;

    // billing mode of the line, decides the text of the activation button
    public SimType billingMode = SimType.NOT_DEFINED;

    /**
     * When true, the bill-or-credit activation button is hidden on every row, whatever the
     * package's activable flag says.
     */
    public boolean hideActivation = false;
    // track last clicks
    public long lastClickTime = 0;

    public String selectedPackageId = "0";
    // true if any pack is already doing highlight action
    public boolean highlightRunning = false;

    // transfer item's click event to implementer
    public ActivationListener<AllPackagesResult.Result.Data, ThreeDotsLoadingButton> activationStates;
    /**
     * These listeners stay null until the caller assigns them. Every tap handler in onBind checks
     * for null first, so an unassigned listener makes that tap do nothing.
     */
    public ItemCallback<AllPackagesResult.Result.Data> purchaseStates;
    public ImageLoaderHelper actionHandler;
    public PackageFocusState<AllPackagesResult.Result.Data> focusStates;
    public PackageCallback<AllPackagesResult.Result.Data> selectionStates;
    public PackageButtonListener<AllPackagesResult.Result.Data, ThreeDotsLoadingButton> secondaryActivationStates;

    // Ignores clicks that come within 150 ms of the last accepted one
    public static boolean isClickAllowed(DynamicDetailedPackageAdapter ddpa) {
        // With lastClickTime at 1000 ms, a tap at 1100 gives 100 < 150 and is rejected without
        // moving the mark. A tap at 1160 gives 160, so it is accepted and the mark becomes 1160.
        // The mark is adapter-wide, so a tap on any row's activation button blocks both activation
        // buttons on every row for that window.
        boolean isAllowed = true;
        if (SystemClock.elapsedRealtime() - ddpa.lastClickTime < 150) {
            isAllowed = false;
        } else {
            // Only accepted taps move the mark, so a burst of rapid taps is measured from the
            // first accepted tap, not from the most recent one.
            ddpa.lastClickTime = SystemClock.elapsedRealtime();

        }
        return isAllowed;
    }

    /**
     * The constructors differ only in which optional values they set. Any value they leave out
     * keeps its default: activation shown and selectedPackageId "0".
     */
    public DynamicDetailedPackageAdapter(List<AllPackagesResult.Result.Data> packages) {
        this.packages = packages;
    }

    public DynamicDetailedPackageAdapter(List<AllPackagesResult.Result.Data> packages, boolean hideActivation) {
        this.packages = packages;
        this.hideActivation = hideActivation;
    }

    public DynamicDetailedPackageAdapter(List<AllPackagesResult.Result.Data> packages, boolean hideActivation, String selectedPackageId) {
        this.packages = packages;
        this.hideActivation = hideActivation;
        this.selectedPackageId = selectedPackageId;
    }

    // Animates the card background once; only one item highlights at a time
    public void highlight(Context context, MaterialCardView highlightView) {
        // Adapter-wide guard: while one card is animating, calls for any other card are ignored.
        // So when several bound rows are focused, only the first one highlights.
        if (!highlightRunning) {
            highlightRunning = true;
            int colorFrom = context.getResources().getColor(R.color.container_color);
            int colorTo = context.getResources().getColor(R.color.bg_selected_background);
            // ArgbEvaluator blends each colour channel separately, so the card fades smoothly from
            // container_color towards bg_selected_background.
            ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(2000);
            colorAnimation.addUpdateListener(animation -> highlightView.setCardBackgroundColor((int) animation.getAnimatedValue()));
            colorAnimation.start();
            // The reset runs at 1700 ms, before the 2000 ms animation ends, so the card never
            // reaches the full selected colour. cancel stops further updates, and the card is then
            // set back to container_color.
            highlightView.postDelayed(() -> {
                colorAnimation.cancel();
                highlightView.setCardBackgroundColor(context.getResources().getColor(R.color.container_color));
                // Cleared only here, so the next highlight can start only after this 1700 ms reset
                // has run.
                highlightRunning = false;
            }, 1700);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).onBind(packages.get(position));
    }


    @Override
    public int getItemCount() {
        int size = packages.size();
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position it was created for.
        return position;
    }

    /**
     * Provides a reference to the views for each data item Complex data items may need more than
     * one view per item, and you provide access to all the views for a data item in a view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Butter Knife Binding Views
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
        @BindView(R.id.more_info_tv)
        public TextView moreInfoTv;
        @BindView(R.id.item_cv)
        public MaterialCardView highlightView;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class. It must run
            // before onBind touches any of them.
            ButterKnife.bind(this, view);
        }

        public void onBind(AllPackagesResult.Result.Data aPackage) {
            // Icon of the package
            String imageUrl = aPackage.getInfo().getImageUrl();
            // A switch on a String needs getPackageType to be non-null. For any type other than
            // the five below, packageIcon and sharePackageIv keep whatever this holder's previous
            // bind left.
            switch (aPackage.getInfo().getPackageType()) {
                case "INTERNET":
                    // A non-empty URL is handed to the image loader along with the type's
                    // thumbnail resource. Otherwise the thumbnail resource is shown directly.
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadImageWithPlaceholder(itemView.getContext(), R.drawable.internet_thumbnail, R.drawable.internet_thumbnail, imageUrl, packageIcon);
                    } else {
                        packageIcon.setImageResource(R.drawable.internet_thumbnail);
                    }
                    sharePackageIv.setVisibility(View.VISIBLE);

                    break;

                case "COMBINED":
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadImageWithPlaceholder(itemView.getContext(), R.drawable.internet_thumbnail, R.drawable.internet_thumbnail, imageUrl, packageIcon);
                    } else {
                        packageIcon.setImageResource(R.drawable.internet_thumbnail);
                    }
                    // COMBINED is the only listed type that hides the share icon; INTERNET, VOICE,
                    // SMS and SPECIAL all show it.
                    sharePackageIv.setVisibility(View.GONE);

                    break;

                case "VOICE":
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadImageWithPlaceholder(itemView.getContext(), R.drawable.call_thumbnail, R.drawable.call_thumbnail, imageUrl, packageIcon);
                    } else {
                        packageIcon.setImageResource(R.drawable.call_thumbnail);
                    }
                    sharePackageIv.setVisibility(View.VISIBLE);

                    break;

                case "SMS":
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadImageWithPlaceholder(itemView.getContext(), R.drawable.message_thumbnail, R.drawable.message_thumbnail, imageUrl, packageIcon);
                    } else {
                        packageIcon.setImageResource(R.drawable.message_thumbnail);
                    }
                    sharePackageIv.setVisibility(View.VISIBLE);

                    break;

                case "SPECIAL":
                    if (imageUrl != null && !imageUrl.isEmpty()) {
                        ImageLoader.loadImageWithPlaceholder(itemView.getContext(), R.drawable.internet_thumbnail, R.drawable.internet_thumbnail, imageUrl, packageIcon);
                    } else {
                        packageIcon.setImageResource(R.drawable.internet_thumbnail);
                    }
                    sharePackageIv.setVisibility(View.VISIBLE);
                    break;
            }

            // If isFocused flag is set to true, highlight the icon and its ribbon
            if (aPackage.isFocused()) {
                // This goes through the adapter-wide highlight, so it is skipped if another card
                // is still animating. The ribbon icon below is set either way, replacing the
                // resource chosen in the switch.
                DynamicDetailedPackageAdapter.this.highlight(itemView.getContext(), highlightView);
                // Set for ribbon image:

                packageIcon.setImageResource(R.drawable.ribbon);
            }

            // Hide the direct payment button for packages that can't be purchased
            if (!aPackage.getInfo().isPurchasable()) {
                // Hide view
                activePackageByDirectPayment.setVisibility(View.GONE);

                // Set margin
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // 12 dp converted to pixels for this device. It gives the bill-or-credit button a
                // left margin when that button stands without the direct-payment button.
                params.leftMargin = AppUtils.dpToPx(itemView.getContext(), 12.0F);

                // These params replace the button's existing ones, with WRAP_CONTENT for both
                // width and height.
                activePackageFromFromBillOrCreditBtn.setLayoutParams(params);
            } else {
                // Show view
                activePackageByDirectPayment.setVisibility(View.VISIBLE);
            }

            // Holds isActivable(), which is separate from the isPurchasable() check above that
            // controls only the direct-payment button.
            boolean isPurchasable =
                    aPackage.getInfo().isActivable();

            // Both conditions must hold. For example, an activable package in an adapter built
            // with hideActivation true still hides the button.
            if (isPurchasable && !hideActivation) {
                activePackageFromFromBillOrCreditBtn.setVisibility(View.VISIBLE);
            } else {
                activePackageFromFromBillOrCreditBtn.setVisibility(View.GONE);
            }

            // A null description and an empty one both hide the link.
            if (aPackage.getInfo().getHdescription() != null && !aPackage.getInfo().getHdescription().isEmpty()) {
                moreInfoTv.setVisibility(View.VISIBLE);
            } else {
                moreInfoTv.setVisibility(View.GONE);
            }

            // The listener is set even when the link is hidden. It captures this bind's package,
            // so each rebind replaces it with a listener for the new package.
            this.moreInfoTv.setOnClickListener(v -> new MoreInfoBottomSheet(itemView.getContext(), aPackage.getInfo().getHdescription(), aPackage.getTitle()).show());

            this.title.setText(aPackage.getTitle());
            this.price.setText(AppUtils.formatPrice(itemView.getContext(), aPackage.getDisplayAmount()));
            this.duration.setText(aPackage.getInfo().getDurationStr());

            // Text of the activation button depends on the billing mode
            if (billingMode.equals(SimType.POSTPAID)) {
                // POSTPAID shows from_bill and PREPAID shows from_credit; NOT_DEFINED or any other
                // value falls through to activate. equals is called on billingMode, so it must not
                // be null.
                activePackageFromFromBillOrCreditBtn.setDefaultButtonText(itemView.getContext().getString(R.string.from_bill));
            } else if (billingMode.equals(SimType.PREPAID)) {
                activePackageFromFromBillOrCreditBtn.setDefaultButtonText(itemView.getContext().getString(R.string.from_credit));
            } else {
                activePackageFromFromBillOrCreditBtn.setDefaultButtonText(itemView.getContext().getString(R.string.activate));
            }

            activePackageByDirectPayment.setOnClickListener(v -> {
                // The debounce runs before the null check. So even with no listener set, an
                // accepted tap still moves lastClickTime and blocks the other activation button
                // for 150 ms.
                if (isClickAllowed(DynamicDetailedPackageAdapter.this) && selectionStates != null) selectionStates.onPurchaseClicked(aPackage);
            });

            activePackageFromFromBillOrCreditBtn.setClick(v -> {
                // The tapped ThreeDotsLoadingButton itself is passed along, so the listener can
                // act on that same button.
                if (isClickAllowed(DynamicDetailedPackageAdapter.this) && activationStates != null)
                    activationStates.onActivate(aPackage, activePackageFromFromBillOrCreditBtn);
            });

            this.sharePackageIv.setOnClickListener(v -> {
                // Share taps skip isClickAllowed, so they are not debounced and do not move
                // lastClickTime.
                if (purchaseStates != null) purchaseStates.onItemClick(aPackage);
            });
        }
    }
}

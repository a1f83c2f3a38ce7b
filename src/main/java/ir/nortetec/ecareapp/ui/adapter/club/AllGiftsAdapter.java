/*
 * Shows club gift packages in a RecyclerView, each item a card with title, cost, icon, a progress
 * button, and share and more-info actions. filterBySimType fills the packages list with entries
 * that support a given SIM type, and onBindViewHolder reads that list by position for every card.
 * The progress button compares the user's score with the package score, and once it is full a tap
 * hands the package to the listener, throttled by isClickAllowed. The context field is captured in
 * onCreateViewHolder and read during binding.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.club.ClubPackagesResult;
import ir.nortetec.ecareapp.data.model.operator_service.AllPackagesResult;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.ui.widgets.ProgressButton;

import java.util.ArrayList;

import ir.nortetec.ecareapp.ui.model.club.PackageType;
import ir.nortetec.ecareapp.ui.sim.SimType;
import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.enums.RulesSource;

public class AllGiftsAdapter extends RecyclerView.Adapter {
    /**
     * Score the user holds; each bind divides it by the package score to get the button's
     * progress.
     */
    public int userScore;
    /**
     * Backing list for the adapter; filterBySimType refills it in place, and every bind indexes it
     * by position.
     */
    public ArrayList<ClubPackagesResult.Result.Data> packages = new ArrayList<>();
    public AclSelectionListener listener;
    public static final String TAG = AllGiftsAdapter.class.getSimpleName();
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView runs before binding any
     * holder, so onBindViewHolder can read colours and strings from it.
     */
    public Context context;
    /**
     * When true, each item is sized to 95% of the parent's width instead of the layout's own
     * width.
     */
    public boolean isFixedWidth = false;
    public ItemCallback<AllPackagesResult.Result.Data> allPackages;
    /**
     * Shared by all items and never reset in this class, so the focus colour animation runs at
     * most once per adapter instance.
     */
    public boolean animationStarted = false;
    /**
     * Elapsed-realtime stamp of the latest isClickAllowed call; starting at 0 lets the first click
     * pass.
     */
    public long lastClickTime = 0;

    /**
     * With no listener, a full progress button does nothing when tapped, because the click handler
     * checks listener for null.
     */
    public AllGiftsAdapter(int userScore ) {
        this.userScore = userScore;
    }

    public AllGiftsAdapter(int userScore, AclSelectionListener listener) {
        this.userScore = userScore;
        this.listener = listener;
    }

    /**
     * isFixedWidth is a boxed Boolean that is unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public AllGiftsAdapter(int userScore, Boolean isFixedWidth, AclSelectionListener listener) {
        this.userScore = userScore;
        this.listener = listener;
        this.isFixedWidth = isFixedWidth;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for DISCOUNT packages and 0 otherwise; onCreateViewHolder does not read the
        // type and inflates the same layout for both.
        if (packages.get(position).getInfo().getPackageType().equals(PackageType.DISCOUNT.name())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Every holder comes from onCreateViewHolder, so the cast always finds an AllGiftsVh.
        AllGiftsVh viewHolder = (AllGiftsVh) holder;

        viewHolder.packagesTitleTv.setText(packages.get(position).getTitle());
        viewHolder.packagesTitleTv.setSelected(true);
        boolean isDiscountPackage = false;
        //display amount
        if (packages.get(position).getDisplayAmount() > 0) {
            isDiscountPackage = true;
            viewHolder.amountTv.setText(String.valueOf(packages.get(position).getDisplayAmount()).concat(" تومان "));
        } else {
            viewHolder.amountTv.setText("");
        }
        // The cost line shows the score and the point word, plus the formatted display amount when
        // the raw amount is nonzero.
        if (packages.get(position).getAmount() != 0) {
            viewHolder.packagesScoreTv.setText(packages.get(position).getScore() + " " + context.getResources().getString(R.string.point) + " + " + AppUtils.formatPrice(context, packages.get(position).getDisplayAmount()));
        } else {
            viewHolder.packagesScoreTv.setText(packages.get(position).getScore() + " " + context.getResources().getString(R.string.point));
        }

        int progress = 0;
        // When score is null the button is reset to zero progress and is not clickable.
        if (packages.get(position).getScore() != null) {

            float score = packages.get(position).getScore();
            // userScore is divided by a float, so this is not integer division: 150 against a
            // score of 200 gives 0.75 * 100 = 75, and 300 against 200 gives 150. A score of 0
            // gives Infinity, which casts to Integer.MAX_VALUE, or NaN when userScore is also 0,
            // which casts to 0.
            progress = (int) (userScore / score * 100);
            ProgressButton progressButton = viewHolder.progressButton;
            // At 100 or more the bar is capped at 100 and the label reads buy for display-amount
            // packages or get otherwise, so a progress of 150 still shows a full bar.
            if (progress >= 100) {
                progressButton.progressBar.setProgress(100);
                if (!isDiscountPackage) {
                    progressButton.label.setText(progressButton.context.getString(R.string.get_package));
                } else {
                    progressButton.label.setText(progressButton.context.getString(R.string.buy_package));
                }
                progressButton.completed = true;
            } else {
                progressButton.completed = false;
                // Below 100 the bar shows the raw percentage and the label shows it with a percent
                // sign, e.g. "75%".
                progressButton.progressBar.setProgress(progress);
                progressButton.label.setText(String.valueOf(progress).concat("%"));
            }

            // Only a full button is clickable, which also decides below whether a click handler is
            // attached.
            viewHolder.progressButton.setClickable(progress >= 100);
            // Up to 60% the text keeps the progress text colour, above it turns white; e.g. 60
            // stays in the progress colour and 75 turns white.
            if (progress <= 60) {
                viewHolder.progressButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.progress_text_color));
            } else {
                viewHolder.progressButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            }
        } else {
            viewHolder.progressButton.completed = false;
            viewHolder.progressButton.progressBar.setProgress(0);
            viewHolder.progressButton.label.setText(String.valueOf(0).concat("%"));
            viewHolder.progressButton.setClickable(false);
            viewHolder.progressButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.progress_text_color));
        }

        // The handler is attached only for a full button, and each tap must still pass
        // isClickAllowed and a non-null listener.
        if (viewHolder.progressButton.getClickable()) {
            viewHolder.progressButton.setOnClickListener(v -> {
                if (isClickAllowed() && listener != null) listener.onAclSelected(packages.get(position));
            });
            String TAG = "onBindViewHolder: package type : " + packages.get(position).getInfo();
            packages.get(position).getInfo();
        }

        // Sharing is available whatever the progress.
        viewHolder.shareClubPackageIv.setOnClickListener(v -> sharePackage(v.getContext(), packages.get(position)));


        // More-info appears only for a non-null, non-empty description and opens a rules dialog
        // showing the title and the description as HTML; otherwise INVISIBLE hides it but keeps
        // its space in the layout.
        if (packages.get(position).getInfo().getDescription() != null) {

            if (!packages.get(position).getInfo().getDescription().isEmpty()) {
                viewHolder.moreInfoTv.setVisibility(View.VISIBLE);


                viewHolder.moreInfoTv.setOnClickListener(v -> {
                    RulesDialog rulesDialog = new RulesDialog(v.getContext(), RulesSource.RulesType.LOYALITY);
                    rulesDialog.title = packages.get(position).getTitle();
                    rulesDialog.html = packages.get(position).getInfo().getDescription();
                    rulesDialog.showDialog();
                });

            } else {
                viewHolder.moreInfoTv.setVisibility(View.INVISIBLE);

            }
        } else {
            viewHolder.moreInfoTv.setVisibility(View.INVISIBLE);

        }
        //packageType
        if (packages.get(position).getInfo().getPackageType().equals(PackageType.VOICE.toString())) {
            if (packages.get(position).getInfo().getImageUrl() != null) {
                String imageUrl = packages.get(position).getInfo().getImageUrl();
                if (!packages.get(position).getInfo().getImageUrl().isEmpty()) {


                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), R.drawable.ic_gift_conversation, R.drawable.ic_gift_conversation, packages.get(position).getInfo().getImageUrl(), viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_conversation));

                }

            } else {
                viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_conversation));

            }

        } else if (packages.get(position).getInfo().getPackageType().equals(PackageType.POINT.toString())) {
            if (packages.get(position).getInfo().getImageUrl() != null) {
                String imageUrl = packages.get(position).getInfo().getImageUrl();
                if (!packages.get(position).getInfo().getImageUrl().isEmpty()) {


                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), R.drawable.ic_gift_internet, R.drawable.ic_gift_internet, packages.get(position).getInfo().getImageUrl(), viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_internet));

                }

            } else {
                viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_internet));

            }


        } else if (packages.get(position).getInfo().getPackageType().equals(PackageType.NONFREEPOINT.toString())) {
            if (packages.get(position).getInfo().getImageUrl() != null) {
                String imageUrl = packages.get(position).getInfo().getImageUrl();
                if (!packages.get(position).getInfo().getImageUrl().isEmpty()) {


                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), R.drawable.ic_score_money, R.drawable.ic_score_money, packages.get(position).getInfo().getImageUrl(), viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_score_money));

                }

            } else {
                viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_score_money));

            }

        } else if (packages.get(position).getInfo().getPackageType().equals(PackageType.DISCOUNT.toString())) {
            // DISCOUNT differs from the other types: a URL image is loaded scaled with no
            // placeholder, and the fallback drawable is discount_thumbnail.
            if (packages.get(position).getInfo().getImageUrl() != null) {
                String imageUrl = packages.get(position).getInfo().getImageUrl();
                if (!packages.get(position).getInfo().getImageUrl().isEmpty()) {

                    //clear the tint so the discount image keeps its own colors
                    if (Build.VERSION.SDK_INT >= 21) {
                        viewHolder.packageIcon.setImageTintList(null);
                    }

                    ImageLoader.loadUrlWithScale(viewHolder.itemView.getContext(), packages.get(position).getInfo().getImageUrl(), true, viewHolder.packageIcon);
                } else {
                    viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.discount_thumbnail));

                }

            } else {
                viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.discount_thumbnail));

            }
        } else if (packages.get(position).getInfo().getPackageType().equals(PackageType.LOTTERY.name())) {
            if (packages.get(position).getInfo().getImageUrl() != null) {
                String imageUrl = packages.get(position).getInfo().getImageUrl();
                if (!packages.get(position).getInfo().getImageUrl().isEmpty()) {

                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), R.drawable.ic_gift_lottery, R.drawable.ic_gift_lottery, packages.get(position).getInfo().getImageUrl(), viewHolder.packageIcon);


                } else {
                    viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_lottery));


                }

            } else {
                viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_lottery));

            }
        } else {
            if (packages.get(position).getInfo().getImageUrl() != null) {
                String imageUrl = packages.get(position).getInfo().getImageUrl();
                if (!packages.get(position).getInfo().getImageUrl().isEmpty()) {

                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), R.drawable.ic_gift_lottery, R.drawable.ic_gift_lottery, packages.get(position).getInfo().getImageUrl(), viewHolder.packageIcon);


                } else {
                    viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_lottery));


                }

            } else {
                viewHolder.packageIcon.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_gift_lottery));

            }
        }


        //if needs to focus
        if (packages.get(position).isFocused()) {
            MaterialCardView cardView = viewHolder.clubPackageCv;

            // Animate the card color from the container color to the selected color, only once
            if (!animationStarted) {
                // Set before the animation starts, so any later bind of this or another focused
                // item skips it.
                animationStarted = true;
                int colorFrom = context.getResources().getColor(R.color.container_color);
                int colorTo = context.getResources().getColor(R.color.bg_selected_background);

                // ArgbEvaluator blends the two colours channel by channel over the 2000 ms run,
                // and each update repaints the card background.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                colorAnimation.setDuration(2000); // Set animation duration in milliseconds
                colorAnimation.addUpdateListener(animator -> cardView.setCardBackgroundColor((int) animator.getAnimatedValue()));
                colorAnimation.start();

                // This is posted at 1700 ms, so it runs before the 2000 ms colour animation has
                // finished, and stops it first.
                cardView.postDelayed(() -> { colorAnimation.cancel(); cardView.setCardBackgroundColor(colorFrom); }, 1700); // Run after 1700 ms

            }

            // Applies to every focused bind, even when the animation was skipped.
            viewHolder.packageIcon.setImageResource(R.drawable.ribbon);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stores the parent's context for onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        if (isFixedWidth) {
            int width = parent.getWidth();
            // For a fixed width, a 1000 px parent gives 950 px items; getWidth returns 0 before
            // the parent is laid out, which would give a width of 0.
            view.setLayoutParams(new ViewGroup.LayoutParams((int) ((width * 0.95)), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return new AllGiftsVh(view);
    }

    /**
     * Clears the list, then keeps each package whose supported SIM types include simType's name,
     * plus any package with no SIM type list. A package is added once per matching entry, so a
     * list naming the type twice adds it twice, and a null input leaves the list empty.
     */
    public void filterBySimType(ArrayList<ClubPackagesResult.Result.Data> clubPackages, SimType simType) {
        int initial = packages.size();
        if (!packages.isEmpty())
            packages.clear();
        if (clubPackages != null) {
            for (ClubPackagesResult.Result.Data c : clubPackages) {
                if (c.getSupportedSimTypes() != null) {
                    for (String s : c.getSupportedSimTypes()) {
                        if (s.equals(simType.name()))
                            packages.add(c);
                    }
                } else
                    packages.add(c);
            }
            int last = packages.size();

        }
    }

    /**
     * Shares the gift as a link that opens the club's gifts with this gift in focus.
     */
    public void sharePackage(Context context, ClubPackagesResult.Result.Data gift) {
        // The extra parameter carries a URL-encoded JSON object holding the gift id; for id 42 the
        // text before encoding is {"packageId":"42"}.
        String link = "https://app.example/dlink?page=CLUB_GIFTS&extra=" + Uri.encode("{\"packageId\":\"" + gift.getId() + "\"}");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the gift title, a newline and the link.
        intent.putExtra(Intent.EXTRA_TEXT, gift.getTitle() + "\n" + link);
        // A chooser titled with the gift name lets the user pick the app that receives the text.
        context.startActivity(Intent.createChooser(intent, gift.getTitle()));
    }

    // Rejects calls within 300 ms of the previous call; every call resets the timer
    public final boolean isClickAllowed() {

        // Because a rejected call also moves lastClickTime, taps 200 ms apart are all rejected
        // after the first one, until a gap of at least 300 ms occurs.
        if (SystemClock.elapsedRealtime() - lastClickTime < 300) {
            lastClickTime = SystemClock.elapsedRealtime();
            return false;
        }

        // Update the last click time
        lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * Holder for one gift card; its fields are filled through ButterKnife by
     * AllGiftsAdapter$AllGiftsVh_ViewBinding and cleared again by its unbind.
     */
    public class AllGiftsVh extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_to_get_package)
        public ProgressButton progressButton;
        @BindView(R.id.gift_package_title_tv)
        public TextView packagesTitleTv;
        @BindView(R.id.gift_package_cost_tv)
        public TextView packagesScoreTv;
        @BindView(R.id.gift_package_icon_iv)
        public ImageView packageIcon;
        @BindView(R.id.share_club_package_iv)
        public ImageView shareClubPackageIv;
        @BindView(R.id.club_package_cv)
        public MaterialCardView clubPackageCv;
        @BindView(R.id.gift_package_amount_tv)
        public TextView amountTv;
        @BindView(R.id.more_info_tv)
        public TextView moreInfoTv;


        public AllGiftsVh(View view) {
            super(view);
            // Assigns every @BindView field from the item view; a view that is missing from the
            // layout or has the wrong type makes this call throw.
            ButterKnife.bind(this, view);
        }

    }
}

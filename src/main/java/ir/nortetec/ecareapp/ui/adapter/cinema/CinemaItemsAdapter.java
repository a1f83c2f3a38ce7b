/*
 * Fills cinema movie rows in a RecyclerView from a public movie list, one row per movie. Binding
 * picks a purchasable pricing to decide which price views appear, loads the poster with Glide and
 * fills the text fields. It also wires three click actions and drives a countdown to the movie's
 * expiry date. The server time given to the constructor is subtracted from every expiry to size
 * those countdowns. Callers set movies, itemClickListener and callBack directly. Both listeners
 * must be assigned before a row or its watch button is tapped, since the click handlers call them
 * directly.
 */
package ir.nortetec.ecareapp.ui.adapter.cinema;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import android.content.Intent;
import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.model.cinema.MovieResult;
import ir.nortetec.ecareapp.ui.widgets.CustomCountDownTimer;

import java.util.ArrayList;
import java.util.List;

import ir.nortetec.ecareapp.ui.listener.AclSelectionListener;
import ir.nortetec.ecareapp.ui.widgets.StrikeThroughSpan;
import ir.nortetec.ecareapp.utils.AppUtils;

public class CinemaItemsAdapter extends RecyclerView.Adapter {

    public static final String TAG = "CinemaItemsAdapter";

    /**
     * Receives the movie when the watch button is tapped; the caller assigns it, not the
     * constructor.
     */
    public AclSelectionListener callBack;
    /**
     * Receives the movie when the whole row is tapped.
     */
    public ItemClickListener itemClickListener;
    /**
     * Starts empty, so the adapter shows no rows until the caller fills or replaces this list.
     */
    public List<MovieResult.Result.Movie> movies = new ArrayList<>();
    /**
     * Server clock in milliseconds; it is fixed at construction and subtracted from each movie's
     * expiry millis on every bind.
     */
    public long serverTimeMillis;

    public CinemaItemsAdapter(long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
    }

    /*
    --------------------------------------------------------------
    ------------------- Adapter Overridden methods -------------------
    --------------------------------------------------------------
    */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same cinema item layout whatever the view type. It is inflated
        // without attaching so that RecyclerView can add it itself.
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cinema_hamrah_item_adapter, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // getContent() and getMovieInfo() are dereferenced throughout binding, so every movie in
        // the list must carry both.
        MovieResult.Result.Movie item = movies.get(position);
        List<MovieResult.Result.Movie.PricingResult> pricingListAll = item.getContent().getPricingList();
        MovieResult.Result.Movie.PricingResult pricingModel = null;

        // The loop keeps the last purchasable pricing, not the first. If none is purchasable,
        // pricingModel stays null and the price views are hidden.
        for (MovieResult.Result.Movie.PricingResult pricing : pricingListAll) {
            if (pricing.isPurchasable()) {
                pricingModel = pricing;
            }
        }


        // the poster, rounded, faded in over a placeholder
        Glide.with(viewHolder.itemView)
                .load(item.getContent().getMovieInfo().getImageUrl())
                .placeholder(AppCompatResources.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_movie_placeholder))
                .error(AppCompatResources.getDrawable(viewHolder.itemView.getContext(), R.drawable.ic_movie_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()))
                .apply(new RequestOptions().transform(new RoundedCorners(6))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.backgroundIv);

        // Three cases: with no purchasable pricing, all price views are hidden. A discounted
        // pricing shows the full price struck through, the discount amount and the rate badge. Any
        // other pricing shows only the display amount.
        if (pricingModel != null) {
            if (pricingModel.isDiscount()) {
                pricingModel.getDiscountAmount();

                // The full display amount is struck through across its whole length;
                // SPAN_EXCLUSIVE_INCLUSIVE also extends the span to text later appended at its
                // end.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                        AppUtils.formatPrice(viewHolder.itemView.getContext(), pricingModel.getDisplayAmount()));
                spannableStringBuilder.setSpan(
                        new StrikeThroughSpan(viewHolder.itemView.getContext()),
                        0,
                        spannableStringBuilder.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                viewHolder.discountBadgeIv.setVisibility(View.VISIBLE);
                // The rate is shown with a percent sign appended, so a rate of 20 becomes "20%".
                viewHolder.discountRateTv.setText(String.valueOf(pricingModel.getDiscountRate()).concat("%"));

                // The struck-through full price goes into amountWithDiscountTv, while
                // displayAmountTv gets the discounted amount from getDiscountAmount.
                viewHolder.amountWithDiscountTv.setVisibility(View.VISIBLE);
                viewHolder.amountWithDiscountTv.setText(spannableStringBuilder);
                viewHolder.displayAmountTv.setVisibility(View.VISIBLE);
                viewHolder.displayAmountTv
                        .setText(
                                AppUtils.formatPrice(viewHolder.itemView.getContext(), pricingModel.getDiscountAmount()));


            } else {
                pricingModel.getDisplayAmount();

                // Visibility is set explicitly in each branch because rows are recycled and may
                // still show a previous movie's discount views.
                viewHolder.discountBadgeIv.setVisibility(View.GONE);

                viewHolder.amountWithDiscountTv.setVisibility(View.GONE);
                viewHolder.displayAmountTv.setVisibility(View.VISIBLE);

                viewHolder.displayAmountTv
                        .setText(AppUtils.formatPrice(viewHolder.itemView.getContext(), pricingModel.getDisplayAmount()));

            }
        } else {
            // Clearing the rate text as well as hiding the badge resets what a recycled row showed
            // for an earlier discounted movie.
            viewHolder.discountBadgeIv.setVisibility(View.GONE);
            viewHolder.discountRateTv.setText("");
            viewHolder.amountWithDiscountTv.setVisibility(View.GONE);
            viewHolder.displayAmountTv.setVisibility(View.GONE);
        }

        viewHolder.titleTv.setText(item.getContent().getMovieInfo().getTitle());
        // The director line is the localized director label, a colon, a space, then the movie's
        // subtitle.
        viewHolder.directorTv
                .setText(viewHolder.itemView.getContext().getString(R.string.director)
                        .concat(":").concat(" ").concat(
                                item.getContent().getMovieInfo().getSubTitle()));
        viewHolder.descTv.setText(item.getContent().getMovieInfo().getShortDescription());
        viewHolder.yearTv.setText(item.getContent().getMovieInfo().getYear());
        viewHolder.genreTv.setText(item.getContent().getMovieInfo().getCategory());
        viewHolder.movieTimeTv.setText(item.getContent().getMovieInfo().getDurationCaption());
        viewHolder.packageDurationTv.setText(item.getContent().getPackageDurationCaption());

        // The watch controls appear only for movies with an active package; otherwise the whole
        // layout is gone, so watchBtn cannot be tapped.
        viewHolder.watchMovieLayout.setVisibility(!item.isActivePackage() ? View.GONE : View.VISIBLE);


        // Listeners are replaced on every bind and each lambda captures this position's item, so a
        // recycled row reports the movie it currently shows.
        viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(item));

        viewHolder.watchBtn.setOnClickListener(v -> callBack.onAclSelected(item));
        viewHolder.shareIv.setOnClickListener(v -> {
            // the movie's share text goes to the apps that take text
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, item.getContent().getMovieInfo().getShareContent());
            // The chooser dialog is titled with the movie title.
            v.getContext().startActivity(Intent.createChooser(share, item.getContent().getMovieInfo().getTitle()));
        });

        // The timer starts only when an expiry date exists. Remaining time is expiry millis minus
        // server millis, e.g. 5,000,000 − 2,000,000 = 3,000,000 ms. Without an expiry, a recycled
        // view's previous timer is stopped here and the timer view is hidden.
        if (item.getExpDate() != null) {
            viewHolder.countDownTimer.setVisibility(View.VISIBLE);
            viewHolder.countDownTimer.startTimer(AppUtils.parseDateToMillis(item.getExpDate()) - serverTimeMillis);
            // secondsLay is a field of the timer widget; when it exists, it is hidden on every
            // bind that starts a timer.
            if (viewHolder.countDownTimer.secondsLay != null) {
                viewHolder.countDownTimer.secondsLay.setVisibility(View.GONE);
            }
        } else {
            viewHolder.countDownTimer.setVisibility(View.GONE);
            if (viewHolder.countDownTimer.countDownTimer != null) viewHolder.countDownTimer.countDownTimer.cancel();
        }
        // The timer text color is set on every bind, whether or not the timer is visible.
        viewHolder.countDownTimer.setTimerTextColor(R.color.color_text_dark);


    }

    @Override
    public int getItemCount() {
        // Row count follows the current size of movies.
        return movies.size();
    }

    /**
     * Callback for row taps, handing back the tapped movie.
     */
    public interface ItemClickListener {
        void onItemClick(MovieResult.Result.Movie movie);
    }


    /*          -------------- View Holder Class ----------------------       */

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is filled by ButterKnife.bind in the constructor, from the id on its
         * annotation.
         */
        @BindView(R.id.image_background)
        public ImageView backgroundIv;
        @BindView(R.id.amount_with_discount)
        public TextView amountWithDiscountTv;
        @BindView(R.id.display_amount_tv)
        public TextView displayAmountTv;
        @BindView(R.id.mini_description_tv)
        public TextView descTv;
        @BindView(R.id.title_tv)
        public TextView titleTv;
        @BindView(R.id.director_tv)
        public TextView directorTv;
        @BindView(R.id.movie_time_tv)
        public TextView movieTimeTv;
        @BindView(R.id.genre_tv)
        public TextView genreTv;
        @BindView(R.id.year_tv)
        public TextView yearTv;
        @BindView(R.id.package_duration_tv)
        public TextView packageDurationTv;
        @BindView(R.id.discount_rate_tv)
        public TextView discountRateTv;
        @BindView(R.id.share_iv)
        public ImageView shareIv;
        @BindView(R.id.count_down_time_tv)
        public CustomCountDownTimer countDownTimer;
        @BindView(R.id.watch_movie_btn)
        public MaterialButton watchBtn;
        @BindView(R.id.discount_badge_iv)
        public ImageView discountBadgeIv;
        @BindView(R.id.watch_movie_ll)
        public LinearLayout watchMovieLayout;
        @BindView(R.id.genre_iv)
        public ImageView genreIv;
        @BindView(R.id.date_iv)
        public ImageView dateIv;
        @BindView(R.id.time_iv)
        public ImageView timeIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields right after the item view is stored, so they are ready
            // before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Feeds a RecyclerView with gift cards, optionally preceded by one header row built from the
 * charity details. getItemViewType picks the header type only for position 0 when showHeader is
 * set, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder and
 * calls its bind. ClubViewHolder.bind fills one GiftCardModel's card: text, dimming, visibility, a
 * countdown, a Picasso-loaded button icon and a donut chart. Clicks from both row types go to the
 * shared OnClubItemClickListener. Each card holder keeps at most one CountDownTimer, which bind
 * replaces and onViewRecycled cancels.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import ir.nortetec.ecareapp.App.Application;
import ir.nortetec.ecareapp.Models_Array.GiftCardModel;
import ir.nortetec.ecareapp.Models_Main.DataModel;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.util.TypedValue;

public class ClubGiftDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Typeface typeface;
    private DataModel.CharityDetails charityDetails;
    /**
     * When true, position 0 is drawn as the header row instead of a card.
     */
    private boolean showHeader;
    private List<GiftCardModel> items = new ArrayList<>();
    /**
     * Donut slice colors in entry order: the first paints the remaining share (100 minus
     * progress), the second the progress share; used for every card except a non-selectable
     * charity.
     */
    private final int[] colors = new int[]{
            Color.rgb(180, 180, 180),
            Color.rgb(255, 160, 0)
    };
    /**
     * Receives every click from both holder types; card and close clicks report the position
     * captured at bind time, the header link reports the charity's link string.
     */
    private final OnClubItemClickListener listener;

    public interface OnClubItemClickListener {
        void onBuyClicked(int position);

        void onStatisticsClicked(int position);

        void onCharityClicked(String url);

        void onDetailsClicked(int position);

        void onCloseClicked(int position);
    }

    /**
     * Loads the bold font from assets once, for the chart's center and description text. The items
     * list is kept by reference, so this adapter and the caller share the same list object.
     */
    public ClubGiftDetailAdapter(Context context, List<GiftCardModel> items, OnClubItemClickListener listener
            , DataModel.CharityDetails charityDetails, boolean showHeader) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BMitraBd.ttf");
        this.charityDetails = charityDetails;
        this.showHeader = showHeader;
    }

    /**
     * Builds the chart's center label by putting a percent sign and a space before the value, so
     * "30" becomes "% 30".
     */
    private SpannableString toPercentLabel(String percent) {
        return new SpannableString("%" + " " + percent);
    }

    @Override
    public int getItemCount() {
        // The header does not add to the count: with showHeader set, position 0 is drawn as the
        // header and positions 1 onward bind the item at the same index.
        return items.size();
    }

    /**
     * Keeps the given list by reference and rebinds every row; rebinding cards replaces their
     * running timers.
     */
    public void setItems(List<GiftCardModel> items) {
        this.items = new ArrayList<>();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header; every other position, and position 0 when showHeader is false,
        // uses type 0.
        if (position == 0 && showHeader) {
            return 1;
        } else return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        View itemLayoutView;

        // Any type other than 1 falls to the card layout, so type 0 and unknown types both produce
        // a ClubViewHolder.
        switch (viewType) {
            case 1:
                itemLayoutView = inflater.inflate(R.layout.header_gift_detail, parent, false);
                holder = new HeaderViewHolder(itemLayoutView);
                break;
            default:
                itemLayoutView = inflater.inflate(R.layout.item_gift_detail, parent, false);
                holder = new ClubViewHolder(itemLayoutView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's own view type rather than the position, so the cast always
        // matches the class onCreateViewHolder made for that type.
        if (holder.getItemViewType() != 1) {
            ClubViewHolder clubViewHolder = (ClubViewHolder) holder;
            clubViewHolder.bind(items.get(position) , position);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(charityDetails , position);
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown of a card leaving the screen so its ticks no longer write into views
        // that will be rebound to another item; header holders have no timer.
        if (holder instanceof ClubViewHolder && ((ClubViewHolder) holder).countDownTimer != null) {
            ((ClubViewHolder) holder).countDownTimer.cancel();
        }
    }

    /**
     * Holds the views of one card row plus its countdown, the item it is currently bound to and
     * the pending icon target; bind runs again each time the holder is reused.
     */
    public class ClubViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView descText;
        TextView costText;
        TextView detailText;
        TextView neededScoreValue;
        PieChart donutChart;
        ImageButton avatarButton;
        Group payablePriceGroup;
        Button buyButton;
        TextView remainedMinuteText;
        TextView remainedHourText;
        TextView remainedDayText;
        TextView participationStatisticsText;
        ImageView timerIcon;
        ViewGroup timerContainer;
        View footerView;
        TextView neededScoreTitle;
        TextView bulletText;
        CountDownTimer countDownTimer;
        /**
         * Set first in bind and compared by reference in the icon callback, so a load finishing
         * after the holder was rebound is dropped.
         */
        GiftCardModel boundItem;
        /** Picasso keeps only a weak reference to a target, so the pending one is held here. */
        Target iconTarget;

        public ClubViewHolder(View itemView) {

            super(itemView);
            ConstraintLayout constraintItemGiftDetailRoot = (ConstraintLayout) itemView.findViewById(R.id.constraint_item_gift_detail_root);
            titleText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_title);
            descText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_desc);
            costText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_cost);
            detailText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_detail);
            neededScoreValue = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_needed_score_value);
            donutChart = (PieChart) itemView.findViewById(R.id.donut_item_progress_gift_card);
            avatarButton = (ImageButton) itemView.findViewById(R.id.img_item_club_gift_avatar);
            payablePriceGroup = (Group) itemView.findViewById(R.id.group_item_gift_detail_payable_price);
            buyButton = (Button) itemView.findViewById(R.id.btn_item_gift_detail_buy);
            timerContainer = (ViewGroup) itemView.findViewById(R.id.fragment_club_gift_detail_charity_timer_cl);
            remainedMinuteText = (TextView) itemView.findViewById(R.id.fargment_club_gift_detail_charity_remained_minute);
            remainedHourText = (TextView) itemView.findViewById(R.id.fargment_club_gift_detail_charity_remained_hour);
            remainedDayText = (TextView) itemView.findViewById(R.id.fargment_club_gift_detail_charity_remained_day);
            timerIcon = (ImageView) itemView.findViewById(R.id.fragment_club_gift_detail_charity_timer_img);
            participationStatisticsText = (TextView) itemView.findViewById(R.id.txt_item_gift_participation_statistics);
            footerView = (View) itemView.findViewById(R.id.view_item_gift_detail_footer);
            neededScoreTitle = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_needed_score_title);
            bulletText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_bullet);
        }

        /**
         * Later blocks override earlier ones for the same views, so the order of the steps below
         * decides the final alpha, visibility and click listeners.
         */
        void bind(GiftCardModel item , int pos) {
            boundItem = item;
            titleText.setText(item.getPackageTitle());
            descText.setText(item.getPackageDescription());
            neededScoreValue.setText(item.getScore());
            buyButton.setText(item.getActivationButtonText());

            // Dims a charity card that cannot be selected; footer and timer container get their
            // alpha only here, while the other views are set again by the selectable check below.
            if (item.getPackageCategory().equals("charity") && item.getSelectable().equals("false")) {
                avatarButton.setAlpha(0.4f);
                descText.setAlpha(0.4f);
                titleText.setAlpha(0.4f);
                footerView.setAlpha(0.4f);
                neededScoreTitle.setAlpha(0.4f);
                timerContainer.setAlpha(0.4f);
                neededScoreValue.setAlpha(0.4f);
                buyButton.setAlpha(0.4f);
            } else {
                avatarButton.setAlpha(1f);
                descText.setAlpha(1f);
                titleText.setAlpha(1f);
                footerView.setAlpha(1f);
                neededScoreTitle.setAlpha(1f);
                timerContainer.setAlpha(1f);
                neededScoreValue.setAlpha(1f);
                buyButton.setAlpha(1f);
            }

            // Charity cards show the statistics link in place of the details link; other cards
            // show the details link only when a detail description is present.
            if (item.getPackageCategory().equals("charity")) {
                participationStatisticsText.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                participationStatisticsText.setOnClickListener(v -> {
                    listener.onStatisticsClicked(pos);
                });
            } else {
                if (item.getPackageDetailDescription() != null && !item.getPackageDetailDescription().equals("")) {
                    detailText.setVisibility(View.VISIBLE);
                    detailText.setOnClickListener(v -> {
                        listener.onDetailsClicked(pos);
                    });
                } else {
                    detailText.setVisibility(View.GONE);
                    participationStatisticsText.setVisibility(View.GONE);
                }
            }

            // Any non-selectable card, charity or not, is dimmed and its buy button disabled with
            // the gray background; selectable cards get full opacity, an enabled button and the
            // green background. The cost and bullet views are null-checked before use.
            if (item.getSelectable().equals("false")) {
                avatarButton.setAlpha(0.4f);
                descText.setAlpha(0.4f);
                titleText.setAlpha(0.4f);
                neededScoreTitle.setAlpha(0.4f);
                neededScoreValue.setAlpha(0.4f);
                if (costText != null) costText.setAlpha(0.4f);
                if (bulletText != null) bulletText.setAlpha(0.4f);
                buyButton.setAlpha(0.4f);
                buyButton.setEnabled(false);
                buyButton.setBackground(context.getResources().getDrawable(R.drawable.layout_button_box_dark_gray));
            } else {
                avatarButton.setAlpha(1f);
                descText.setAlpha(1f);
                titleText.setAlpha(1f);
                neededScoreTitle.setAlpha(1f);
                neededScoreValue.setAlpha(1f);
                if (costText != null) costText.setAlpha(1f);
                if (bulletText != null) bulletText.setAlpha(1f);
                buyButton.setAlpha(1f);
                buyButton.setEnabled(true);
                buyButton.setBackground(context.getResources().getDrawable(R.drawable.layout_button_box_green));
            }

            // Charity cards show the timer with an orange clock when selectable and a gray one
            // otherwise; other cards hide the timer but keep its space (INVISIBLE), stop any old
            // countdown and set up the details link again.
            if (item.getPackageCategory() != null && item.getPackageCategory().equals("charity")) {
                timerContainer.setVisibility(View.VISIBLE);
                if (item.getSelectable().equals("true")) {
                    timerIcon.setImageDrawable(VectorDrawableCompat.create(Application.getInstance().getResources(), R.drawable.ic_clock_orange, null));
                } else {
                    timerIcon.setImageDrawable(VectorDrawableCompat.create(Application.getInstance().getResources(), R.drawable.ic_clock_gray, null));
                }
                // Cancels the countdown left from an earlier bind so only one timer writes to
                // these text views.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // The remaining time is treated as seconds and converted to milliseconds, with a
                // tick every second.
                countDownTimer = new CountDownTimer(1000L * item.getRemainingTime(), 1000L) {

                    public void onTick(long millisUntilFinished) {
                        // Each field is the total in that unit minus the whole larger units
                        // already counted. Example: 90061 seconds gives days 1, hours 25 - 24 = 1,
                        // minutes 1501 - 1500 = 1.
                        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                        long millis = TimeUnit.MILLISECONDS.toMillis(millisUntilFinished) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                        // Only days, hours and minutes reach the screen.
                        remainedDayText.setText(String.valueOf(days));
                        remainedHourText.setText(String.valueOf(hours));
                        remainedMinuteText.setText(String.valueOf(minutes));

                    }

                    // At the end of the countdown all three fields show "00".
                    public void onFinish() {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            remainedDayText.setText("00");
                            remainedHourText.setText("00");
                            remainedMinuteText.setText("00");
                        }
                    }
                }.start();
            } else {
                timerContainer.setVisibility(View.INVISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Non-charity cards never keep the statistics link, including a reused holder that
                // last showed a charity card.
                participationStatisticsText.setVisibility(View.GONE);
                if (item.getPackageDetailDescription() != null && !item.getPackageDetailDescription().equals("")) {
                    detailText.setVisibility(View.VISIBLE);
                    detailText.setOnClickListener(v -> {
                        listener.onDetailsClicked(pos);
                    });
                } else {
                    detailText.setVisibility(View.GONE);
                }
            }

            // The icon is applied only if this holder is still bound to the same item when the
            // load finishes.
            Picasso.get().load(items.get(pos).getActivationButtonIcon()).into(iconTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // A holder now bound to a different item ignores this late result.
                    if (boundItem != item) {
                        return;
                    }
                    Resources resource = context.getResources();
                    // The icon is scaled to a square 10 units on a side, converted from dp
                    // before it is drawn at the button's end.
                    BitmapDrawable ob = new BitmapDrawable(resource, Bitmap.createScaledBitmap(bitmap
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())
                            , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), true));
                    // The scaled icon becomes the button's right-hand drawable, and the button
                    // text is set again next to it.
                    buyButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ob, null);
                    buyButton.setText(item.getActivationButtonText());
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable drawable) {

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }
            });
            // Without an image URL the avatar is removed from layout entirely (GONE).
            if (item.getImage() != null && !item.getImage().equals("")) {
                avatarButton.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getImage()).into(avatarButton);
            } else {
                avatarButton.setVisibility(View.GONE);
            }
            // The chart is configured only when a progress value exists; otherwise it is hidden.
            if (item.getProgress() != null) {
                // The progress string must parse as an int; it supplies both the center label and
                // the two slice sizes.
                donutChart.setVisibility(View.VISIBLE);
                donutChart.setCenterText(toPercentLabel(item.getProgress()));

                // The fill animates along Y for 1400 ms each time the row binds.
                donutChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                donutChart.setExtraOffsets(5f, 10f, 5f, 5f);

                donutChart.setDescription("");
                donutChart.setDragDecelerationFrictionCoef(0.95f);

                donutChart.setCenterTextColor(Color.DKGRAY);
                donutChart.setDrawHoleEnabled(true);
                donutChart.setHoleColor(Color.TRANSPARENT);


                donutChart.setTransparentCircleColor(Color.WHITE);
                donutChart.setTransparentCircleAlpha(110);

                // Hole and translucent-circle radii are percentages of the chart radius.
                donutChart.setHoleRadius(80f);
                donutChart.setTransparentCircleRadius(61f);

                donutChart.setDrawCenterText(true);

                // Rotation is fixed at angle 0 and touch rotation is off, so the slices always
                // start from the same place.
                donutChart.setRotationAngle(0);

                donutChart.setRotationEnabled(false);

                donutChart.setCenterTextTypeface(typeface);
                donutChart.setDescriptionTypeface(typeface);


                donutChart.setCenterTextSize(16f);

                donutChart.getLegend().setEnabled(false);

                // Two slices summing to 100: index 0 is what remains, index 1 the progress;
                // progress "30" gives {70, 30}.
                int[] ydata = {100 - Integer.parseInt(item.getProgress()), Integer.parseInt(item.getProgress())};
                ArrayList<Entry> yVals = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    // Entry x-index i pairs each value with the label at the same index in xVals.
                    yVals.add(new Entry(ydata[i], i));
                }

                ArrayList<String> xVals = new ArrayList<>();
                for (int i = 0; i < 2; i++)
                    xVals.add(String.valueOf(ydata[i]));

                PieDataSet dataSet = new PieDataSet(yVals, "");
                dataSet.setSelectionShift(5f);

                // This local list shadows the adapter's colors field; the initial holo blue is
                // always cleared, leaving one light gray for non-selectable charity cards (both
                // slices gray) or the two adapter colors otherwise.
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(ColorTemplate.getHoloBlue());
                if (item.getPackageCategory().equals("charity") && item.getSelectable().equals("false")) {
                    colors.clear();
                    colors.add(context.getResources().getColor(R.color.light_gray));
                } else {
                    colors.clear();
                    for (int c : ClubGiftDetailAdapter.this.colors) {
                        colors.add(c);
                    }
                }

                dataSet.setColors(colors);
                PieData data = new PieData(xVals, dataSet);
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(0f);
                data.setValueTextColor(Color.WHITE);

                donutChart.setData(data);
                // Clears any highlighted slice left from the previous item on this reused chart
                // before redrawing.
                donutChart.highlightValues((Highlight[]) null);
                donutChart.invalidate();
            } else {
                donutChart.setVisibility(View.INVISIBLE);
            }

            // The payable price group appears only with a non-empty price description, which fills
            // costText.
            if (item.getPayablePriceDescription() != null && !item.getPayablePriceDescription().equals("")) {
                payablePriceGroup.setVisibility(View.VISIBLE);
                costText.setText(item.getPayablePriceDescription());
            } else {
                payablePriceGroup.setVisibility(View.GONE);
            }

            // Reports the position captured at this bind; when the card is not selectable the
            // button is disabled and sends nothing.
            buyButton.setOnClickListener(v -> {
                listener.onBuyClicked(pos);
            });
        }
    }

    /**
     * Top row showing the charity image and title, with a close action and a link that passes the
     * charity's link string to the listener.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView closeButton;
        ImageView avatarImage;
        TextView descText;
        TextView participationStatisticsText;

        public HeaderViewHolder(View itemView) {

            super(itemView);
            closeButton = (ImageView) itemView.findViewById(R.id.img_item_club_gift_detail_close);
            avatarImage = (ImageView) itemView.findViewById(R.id.img_item_club_gift_detail_avatar);
            descText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_desc);
            participationStatisticsText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail_participation_statistics);

        }

        void bind(DataModel.CharityDetails charityDetails , int pos) {
            closeButton.setOnClickListener(v -> {
                listener.onCloseClicked(pos);
            });
            Picasso.get().load(charityDetails.getImage()).into(avatarImage);
            descText.setText(charityDetails.getTitle());
            participationStatisticsText.setOnClickListener(v -> {
            listener.onCharityClicked(charityDetails.getLink());
            });
        }
    }
}

/*
 * Shows club gift cards, each sized to fill the list. A card has a title and description and may
 * have an image, a payable price, a progress donut, and a link to either participation statistics
 * or details. bind fills a recycled holder from a GiftCardModel, so every optional view is shown
 * or hidden on each call. It passes the bound position to the OnClubItemClickListener for row,
 * statistics and detail taps. Charity cards that are not selectable are dimmed and drawn with a
 * single gray donut color.
 */
package ir.nortetec.ecareapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.squareup.picasso.Picasso;

import ir.nortetec.ecareapp.Models_Array.GiftCardModel;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.List;

public class ClubGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnClubItemClickListener clickListener;
    private Context context;
    private final List<GiftCardModel> gifts;
    private Typeface typeface;
    /**
     * Donut slice colors in entry order: gray for the remaining share, orange for the progress
     * share.
     */
    private final int[] colors = new int[] {
            Color.rgb(180, 180, 180), Color.rgb(255, 160, 0)
    };

    public ClubGiftAdapter(Context context, List<GiftCardModel> list, OnClubItemClickListener clickListener) {
        this.context = context;
        this.gifts = list;
        this.clickListener = clickListener;
        // The font is loaded once here rather than on each bind, and every chart's center and
        // description text shares it.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BMitraBd.ttf");
    }
    /**
     * Builds the chart center text, e.g. progress "30" becomes "% 30".
     */
    private SpannableString prefixPercent(String raw) {
        SpannableString s = new SpannableString("% " + raw);
        return s;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }
    /**
     * Always 0, so every row is a ClubViewHolder and the cast in onBindViewHolder holds.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_old, parent, false);
        // Each row is sized to fill the RecyclerView in both directions, so one gift card occupies
        // the whole visible area.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new ClubViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder privateViewHolder, int position) {
        privateViewHolder.getAdapterPosition();
        ((ClubViewHolder) privateViewHolder).bind(gifts.get(position), position);
    }

    public class ClubViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout rootLayout;
        TextView titleText;
        TextView descText;
        TextView costText;
        TextView detailText;
        PieChart donutChart;
        ImageButton avatarButton;
        Group payableGroup;
        TextView statisticsText;

        public ClubViewHolder(View itemView) {
            super(itemView);
            // Views are looked up by id once per holder; an id missing from the layout leaves its
            // field null.
            rootLayout = (ConstraintLayout) itemView.findViewById(R.id.constraint_item_gift_root);
            titleText = (TextView) itemView.findViewById(R.id.txt_item_gift_title);
            descText = (TextView) itemView.findViewById(R.id.txt_item_gift_desc);
            costText = (TextView) itemView.findViewById(R.id.txt_item_gift_cost);
            detailText = (TextView) itemView.findViewById(R.id.txt_item_gift_detail);
            donutChart = (PieChart) itemView.findViewById(R.id.donut_item_progress_gift_card);
            avatarButton = (ImageButton) itemView.findViewById(R.id.img_item_club_gift_avatar);
            payableGroup = (Group) itemView.findViewById(R.id.group_item_gift_payable_price);
            statisticsText = (TextView) itemView.findViewById(R.id.txt_item_gift_participation_statistics);
        }

        void bind(final GiftCardModel model, final int pos) {
            titleText.setText(model.getPackageTitle());
            descText.setText(model.getPackageDescription());

            // getPackageCategory must be non-null here and in the later checks; getSelectable is
            // read only for charity cards. Alpha 0.4 marks a charity card that cannot be chosen,
            // and 1 restores full opacity on recycled holders.
            float alpha = 1f;
            if(model.getPackageCategory().equals("charity") && model.getSelectable().equals("false")){
               alpha = 0.4f;
            }
            avatarButton.setAlpha(alpha);
            descText.setAlpha(alpha);
            titleText.setAlpha(alpha);
            costText.setAlpha(alpha);


            // Each branch sets the visibility of both statisticsText and detailText, so a recycled
            // holder never keeps the previous card's choice. Charity cards always offer
            // statistics; other cards show details only when a detail description is non-empty.
            if( model.getPackageCategory().equals("charity")){

                statisticsText.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                // pos is the position at bind time, captured by the lambda.
                statisticsText.setOnClickListener(v -> {
                    clickListener.onStatisticsClick(pos);
                });
            }else{
                if(model.getPackageDetailDescription() == null || model.getPackageDetailDescription().equals("")){
                    detailText.setVisibility(View.GONE);
                    statisticsText.setVisibility(View.GONE);
                }else{
                    statisticsText.setVisibility(View.GONE);
                    detailText.setVisibility(View.VISIBLE);
                    detailText.setOnClickListener(v -> {
                        clickListener.onDetailClick(pos);
                    });
                }
            }
            // Picasso loads the image asynchronously into the button; with no image URL the button
            // is removed from the layout.
            if(model.getImage() == null || model.getImage().equals("")){
                avatarButton.setVisibility(View.GONE);
            }else{
                avatarButton.setVisibility(View.VISIBLE);
                Picasso.get().load(model.getImage()).into(avatarButton);
            }
            // The chart is configured only when progress is present; otherwise it is hidden.
            if(model.getProgress() != null){
                donutChart.setVisibility(View.VISIBLE);
                donutChart.setCenterText(prefixPercent(model.getProgress()));
                donutChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                donutChart.setExtraOffsets(5f, 10f, 5f, 5f);
                donutChart.setDescription("");

                donutChart.setDragDecelerationFrictionCoef(0.95f);
                donutChart.setCenterTextColor(Color.DKGRAY);
                donutChart.setDrawHoleEnabled(true);
                donutChart.setHoleColor(Color.TRANSPARENT);
                donutChart.setTransparentCircleColor(Color.WHITE);
                donutChart.setTransparentCircleAlpha(110);
                // An 80 percent hole turns the pie into a thin ring around the center text.
                donutChart.setHoleRadius(80f);
                donutChart.setTransparentCircleRadius(61f);
                donutChart.setDrawCenterText(true);
                donutChart.setRotationAngle(0);
                donutChart.setRotationEnabled(false);
                donutChart.setCenterTextTypeface(typeface);
                donutChart.setDescriptionTypeface(typeface);
                donutChart.setCenterTextSize(16);
                donutChart.getLegend().setEnabled(false);


                // Progress must be a whole-number string, or parseInt throws. For "30", data
                // becomes {70, 30}, giving entries (70, x 0) and (30, x 1) and x labels "70" and
                // "30". The 70 slice takes the first color and the 30 slice the second.
                int[] data = new int[2];
                data[0] = 100 - Integer.parseInt(model.getProgress());
                data [1] = Integer.parseInt(model.getProgress());

                ArrayList<Entry> yVals1 = new ArrayList<Entry>();

                for (int i = 0; i < data.length; i++) {
                    yVals1.add(new Entry(data[i], i));
                }

                ArrayList<String> xVals = new ArrayList<String>();
                for (int i = 0; i < data.length; i++) {
                    xVals.add(String.valueOf(data[i]));
                }

                PieDataSet dataSet = new PieDataSet(yVals1, "");
                dataSet.setSelectionShift(5f);
                // This local list shadows the colors field, hence the qualified
                // ClubGiftAdapter.this.colors below. Both branches clear the list before filling
                // it.
                ArrayList<Integer> colors = new ArrayList<Integer>();

                colors.add(ColorTemplate.getHoloBlue());

                // A dimmed charity card gets one light gray for both slices, so the progress share
                // no longer stands out by color.
                if(model.getPackageCategory().equals("charity") && model.getSelectable().equals("false")){
                    colors.clear();
                    colors.add(context.getResources().getColor(R.color.light_gray));

                } else{
                    colors.clear();
                    for (int c : ClubGiftAdapter.this.colors)
                        colors.add(c);
                }

                dataSet.setColors(colors);
                PieData pieData = new PieData(xVals, dataSet);
                pieData.setValueFormatter(new PercentFormatter());
                // A zero text size hides per-slice value labels; the percentage appears only as
                // center text.
                pieData.setValueTextSize(0f);
                pieData.setValueTextColor(Color.WHITE);

                donutChart.setData(pieData);

                // Null clears any slice highlight left from an earlier bind before the chart
                // redraws.
                donutChart.highlightValues((Highlight[]) null);
                donutChart.invalidate();
            }else{
                // INVISIBLE rather than GONE keeps the chart's space, so rows line up whether or
                // not a donut is drawn.
                donutChart.setVisibility(View.INVISIBLE);
            }

            // payableGroup shows or hides costText together with the other views in that group.
            if(model.getPayablePriceDescription() == null || model.getPayablePriceDescription().equals("")){
                payableGroup.setVisibility(View.GONE);
            }else{
                payableGroup.setVisibility(View.VISIBLE);
                costText.setText(model.getPayablePriceDescription());
            }
            if(model.getPackageCategory().equals("digital")){

            }
            // Set on every bind, replacing the listener from the previous card in this holder.
            rootLayout.setOnClickListener(v -> {
                clickListener.onItemClick(pos);
            });
        }
    }



    /**
     * Positions passed here are adapter positions at bind time, used as indices into the gifts
     * list.
     */
    public interface OnClubItemClickListener {
        void onItemClick(int position);

        void onStatisticsClick(int pos);

        void onDetailClick(int pos);
    }
}

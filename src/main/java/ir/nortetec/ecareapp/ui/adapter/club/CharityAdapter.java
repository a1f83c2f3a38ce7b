/*
 * Shows a list of charities, each as a card on which the user picks how many units of the
 * charity's score to give and then confirms the gift. onCreateViewHolder inflates item_charity and
 * records the parent's context. onBindViewHolder fills the card, works out whether participation
 * is still open, and wires the buttons to updateParticipation, animateSwitch and confirmDonation.
 * confirmDonation reports the chosen charity and count to optional listeners, then opens a
 * ConfirmationBottomSheet whose accept button finally calls CharityListener.onDonate. The caller
 * must pass a FragmentManager through setDialog before any confirmation; the other listeners are
 * optional.
 */
package ir.nortetec.ecareapp.ui.adapter.club;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import androidx.fragment.app.FragmentManager;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import ir.nortetec.ecareapp.ui.fragment.ConfirmationBottomSheet;
import ir.nortetec.ecareapp.utils.RulesDialog;
import ir.nortetec.ecareapp.ui.enums.RulesSource;

import ir.nortetec.ecareapp.R;
import ir.nortetec.ecareapp.data.ClickTracker;
import ir.nortetec.ecareapp.data.model.club.CharityInquiryResult;
import ir.nortetec.ecareapp.ui.helper.imageloader.ImageLoader;
import ir.nortetec.ecareapp.ui.widgets.ThreeDotsLoadingButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ir.nortetec.ecareapp.utils.AppUtils;
import ir.nortetec.ecareapp.utils.AnalyticsTracker;
import ir.nortetec.ecareapp.ui.listener.TouchListener;
import ir.nortetec.ecareapp.ui.listener.ItemCallback;
import ir.nortetec.ecareapp.ui.listener.ActivationListener;

public class CharityAdapter extends RecyclerView.Adapter {

    /**
     * Class name sent as the screen value in every analytics click event from this adapter.
     */
    public String tag = CharityAdapter.class.getName();
    /**
     * Backing list, read by position on every bind and click. The constructor stores the caller's
     * list itself, so the owner's changes show after a refresh.
     */
    public List<CharityInquiryResult.Result.Data> charities;
    public ActivationListener<CharityInquiryResult.Result.Data, CharityVh> viewHolderMap;
    public ItemCallback<CharityInquiryResult.Result.Data> selectionCallback;
    /**
     * Taken from the parent in each onCreateViewHolder. Binding and confirmDonation read strings
     * and show toasts through it, so it stays null until the first holder is created.
     */
    public Context context;
    /**
     * The user's spendable points, set by the constructor. updateParticipation divides it by a
     * charity's score to cap the count.
     */
    public int availablePoints;
    /**
     * FragmentManager that the confirmation sheet is shown with; set through setDialog.
     */
    public FragmentManager dialog;
    /**
     * Optional listener told the charity code and the chosen count before the confirmation sheet
     * opens.
     */
    public ActivationListener<String, Integer> counts;

    public CharityAdapter.CharityListener listener;

    public CharityAdapter(List<CharityInquiryResult.Result.Data> charities , int avaPoints) {
        this.charities = charities;
        this.availablePoints = avaPoints;
    }

    @Override
    public int getItemCount() {
        return charities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CharityVh charityVh = (CharityVh) holder;

        // Stays empty if reading the HTML description throws, which keeps the more-description
        // link from being made visible.
        String desc="";
        try {
             desc = charities.get(position).getHtmlDescription();
        }catch (Exception x){

        }
        // The link is only ever turned visible here, never hidden, so its hidden state comes from
        // the layout.
        if (charities.get(position).getHtmlDescription()!=null && !charities.get(position).getHtmlDescription().isEmpty() && !desc.isEmpty()){
            charityVh.moredescTv.setVisibility(View.VISIBLE);
        }
        // Opens the HTML description in a loyalty-type RulesDialog, titled with the charity's
        // title.
        charityVh.moredescTv.setOnClickListener(v -> {
            RulesDialog rulesDialog = new RulesDialog(context, RulesSource.RulesType.LOYALITY);
            rulesDialog.title = charities.get(position).getTitle();
            rulesDialog.html = charities.get(position).getHtmlDescription();
            rulesDialog.showDialog();
        });
        //region Listeners
        charityVh.confirmDonationBtn.setOnClickListener(v -> confirmDonation(charityVh, position));
        // Cancel resets the count to zero and fades from the donate panel back to the participate
        // panel.
        charityVh.cancelDonationBtn.setOnClickListener(v -> {
            charityVh.scoresEdt.setText("0");
            animateSwitch(charityVh.participateRel, charityVh.donateRel, false);
        });
        charityVh.participateBtn.setDefaultButtonText(context.getString(R.string.participate));
        // Logs the click with the charity title, then swaps the participate panel for the donate
        // panel.
        charityVh.participateBtn.setClick(v -> {
            AnalyticsTracker.logClick(new ClickTracker("participate_charity_" + charities.get(position).getTitle(), tag.toString()));
            animateSwitch(charityVh.participateRel, charityVh.donateRel, true);
        });
        charityVh.participateStatisticsBtn.setOnClickListener(v -> {
            if (selectionCallback != null) selectionCallback.onItemClick(charities.get(position));
        });
        // Minus and plus share updateParticipation, and the flag picks the direction.
        charityVh.minusIv.setOnClickListener(v -> updateParticipation(true, charityVh.scoresEdt, position));
        charityVh.plusIv.setOnClickListener(v -> updateParticipation(false, charityVh.scoresEdt, position));
        //endregion
        ImageLoader.loadUrlWithScale(charityVh.charityImgIv.getContext(), charities.get(position).getImageUrl(), true, charityVh.charityImgIv);
        charityVh.scoresEdt.setOnTouchListener(TouchListener.instance);
        charityVh.charityTitleTv.setText(charities.get(position).getTitle());
        charityVh.charityDescriptionTv.setText(charities.get(position).getDescription());
        // The required score is shown as an absolute value, so a negative stored score appears
        // positive; AppUtils then localizes the digits.
        charityVh.requiredScoreTv.setText(AppUtils.localizeNumber(charityVh.itemView.getContext(), String.valueOf(Math.abs(charities.get(position).getScore().intValue()))));
        // Three checks below decide whether participation is open: status, time left and use
        // count. Only this status check can show the participate controls. The later two can only
        // hide them and show the expired hint, so any one failing closes the card.
        if (charities.get(position).getStatus().equals("ACTIVE")) {
            charityVh.participateBtn.setVisibility(View.VISIBLE);
            charityVh.charityTimeRemainsLin.setVisibility(View.VISIBLE);
            charityVh.charityExpiredHint.setVisibility(View.GONE);
            try {
                //region Timer counter
                long diff = AppUtils.parseDateToMillis(charities.get(position).getExpDate()) - System.currentTimeMillis();
                long days = TimeUnit.MILLISECONDS.toDays(diff);
                long remainingMillisecondsAfterDays = diff - TimeUnit.DAYS.toMillis(days);
                long hours = TimeUnit.MILLISECONDS.toHours(remainingMillisecondsAfterDays);
                long remainingMillisecondsAfterHours = remainingMillisecondsAfterDays - TimeUnit.HOURS.toMillis(hours);
                long minuets = TimeUnit.MILLISECONDS.toMinutes(remainingMillisecondsAfterHours);
                charityVh.dayTv.setText(String.valueOf(days));
                charityVh.hourTv.setText(String.valueOf(hours));
                charityVh.minuteTv.setText(String.valueOf(minuets));
                //endregion
            } catch (Exception e) {
                // Any exception while parsing the expiry or computing the countdown is treated as
                // expired.
                charityVh.participateBtn.setVisibility(View.GONE);
                charityVh.charityTimeRemainsLin.setVisibility(View.GONE);
                charityVh.charityExpiredHint.setVisibility(View.VISIBLE);
            }
        } else {
            charityVh.participateBtn.setVisibility(View.GONE);
            charityVh.charityTimeRemainsLin.setVisibility(View.GONE);
            charityVh.charityExpiredHint.setVisibility(View.VISIBLE);
        }

        // Second expiry check, by day only. parse reads a leading year-month-day date as midnight
        // in the device's time zone and ignores any text after it. The card therefore closes from
        // the start of the expiry day onward.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); // Specify date format
        try {
            // Parse the timer end date string into a Date object

            Date timerEndDate = dateFormat.parse(charities.get(position).getExpDate());
            // Get the current date
            Date currentDate = new Date(System.currentTimeMillis());
            // Compare current date with timer end date
            if (!currentDate.before(timerEndDate)) {
                charityVh.participateBtn.setVisibility(View.GONE);
                charityVh.charityTimeRemainsLin.setVisibility(View.GONE);
                charityVh.charityExpiredHint.setVisibility(View.VISIBLE);

                // With participation closed, the statistics button's layout params are replaced:
                // wrap-content width, a fixed 50 dp height, a 16 dp left margin and an 8 dp bottom
                // margin.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        AppUtils.dpToPx(charityVh.itemView.getContext(), 50)
                );
                // Add the start margin and bottom margin
                params.leftMargin = AppUtils.dpToPx(charityVh.itemView.getContext(), 16);
                params.bottomMargin = AppUtils.dpToPx(charityVh.itemView.getContext(), 8);

                // Apply the layout parameters to the button
                charityVh.participateStatisticsBtn.setLayoutParams(params);
            }
        } catch (ParseException e) {
            // An unparseable date only logs the stack trace and keeps the visibility set above.
            e.printStackTrace();
        }

        // Once the use count reaches the maximum count, the card closes the same way as an expired
        // one, with the same statistics-button layout.
        if (charities.get(position).getCharityUseCount() >= charities.get(position).getCharityMaxCount()){
            charityVh.participateBtn.setVisibility(View.GONE);
            charityVh.charityTimeRemainsLin.setVisibility(View.GONE);
            charityVh.charityExpiredHint.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    AppUtils.dpToPx(charityVh.itemView.getContext(), 50)
            );
            // Add the start margin and bottom margin
            params.leftMargin = AppUtils.dpToPx(charityVh.itemView.getContext(), 16);
            params.bottomMargin = AppUtils.dpToPx(charityVh.itemView.getContext(), 8);
            charityVh.participateStatisticsBtn.setLayoutParams(params);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for use outside any view, such as the strings and toasts in confirmDonation and the
        // button text on bind.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charity, parent, false);
        return new CharityAdapter.CharityVh(view);
    }

    /**
     * Steps the count in editText by one for the charity at pos. Minus stops at 0. Plus is capped
     * both by how many times the user's points cover the score and by the charity's max, and a
     * toast names whichever limit stops it.
     */
    public final void updateParticipation(boolean isMinus, EditText editText, int pos) {
        String strInput = editText.getText().toString();
        // Integer division by the score, made positive: 250 points and a score of -100 give 2, so
        // the count cannot pass 2 even if the charity allows more.
        int participateMaxStep = Math.abs(availablePoints / charities.get(pos).getScore().intValue());

        // An empty field counts as 0.
        int input = strInput.isEmpty() ? 0 : Integer.parseInt(editText.getText().toString());
        if (isMinus) {
            if (input > 0) {
                input--;
            }
        } else {
            // With too few points for even one unit, it warns and returns before logging or
            // writing the field.
            if (participateMaxStep == 0) {
                Toast.makeText(editText.getContext(), R.string.not_enough_point, Toast.LENGTH_LONG).show();
                return;
            }
            // Example with a max step of 2 and a max of 5: plus moves 0 to 1, then 1 to 2. The
            // next press shows the not-enough-points toast and leaves the count at 2.
            if (input < participateMaxStep) {
                if (input < charities.get(pos).getMax())
                    input++;
                else
                    Toast.makeText(editText.getContext(), R.string.max_lim_of_participation, Toast.LENGTH_LONG).show();

            } else
                Toast.makeText(editText.getContext(), R.string.not_enough_point_to_participate_more, Toast.LENGTH_LONG).show();
        }
        // Logged after every press that gets this far, whether or not the count changed.
        if (isMinus)
            AnalyticsTracker.logClick(new ClickTracker("minus_participate_charity_" + charities.get(pos).getTitle(), tag.toString()));
        else
            AnalyticsTracker.logClick(new ClickTracker("plus_participate_charity_" + charities.get(pos).getTitle(), tag.toString()));

        // Written back even when unchanged, which also turns an empty field into 0.
        editText.setText(String.valueOf(input));
    }

    /**
     * With donate true, the first panel is hidden and the second shown; with false, the first is
     * restored. Only the panel becoming visible is the fade target, over 300 ms.
     */
    public void animateSwitch(RelativeLayout shown, RelativeLayout hidden, boolean donate) {
        Transition transition = new Fade();
        transition.setDuration(300L);
        if (donate) {
            transition.addTarget(hidden);
            // beginDelayedTransition must run before the visibility changes so the transition
            // captures the starting state.
            TransitionManager.beginDelayedTransition(shown, transition);
            shown.setVisibility(View.GONE);
            hidden.setVisibility(View.VISIBLE);
        } else {
            transition.addTarget(shown);
            TransitionManager.beginDelayedTransition(hidden, transition);
            hidden.setVisibility(View.GONE);
            shown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView only reuses holders within a type.
        // A holder is therefore created for each position shown and recycled only for that same
        // position.
        return position;
    }

    /**
     * Holder for one charity card; ButterKnife.bind fills its fields in the constructor.
     */
    public class CharityVh extends RecyclerView.ViewHolder {
        @BindView(R.id.participate_rel)
        public RelativeLayout participateRel;
        @BindView(R.id.donate_rel)
        public RelativeLayout donateRel;
        @BindView(R.id.participate_btn)
        public ThreeDotsLoadingButton participateBtn;
        @BindView(R.id.participate_statistics_btn)
        public MaterialButton participateStatisticsBtn;
        @BindView(R.id.confirm_donation_btn)
        public MaterialButton confirmDonationBtn;
        @BindView(R.id.cancel_donation_btn)
        public MaterialButton cancelDonationBtn;
        @BindView(R.id.donate_charity_minus)
        public ImageView minusIv;
        @BindView(R.id.donate_charity_plus)
        public ImageView plusIv;
        @BindView(R.id.donate_charity_amount_et)
        public EditText scoresEdt;
        @BindView(R.id.charity_description_tv)
        public TextView charityDescriptionTv;
        @BindView(R.id.charity_title_tv)
        public TextView charityTitleTv;
        @BindView(R.id.charity_required_score_tv)
        public TextView requiredScoreTv;
        @BindView(R.id.charity_img_iv)
        public ImageView charityImgIv;
        @BindView(R.id.charity_time_remains_lin)
        public LinearLayout charityTimeRemainsLin;
        @BindView(R.id.charity_expired_hint)
        public TextView charityExpiredHint;
        @BindView(R.id.item_day_tv)
        public TextView dayTv;
        @BindView(R.id.item_hours_tv)
        public TextView hourTv;
        @BindView(R.id.item_minutes_tv)
        public TextView minuteTv;

        @BindView(R.id.more_desc_tv)
        public TextView moredescTv;



        public CharityVh(@NonNull View itemView) {
            super(itemView);
            // Binding here fills every field before onBindViewHolder runs, and a missing id makes
            // construction fail.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Asks to give the entered count of a charity's score after a confirmation sheet; an empty or
     * zero count is refused.
     */
    public final void confirmDonation(CharityVh charityVh, int position) {
        // Reads the charity and the count at click time. The count is then captured for the
        // sheet's accept callback.
        CharityInquiryResult.Result.Data charity = charities.get(position);
        String countText = charityVh.scoresEdt.getText().toString();
        // An empty field counts as 0, so confirming without a count shows the minimum-score toast.
        int count = countText.isEmpty() ? 0 : Integer.parseInt(countText);
        if (count == 0) {
            Toast.makeText(context, R.string.min_score_to_participate, Toast.LENGTH_LONG).show();
            return;
        }
        // Both listeners are called before the sheet opens, so they fire even if the user then
        // cancels.
        if (viewHolderMap != null) viewHolderMap.onActivate(charity, charityVh);
        if (counts != null) counts.onActivate(charity.getCode(), count);
        ConfirmationBottomSheet confirmationBottomSheet = ConfirmationBottomSheet.newInstance();
        // Fills the placeholders by plain text replacement: x becomes the title and y becomes the
        // absolute score times the count. A score of -100 with a count of 3 gives 300.
        confirmationBottomSheet.description = context.getString(R.string.charity_percipation_confirm)
                .replace("x", charity.getTitle()).replace("y", String.valueOf(Math.abs(charity.getScore()) * count));
        confirmationBottomSheet.positiveText = context.getString(R.string.confirm);
        confirmationBottomSheet.negativeText = context.getString(R.string.cancel);
        confirmationBottomSheet.positiveListener = new ItemCallback<Object>() {
            @Override
            public <T> void onItemClick(T item) {
                // onDonate runs only from the sheet's accept button, and only if a listener was
                // set.
                if (listener != null) listener.onDonate(charity, count);
            }
        };
        // Shows the sheet through the FragmentManager from setDialog, under the tag
        // charity_confirm.
        confirmationBottomSheet.show(dialog, "charity_confirm");
    }

    public void setCharityItemListener(CharityListener listener) {
        this.listener = listener;
    }

    public void setDialog(FragmentManager dialog) {
        this.dialog = dialog;
    }

    public void setCharityCountListener(ActivationListener<String, Integer> counts) {
        this.counts = counts;
    }

    public void setSelectionCallback(ItemCallback<CharityInquiryResult.Result.Data> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    public void setViewHolderMapListener(ActivationListener<CharityInquiryResult.Result.Data, CharityVh> viewHolderMap) {
        this.viewHolderMap = viewHolderMap;
    }

    /** Gives count times a charity's score to it. */
    public interface CharityListener {
        /**
         * count is the nonzero value read when confirmation was requested.
         */
        void onDonate(CharityInquiryResult.Result.Data charity, int count);
    }


}

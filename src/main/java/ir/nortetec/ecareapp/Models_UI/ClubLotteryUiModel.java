/*
 * Turns a club lottery response into values a screen shows. The constructor copies fields from
 * data and packageInfo, and the getters format them with string resources and build a two-slice
 * pie chart. The model also keeps a ticket counter that increaseTicketCount, decreaseTicketCount
 * and resetTicketCount change within 1 to maxTicketCount, and getTotalChances and
 * getDialogDescription read that counter. The mode enum drives the isActive, isEmpty, isEnding and
 * isPending checks.
 */
package ir.nortetec.ecareapp.Models_UI;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import ir.nortetec.ecareapp.Models_Main.DecryptionResultModel;
import ir.nortetec.ecareapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClubLotteryUiModel {

    private String ticketCode;
    private int chanceCount;
    private String title;
    private String description;
    private String message;
    private String link;
    private String prizeName;
    private List<String> prizeDetails;
    private String prizeTitle;
    private List<String> rules;
    private long remainingTime;
    private int scoreStep;
    private int percentValue;
    /**
     * Defaults to active, so a model built from a message alone still reports isActive as true.
     */
    public LotteryMode mode = LotteryMode.active;
    private int maxTicketCount;
    private int buyScore;
    private int titleCount;
    /**
     * Starts at 1. The increase and decrease methods never take it below 1, and resetTicketCount
     * sets it back to 1.
     */
    private int ticketCount = 1;
    private boolean ended;

    /**
     * Message-only constructor: every other field keeps its Java default, so prizeDetails and
     * rules are null and maxTicketCount is 0.
     */
    public ClubLotteryUiModel(String message) {
        this.message = message;
    }

    public ClubLotteryUiModel(DecryptionResultModel model) {
        this.title = model.getData().getGamificationUrl();
        // valueOf needs the state string to match an enum constant's name exactly, such as active.
        // Any other value throws IllegalArgumentException, and null throws NullPointerException.
        this.mode = LotteryMode.valueOf(model.getData().getState());
        this.ticketCode = model.getData().getTitle();
        this.chanceCount = model.getData().getUserChance();
        this.scoreStep = model.getData().getPlanId();
        this.maxTicketCount = model.getData().getPlanMaxChance();
        this.remainingTime = model.getData().getRemainingTime();
        this.link = model.getData().getExpireDate();
        this.message = model.getMessage();
        this.description = model.getData().getLotteryDate();

        String prizeTitle = "";
        // Without packageInfo the prize fields get neutral values: an empty name, a one-element
        // list holding an empty string, and zeros. With these values getPrizeDetailsText returns
        // an empty string rather than null.
        if (model.getData().getPackageInfo() != null) {
            this.prizeName = model.getData().getPackageInfo().getPackageTitle();
            this.prizeDetails = model.getData().getPackageInfo().getPrizes();
            this.titleCount = model.getData().getPackageInfo().getTotalScore();
            this.buyScore = model.getData().getPackageInfo().getScore();
            this.percentValue = model.getData().getPackageInfo().getProgress();
            this.ended = model.getData().getPackageInfo().getSelectable();
            prizeTitle = model.getData().getPackageInfo().getPackageTitle();
        } else {
            this.prizeName = "";
            this.prizeDetails = Collections.singletonList("");
            this.buyScore = 0;
            this.percentValue = 0;
            this.titleCount = 0;
            this.ended = false;
        }
        this.prizeTitle = prizeTitle;

        this.rules = model.getData().getHelp();


    }

    public String getBuyScoreText(Context context) {
        return String.format(context.getResources().getString(R.string.Club_lottery_card_buy_score), buyScore);
    }

    public void decreaseTicketCount() {
        if (ticketCount > 1) {
            ticketCount--;
        }
    }

    /**
     * Builds chart data from percentValue; for example, 30 gives a white slice of 70 and an orange
     * slice of 30. The x labels repeat the two numbers in entry order, and a value text size of 0
     * hides the slice labels.
     */
    public PieData getPieData() {
        List<String> xValue = new ArrayList<>();
        List<Entry> yValues = new ArrayList<>();
        // first slice is the remaining share, second one the reached percentage
        yValues.add(new Entry((float) 100 - percentValue, 0));
        yValues.add(new Entry(percentValue, 1));
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(5f);
        pieDataSet.setColors(new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ff9f00")});
        xValue.add(String.valueOf(100 - percentValue));
        xValue.add(String.valueOf(percentValue));
        PieData data = new PieData(xValue, pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        return data;
    }

    public String getPrizeName(Context context) {
        return prizeName;
    }

    public String getTitle() {
        return title;
    }

    public String getDialogDescription(Context context) {
        return String.format(context.getResources().getString(R.string.clob_lottery_dialog_description), ticketCount, ticketCode, getTotalChances());
    }

    /**
     * Joins the details with newlines and adds no trailing separator, so ["A", "B"] becomes A\nB.
     * An empty list gives an empty string, and a null list gives null.
     */
    public String getPrizeDetailsText() {
        if (prizeDetails != null) {
            StringBuilder details = new StringBuilder();
            for (int i = 0; i < prizeDetails.size(); i++) {
                details.append(prizeDetails.get(i));
                if (i < prizeDetails.size() - 1) {
                    details.append("\n");
                }
            }
            return details.toString();
        } else {
            return null;
        }
    }

    public String getChanceCountText(Context context) {
        return String.format(context.getResources().getString(R.string.club_lottery_chance_count), ticketCode);
    }

    public String getDialogTitle(Context context) {
        return String.format(context.getResources().getString(R.string.club_lottery_dialog_title), titleCount);
    }

    public List<String> getRules() {
        return rules;
    }

    public String getChanceCount() {
        return String.valueOf(chanceCount);
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public String getPrizeTitle() {
        return prizeTitle;
    }

    public int getScoreStep() {
        return scoreStep;
    }

    public int getPercentValue() {
        return percentValue;
    }

    public String getLink() {
        return link;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getBuyScore() {
        return buyScore;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    /**
     * Multiplies the per-ticket score by the selected ticket count; for example, buyScore 50 with
     * 3 tickets gives 150.
     */
    public int getTotalChances() {
        return buyScore * ticketCount;
    }

    /**
     * Stops at maxTicketCount. If that is 1 or less, as with the message-only constructor's 0, the
     * count stays at 1.
     */
    public void increaseTicketCount() {
        if (ticketCount < maxTicketCount) {
            ticketCount++;
        }
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isActive() {
        return mode == LotteryMode.active;
    }

    public boolean isEmpty() {
        return mode == LotteryMode.empty;
    }

    public boolean isEnding() {
        return mode == LotteryMode.ending;
    }

    public boolean isPending() {
        return mode == LotteryMode.pending;
    }

    public void resetTicketCount() {
        ticketCount = 1;
    }

    public enum LotteryMode {
        empty, active, pending, ending, game
    }

}

/*
 * Groups lottery winners under their plan titles for display. For each plan it scans the whole
 * winner list and keeps the winners whose planId matches, so the work grows with plans times
 * winners. planNames keeps the plans' order, and winnersByPlan maps each title to its winners.
 */
package ir.nortetec.ecareapp.Models_UI;

import ir.nortetec.ecareapp.Models_Array.ClubLotteryPlan;
import ir.nortetec.ecareapp.Models_Array.ClubLotteryWinner;
import ir.nortetec.ecareapp.Models_Main.DataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubLotteryWinnerUiModel {

    public List<String> planNames = new ArrayList<>();
    public Map<String, List<Winner>> winnersByPlan = new HashMap<>();

    public ClubLotteryWinnerUiModel(DataModel dataModel) {
        List<Winner> plan = null;
        for (ClubLotteryPlan clubLotteryPlan : dataModel.getLotteryPlans()) {
            plan = new ArrayList<>();
            for (ClubLotteryWinner clubLotteryWinner : dataModel.getLotteryWinners()) {
                if (clubLotteryWinner.getPlanId() == clubLotteryPlan.getPlanId()) {
                    plan.add(new Winner(clubLotteryWinner));
                }
            }
            planNames.add(clubLotteryPlan.getTitle());
            // The map is keyed by title, so two plans with the same title leave only the later
            // plan's list in it while planNames lists the title twice. A plan with no winners gets
            // an empty list.
            winnersByPlan.put(clubLotteryPlan.getTitle(), plan);
        }
    }

    public static class Winner {
        public String prize;
        public String name;

        public Winner(ClubLotteryWinner clubLotteryWinner) {
            String.valueOf(clubLotteryWinner.getRate());
            name = clubLotteryWinner.getMobile();
            prize = clubLotteryWinner.getPrize();
        }
    }

}

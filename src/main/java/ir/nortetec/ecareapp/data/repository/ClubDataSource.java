/*
 * Fetches the loyalty club's gift filters, gifts, score and reward histories, lottery plan and
 * winners through a ClubService proxy. Each method subscribes to its Single and waits with
 * blockingGet, so a failed request surfaces as an exception thrown to the caller.
 */
package ir.nortetec.ecareapp.data.repository;

import androidx.core.util.Pair;

import ir.nortetec.ecareapp.data.api.ClubService;
import ir.nortetec.ecareapp.data.model.club.ClubPackagesResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyPackagesFilterResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyScoresHistoryResult;
import ir.nortetec.ecareapp.data.model.club.LotteryPlanResult;
import ir.nortetec.ecareapp.data.model.club.RewardsHistoryResult;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;

/**
 * The club's data for the data-layer callables; each method blocks, so call it off the main thread.
 */
public class ClubDataSource extends BaseRepository {

    /**
     * Built once per instance from the inherited retrofit field.
     */
    public final ClubService apiService = retrofit.create(ClubService.class);

    /** The gift filters and the gifts. */
    public Pair<LoyaltyPackagesFilterResult, ClubPackagesResult> getClubData() {
        // The two requests run one after the other, filters first; if either throws, no Pair is
        // built.
        return new Pair<>(apiService.getClubPackageFilters().blockingGet(), apiService.getClubPackages().blockingGet());
    }

    public LoyaltyScoresHistoryResult getScoresHistory() {
        // Returns whatever the server sent, with no caching between calls.
        return apiService.getScoresHistory().blockingGet();
    }

    public RewardsHistoryResult getGiftsHistory() {
        return apiService.getGiftsHistory().blockingGet();
    }

    public LotteryPlanResult getLotteryPlan() {
        return apiService.getLotteryPlan().blockingGet();
    }

    public WinnersListResult getWinners() {
        return apiService.getLotteryWinners().blockingGet();
    }
}

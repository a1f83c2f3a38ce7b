package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.club.ClubPackagesResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyPackagesFilterResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyScoresHistoryResult;
import ir.nortetec.ecareapp.data.model.club.LotteryPlanResult;
import ir.nortetec.ecareapp.data.model.club.RewardsHistoryResult;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service of the customer club: gifts, taking a gift with score, score and gift history,
 * the lottery and its winners.
 */
public interface ClubService {

    /**
     * Every gift on offer; the filters come separately from getClubPackageFilters.
     */
    @GET("club/packages")
    Single<ClubPackagesResult> getClubPackages();

    @GET("club/packages/filters")
    Single<LoyaltyPackagesFilterResult> getClubPackageFilters();

    /** Takes the gift: its score (and amount, if any) is spent. */
    @POST("club/packages/{id}")
    Single<ResultWithOutData> takeGift(@Path("id") String id);

    /**
     * The line's club score history.
     */
    @GET("club/history/scores")
    Single<LoyaltyScoresHistoryResult> getScoresHistory();

    /**
     * The history of gifts taken with club score.
     */
    @GET("club/history/gifts")
    Single<RewardsHistoryResult> getGiftsHistory();

    /**
     * The lottery plan, read before chances are bought with buyLotteryChances.
     */
    @GET("club/lottery")
    Single<LotteryPlanResult> getLotteryPlan();

    /** Buys count chances of the lottery planCode with club score; answers the new club score. */
    @POST("club/lottery/{planCode}/chances")
    Single<ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult> buyLotteryChances(@Path("planCode") String planCode, @retrofit2.http.Query("count") int count);

    /**
     * The lottery's winners.
     */
    @GET("club/lottery/winners")
    Single<WinnersListResult> getLotteryWinners();
}

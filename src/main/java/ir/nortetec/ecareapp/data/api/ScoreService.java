package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.operator_service.LoyaltyScoreInquiryResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyReservedInquiry;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit service of the club's reserved scores: what is waiting, and asking for it.
 */
public interface ScoreService {

    /**
     * Only shows the waiting scores; requestReservedScores is what adds them to the club score.
     */
    @GET("club/score/reserved")
    Single<LoyaltyReservedInquiry> getReservedScores();

    /** Adds the reserved scores to the club score; answers the new club score. */
    @POST("club/score/request")
    Single<LoyaltyScoreInquiryResult> requestReservedScores();
}

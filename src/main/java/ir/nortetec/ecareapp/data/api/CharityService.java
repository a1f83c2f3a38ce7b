package ir.nortetec.ecareapp.data.api;

import io.reactivex.Single;
import ir.nortetec.ecareapp.data.model.club.CharityInquiryResult;
import ir.nortetec.ecareapp.data.model.club.OwnCharityResult;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service of the club's charities: the list, and giving club score to one.
 */
public interface CharityService {

    /**
     * Reads the club's charities; each call asks the server again.
     */
    @GET("club/charity")
    Single<CharityInquiryResult> getCharityInquiry();

    /** Gives count times the charity's score to the charity with that code. */
    @POST("club/charity/{code}")
    Single<OwnCharityResult> participateCharity(@Path("code") String code, @Query("count") int count);
}

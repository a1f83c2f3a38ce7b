/*
 * Returns ClubDataSource.getClubData as one Pair: first holds the package filters, second the
 * packages. Both come back together, so a subscriber gets neither until the source has both.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import androidx.core.util.Pair;
import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.model.club.ClubPackagesResult;
import ir.nortetec.ecareapp.data.model.club.LoyaltyPackagesFilterResult;

/**
 * The gift filters and the gifts, for Single.fromCallable.
 */
public class ClubDataCallable implements Callable<Pair<LoyaltyPackagesFilterResult, ClubPackagesResult>> {

    public final ClubDataSource dataSource;

    public ClubDataCallable(ClubDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Pair<LoyaltyPackagesFilterResult, ClubPackagesResult> call() {
        // The wait for the answers happens inside the data source.
        return dataSource.getClubData();
    }
}

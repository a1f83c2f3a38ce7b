/*
 * Defers ClubDataSource.getScoresHistory() until call(), so Single.fromCallable runs the club read
 * on its subscription thread. The data source's result or exception passes through untouched.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.model.club.LoyaltyScoresHistoryResult;

/**
 * The score history, for Single.fromCallable.
 */
public class ScoresHistorySource implements Callable<LoyaltyScoresHistoryResult> {

    public final ClubDataSource dataSource;

    public ScoresHistorySource(ClubDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public LoyaltyScoresHistoryResult call() {
        return dataSource.getScoresHistory();
    }
}

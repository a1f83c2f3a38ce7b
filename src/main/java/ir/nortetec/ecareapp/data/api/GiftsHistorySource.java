/*
 * Wraps ClubDataSource.getGiftsHistory() as a Callable, so the data source's read runs lazily,
 * once per subscription, on the thread Single.fromCallable is subscribed on.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.model.club.RewardsHistoryResult;

/**
 * The history of gifts taken, for Single.fromCallable.
 */
public class GiftsHistorySource implements Callable<RewardsHistoryResult> {

    public final ClubDataSource dataSource;

    public GiftsHistorySource(ClubDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public RewardsHistoryResult call() {
        return dataSource.getGiftsHistory();
    }
}

/*
 * Defers reading the lottery winners until a Single calls it, then hands the whole job to the club
 * data source.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.model.club.WinnersListResult;

/**
 * The lotteries and their winners, for Single.fromCallable.
 */
public class WinnersSource implements Callable<WinnersListResult> {

    public final ClubDataSource dataSource;

    public WinnersSource(ClubDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public WinnersListResult call() {
        // Whatever getWinners returns or throws reaches the Single unchanged.
        return dataSource.getWinners();
    }
}

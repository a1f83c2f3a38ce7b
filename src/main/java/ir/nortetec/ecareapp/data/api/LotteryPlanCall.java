/*
 * Defers ClubDataSource.getLotteryPlan() until call(), so the read happens once per subscription
 * rather than on the thread that built the Callable. Errors thrown by the data source pass
 * straight through.
 */
package ir.nortetec.ecareapp.data.api;

import java.util.concurrent.Callable;

import ir.nortetec.ecareapp.data.repository.ClubDataSource;
import ir.nortetec.ecareapp.data.model.club.LotteryPlanResult;

/**
 * The lottery plan and the user's chances, for Single.fromCallable.
 */
public class LotteryPlanCall implements Callable<LotteryPlanResult> {

    public final ClubDataSource dataSource;

    public LotteryPlanCall(ClubDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public LotteryPlanResult call() {
        return dataSource.getLotteryPlan();
    }
}

package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.operator_service.TicketsResult;

import java.util.concurrent.Callable;

/**
 * The user's support tickets, all of them (null query) or those matching a search, for
 * Single.fromCallable; blocks, so it runs off the main thread.
 */
public class TicketsRequest implements Callable<TicketsResult> {

    public final RequestFactory repository;
    public final String query;

    public TicketsRequest(RequestFactory repository, String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public TicketsResult call() {
        // The query goes through unchanged, null included, so trimming or checks for emptiness
        // belong to the caller.
        return repository.apiService.getTickets(query).blockingGet();
    }
}

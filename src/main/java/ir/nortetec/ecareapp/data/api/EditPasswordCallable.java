/*
 * Keeps the password repository and the request body, and on each call() asks the repository for a
 * fresh Single. Nothing is sent until that Single is subscribed, unlike the blocking callables in
 * this package.
 */
package ir.nortetec.ecareapp.data.api;

import io.reactivex.SingleSource;
import ir.nortetec.ecareapp.data.model.ResultWithOutData;
import ir.nortetec.ecareapp.data.model.EditPasswordBody;
import ir.nortetec.ecareapp.data.repository.PasswordRepository;

import java.util.concurrent.Callable;

/**
 * Builds the change-password request for Single.defer, so each retry sends a new one.
 */
public class EditPasswordCallable implements Callable<SingleSource<ResultWithOutData>> {

    public final PasswordRepository repository;
    public final EditPasswordBody body;

    public EditPasswordCallable(PasswordRepository repository, EditPasswordBody body) {
        this.repository = repository;
        this.body = body;
    }

    @Override
    public SingleSource<ResultWithOutData> call() {
        // Returned unsubscribed, so the subscriber chooses the thread.
        return repository.editPassword(body);
    }
}

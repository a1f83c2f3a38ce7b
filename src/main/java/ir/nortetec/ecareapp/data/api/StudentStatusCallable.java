/*
 * Defers one student-status request for the given number until a Single invokes call(), which then
 * waits for the server's reply.
 */
package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.student_service.StudentServiceResult;

import java.util.concurrent.Callable;

/** Reads a number's student package state for Single.fromCallable. */
public class StudentStatusCallable implements Callable<StudentServiceResult> {

    public final RequestFactory requestFactory;
    public final String msisdn;

    public StudentStatusCallable(RequestFactory requestFactory, String msisdn) {
        this.requestFactory = requestFactory;
        this.msisdn = msisdn;
    }

    @Override
    public StudentServiceResult call() {
        // The request is built only here, so each subscription to the Single sends a new one.
        return requestFactory.apiService.getStudentStatus(msisdn).blockingGet();
    }
}

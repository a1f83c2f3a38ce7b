package ir.nortetec.ecareapp.data.api;

import ir.nortetec.ecareapp.data.model.diagram.CDRDiagramSummery;

import java.util.concurrent.Callable;

/**
 * Reads the line's daily usage from one day up to another (yyyy-MM-dd), for Single.fromCallable.
 */
public class CdrDiagramRequest implements Callable<CDRDiagramSummery> {

    public final RequestFactory requestFactory;
    public final String from;
    public final String to;

    public CdrDiagramRequest(RequestFactory requestFactory, String from, String to) {
        this.requestFactory = requestFactory;
        this.from = from;
        this.to = to;
    }

    @Override
    public CDRDiagramSummery call() {
        // from and to are sent as given; CivilDate.toString() produces this yyyy-MM-dd form.
        return requestFactory.apiService.getCdrDiagram(from, to).blockingGet();
    }
}

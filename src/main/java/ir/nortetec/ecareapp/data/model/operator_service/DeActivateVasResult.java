/*
 * Holds one result string in a field named Results with a capital R, which name-based mapping uses
 * as is.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class DeActivateVasResult {

    private String Results;

    public String getResults() {
        return Results;
    }

    public void setResults(String Results) {
        this.Results = Results;
    }
}

/*
 * Wraps one type string given at construction; it has a setter but no getter.
 */
package ir.nortetec.ecareapp.data.model.operator_service;

public class ActivateSaveSimBody {
    private String type;

    public ActivateSaveSimBody(String type) {
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

package ir.nortetec.ecareapp.data.model.bomino;

/** Removes the parent's Bomino password; the current password proves it. */
public class DeleteBominoPassBody {

    private String msisdn;
    private String password;

    public DeleteBominoPassBody(String msisdn, String password) {
        this.msisdn = msisdn;
        this.password = password;
    }
}

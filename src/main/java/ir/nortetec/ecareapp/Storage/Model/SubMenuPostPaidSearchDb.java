package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** A post-paid sub-menu entry that search matches by its description. */
@Table(name = "SubMenuPostPaidSearch")
public class SubMenuPostPaidSearchDb extends Model {
    /**
     * des is the text search compares; sub is stored as plain text.
     */
    @Column(name = "des")
    public String des;

    @Column(name = "sub")
    public String sub;
}

/*
 * A favourite stored as an ActiveAndroid row with two text columns, name and page.
 */
package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** A page the user marked as favourite (older favourites list). */
@Table(name = "Faves")
public class FaveDb extends Model {
    @Column(name = "name")
    public String name;

    @Column(name = "page")
    public String page;

    /**
     * ActiveAndroid builds the rows it reads from the table through this no-argument constructor.
     */
    public FaveDb() {
        super();
    }

    public FaveDb(String name, String page) {
        super();
        this.name = name;
        this.page = page;
    }
}

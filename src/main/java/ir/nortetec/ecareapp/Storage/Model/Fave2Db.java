package ir.nortetec.ecareapp.Storage.Model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/** A favourite page: its title, page key, the sim type it is for, and whether it opens the summary. */
@Table(name = "Faves2")
public class Fave2Db extends Model {
    @Column(name = "name")
    public String name;

    @Column(name = "page")
    public String page;

    @Column(name = "simType")
    public String simType;

    @Column(name = "goToSummary")
    public boolean goToSummary;

    /**
     * ActiveAndroid uses this no-argument constructor when it loads rows.
     */
    public Fave2Db() {
        super();
    }

    public Fave2Db(String name, String page, String simType, boolean goToSummary) {
        super();
        this.name = name;
        this.page = page;
        this.simType = simType;
        this.goToSummary = goToSummary;
    }
}

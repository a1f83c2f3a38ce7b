/*
 * Query helpers over the ActiveAndroid tables.
 */
package ir.nortetec.ecareapp.Utils;

import com.activeandroid.query.Select;

import java.util.List;

import ir.nortetec.ecareapp.Storage.Model.Fave2Db;

/** Look-ups in the older version's local tables. */
public final class DataBaseUtils {
    private DataBaseUtils() {
    }

    /**
     * Returns every favourite row whose page column equals the argument, bound through the ?
     * placeholder. One page can match several rows.
     */
    public static List<Fave2Db> findFavesByPage(String page) {
        return new Select().all().from(Fave2Db.class).where("page = ?", page).execute();
    }
}

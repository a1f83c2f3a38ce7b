// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: UPDATE ... SET col = ?.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Store;

public final class Update {
    private final Class<? extends Model> table;
    private String column;
    private Object value;
    private final Store.Where where = new Store.Where();

    public Update(Class<? extends Model> table) {
        this.table = table;
    }

    /**
     * Accepts one "column = ?" only; ActiveAndroid's set() accepts any SQL SET clause.
     */
    public Update set(String clause, Object... args) {
        column = Store.setColumn(clause);
        value = args.length > 0 ? args[0] : null;
        return this;
    }

    public Update where(String clause, Object... args) {
        where.and(clause, args);
        return this;
    }

    public void execute() {
        Store.update(table, column, value, where);
    }
}

// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: the FROM/WHERE part.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.Store;

import java.util.List;

public final class From<T extends Model> {
    private final Class<T> table;
    final Store.Where where = new Store.Where();

    From(Class<T> table) {
        this.table = table;
    }

    public From<T> where(String clause, Object... args) {
        where.and(clause, args);
        return this;
    }

    public From<T> and(String clause, Object... args) {
        where.and(clause, args);
        return this;
    }

    public From<T> or(String clause, Object... args) {
        where.or(clause, args);
        return this;
    }

    /** The matching rows (a SELECT) or, after Delete, removes them and returns what was removed. */
    public List<T> execute() {
        List<T> rows = Store.select(table, where);
        // After Delete the removed rows are returned; ActiveAndroid returns null there.
        if (deleting) {
            Store.delete(table, where);
        }
        return rows;
    }

    public T executeSingle() {
        List<T> rows = execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    boolean deleting;
}

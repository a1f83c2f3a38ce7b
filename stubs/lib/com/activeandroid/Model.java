// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: a table row. Rows are
// kept in memory by Store for the life of the process (the older screens' local lists).
package com.activeandroid;

public abstract class Model {
    Long id;

    public final Long getId() {
        return id;
    }

    public final Long save() {
        return Store.save(this);
    }

    public final void delete() {
        Store.delete(this);
    }
}

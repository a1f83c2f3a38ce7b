// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: SELECT.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select all() {
        return this;
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}

// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: DELETE.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public <T extends Model> From<T> from(Class<T> table) {
        From<T> from = new From<>(table);
        from.deleting = true;
        return from;
    }
}

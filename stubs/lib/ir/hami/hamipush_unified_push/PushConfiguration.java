// Stands in for the Hami push client's configuration base (not served here): alias and categories
// of a registration.
package ir.hami.hamipush_unified_push;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ir.hami.hamipush_core.Callback;

public abstract class PushConfiguration {
    String name;
    protected String alias;
    protected List<String> categories = Collections.emptyList();

    public String getAlias() {
        return alias;
    }

    public List<String> getCategories() {
        return categories;
    }

    protected void setAliasValue(String alias) {
        this.alias = alias;
    }

    protected void setCategoryValues(String... categories) {
        this.categories = Arrays.asList(categories);
    }

    public final PushRegistrar asRegistrar() {
        PushRegistrar registrar = new PushRegistrar() {
            private boolean registered;

            @Override
            public void register(Context context, Callback<String> callback) {
                registered = true;
                // Succeeds at once with the alias, contacting no server, unlike the real client,
                // which registers with the push server.
                callback.onSuccess(alias);
            }

            @Override
            public void unregister(Context context, Callback<String> callback) {
                registered = false;
                callback.onSuccess(alias);
            }
        };
        RegistrarManager.put(name, registrar);
        return registrar;
    }
}

// Stands in for ir.hami.hamipush_unified_push.RegistrarManager (Hami push client, not served here):
// a plain stand-in. A configuration made with config(name, type) becomes the registrar of that
// name (asRegistrar); registering records the alias and categories and succeeds locally, since
// there is no push server here.
package ir.hami.hamipush_unified_push;

import java.util.HashMap;
import java.util.Map;

public final class RegistrarManager {
    private static final Map<String, PushRegistrar> registrars = new HashMap<>();

    private RegistrarManager() {
    }

    public static synchronized <T extends PushConfiguration> T config(String name, Class<T> type) {
        try {
            T configuration = type.newInstance();
            configuration.name = name;
            return configuration;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    public static synchronized PushRegistrar getRegistrar(String name) {
        return registrars.get(name);
    }

    static synchronized void put(String name, PushRegistrar registrar) {
        registrars.put(name, registrar);
    }
}

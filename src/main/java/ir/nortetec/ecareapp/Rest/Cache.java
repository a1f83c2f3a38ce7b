package ir.nortetec.ecareapp.Rest;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the older screens' server answers. A key is the endpoint path followed by
 * its parameters (buildCacheKey), so invalidateCache(path) drops every entry of that endpoint.
 * An entry is fresh for {@link #LIFETIME_MS}; after that shouldRefresh says the server is asked again.
 */
public final class Cache {
    static final long LIFETIME_MS = 10 * 60 * 1000L;

    private static final class Entry {
        final Object value;
        final long storedAt;

        Entry(Object value, long storedAt) {
            this.value = value;
            this.storedAt = storedAt;
        }
    }

    private static final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private Cache() {
    }

    public static String buildCacheKey(String url, String params) {
        // A null part counts as empty, so ("/usage", null) and ("/usage", "") share one key; e.g.
        // ("/usage", "?x=1") gives "/usage?x=1".
        return (url == null ? "" : url) + (params == null ? "" : params);
    }

    /** True when nothing fresh is stored under the key. */
    public static boolean shouldRefresh(String key) {
        Entry entry = entries.get(key);
        // Stale only past 10 minutes (600000 ms); an entry exactly that old still counts as fresh.
        return entry == null || System.currentTimeMillis() - entry.storedAt > LIFETIME_MS;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDecryptionResponse(String key) {
        // Stale entries are returned too. The cast is unchecked, so a wrong T shows up as a
        // ClassCastException where the result is used.
        Entry entry = entries.get(key);
        return entry == null ? null : (T) entry.value;
    }

    public static void storeDecryptionResponse(String key, Object response) {
        entries.put(key, new Entry(response, System.currentTimeMillis()));
    }

    /** Drops every entry whose key starts with the path. */
    public static void invalidateCache(String path) {
        // Removing through the key-set iterator is allowed on a ConcurrentHashMap and doesn't
        // throw ConcurrentModificationException.
        Iterator<String> keys = entries.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().startsWith(path)) {
                keys.remove();
            }
        }
    }
}

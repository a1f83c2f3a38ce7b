// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: the in-memory tables
// behind Model, Select, Delete and Update, with the small WHERE language the callers use
// ("column = ?", "column LIKE ?", joined by where() = AND and or() = OR).
package com.activeandroid;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    private static final Map<Class<?>, List<Model>> tables = new HashMap<>();
    /**
     * One counter numbers rows across every model class, whereas ActiveAndroid's SQLite tables
     * each number their own rows.
     */
    private static long nextId = 1;
    private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(=|(?i:LIKE))\\s*\\?\\s*");

    private Store() {
    }

    static synchronized Long save(Model row) {
        List<Model> table = table(row.getClass());
        if (row.id == null) {
            row.id = nextId++;
            table.add(row);
        } else if (!table.contains(row)) {
            table.add(row);
        }
        return row.id;
    }

    static synchronized void delete(Model row) {
        table(row.getClass()).remove(row);
    }

    private static List<Model> table(Class<?> type) {
        List<Model> table = tables.get(type);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(type, table);
        }
        return table;
    }

    /** A WHERE clause: OR of groups, each group an AND of conditions. */
    public static final class Where {
        private final List<List<Object[]>> groups = new ArrayList<>();

        public void and(String clause, Object... args) {
            if (groups.isEmpty()) {
                groups.add(new ArrayList<Object[]>());
            }
            add(groups.get(groups.size() - 1), clause, args);
        }

        public void or(String clause, Object... args) {
            groups.add(new ArrayList<Object[]>());
            add(groups.get(groups.size() - 1), clause, args);
        }

        private static void add(List<Object[]> group, String clause, Object[] args) {
            Matcher m = CONDITION.matcher(clause);
            // Only "column = ?" and "column LIKE ?" with exactly one argument are accepted; any
            // other clause throws IllegalArgumentException instead of running as SQL.
            if (!m.matches() || args == null || args.length != 1) {
                throw new IllegalArgumentException("unsupported condition: " + clause);
            }
            group.add(new Object[]{m.group(1), m.group(2).toUpperCase(Locale.ROOT), args[0]});
        }

        boolean matches(Model row) {
            if (groups.isEmpty()) {
                return true;
            }
            for (List<Object[]> group : groups) {
                boolean all = true;
                for (Object[] c : group) {
                    String value = text(read(row, (String) c[0]));
                    String wanted = text(c[2]);
                    boolean ok = "=".equals(c[1]) ? value.equals(wanted) : like(value, wanted);
                    if (!ok) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    public static synchronized <T extends Model> List<T> select(Class<T> type, Where where) {
        List<T> out = new ArrayList<>();
        for (Model row : table(type)) {
            if (where.matches(row)) {
                out.add(type.cast(row));
            }
        }
        return out;
    }

    public static synchronized void delete(Class<? extends Model> type, Where where) {
        table(type).removeAll(select(type, where));
    }

    public static synchronized void update(Class<? extends Model> type, String column, Object value, Where where) {
        for (Model row : select(type, where)) {
            write(row, column, value);
        }
    }

    public static String setColumn(String clause) {
        Matcher m = CONDITION.matcher(clause);
        if (!m.matches() || !"=".equals(m.group(2))) {
            throw new IllegalArgumentException("unsupported set: " + clause);
        }
        return m.group(1);
    }

    private static String text(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        // A null field reads as "", so "col = ?" with "" matches it, where SQL's NULL never equals
        // ''; "=" compares text, so 5 and 5.0 differ, unlike SQLite.
        return value == null ? "" : String.valueOf(value);
    }

    private static boolean like(String value, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char ch : pattern.toCharArray()) {
            if (ch == '%') {
                regex.append(".*");
            } else if (ch == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(ch)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
    }

    private static Field field(Class<?> type, String column) {
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                Column annotation = f.getAnnotation(Column.class);
                String name = annotation != null && !annotation.name().isEmpty() ? annotation.name() : f.getName();
                if (name.equals(column)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("no column " + column + " in " + type.getSimpleName());
    }

    private static Object read(Model row, String column) {
        if ("Id".equals(column)) {
            return row.id;
        }
        try {
            return field(row.getClass(), column).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Model row, String column, Object value) {
        try {
            field(row.getClass(), column).set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

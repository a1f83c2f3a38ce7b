// Stands in for butterknife.ButterKnife (com.jakewharton:butterknife, not served with both APIs): one
// class for the 10.x bind()/Unbinder API and the 6.x inject()/Finder/Injector API, binding through the
// generated X_ViewBinding and X$$ViewInjector classes that the app ships.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class ButterKnife {

    /** X_ViewBinding constructors found so far, by target class (null: the class has none). */
    public static final Map<Class<?>, Constructor<? extends Unbinder>> BINDINGS = new HashMap<>();

    /** X$$ViewInjector instances found so far, by target class (null: the class has none). */
    private static final Map<Class<?>, Injector<Object>> INJECTORS = new HashMap<>();

    private ButterKnife() {
    }

    /** 10.x: binds an activity's fields and listeners to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** 10.x: binds target's fields and listeners to views found under source. */
    public static Unbinder bind(Object target, View source) {
        Constructor<? extends Unbinder> constructor = findBinding(target.getClass());
        if (constructor == null) {
            return Unbinder.EMPTY;
        }
        try {
            return constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            throw unwrap(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke " + constructor, e);
        }
    }

    /** 6.x: injects target's fields from views found under source. */
    public static void inject(Object target, View source) {
        inject(target, source, Finder.VIEW);
    }

    /** 6.x: injects an activity's fields from its content views. */
    public static void inject(Activity target) {
        inject(target, target, Finder.ACTIVITY);
    }

    /** 6.x: injects a dialog's fields from its content views. */
    public static void inject(Dialog target) {
        inject(target, target, Finder.DIALOG);
    }

    private static void inject(Object target, Object source, Finder finder) {
        Injector<Object> injector = findInjector(target.getClass());
        if (injector != null) {
            injector.inject(finder, target, source);
        }
    }

    private static synchronized Constructor<? extends Unbinder> findBinding(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Constructor<? extends Unbinder> constructor = null;
        if (isAppClass(cls)) {
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
                constructor = binding.asSubclass(Unbinder.class).getDeclaredConstructor(cls, View.class);
                constructor.setAccessible(true);
            } catch (ClassNotFoundException e) {
                constructor = findBinding(cls.getSuperclass());
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("No (" + cls.getName() + ", View) constructor in its _ViewBinding", e);
            }
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector<Object> findInjector(Class<?> cls) {
        if (INJECTORS.containsKey(cls)) {
            return INJECTORS.get(cls);
        }
        Injector<Object> injector = null;
        if (isAppClass(cls)) {
            try {
                Class<?> generated = Class.forName(cls.getName() + "$$ViewInjector", true, cls.getClassLoader());
                Constructor<?> constructor = generated.getDeclaredConstructor();
                constructor.setAccessible(true);
                injector = (Injector<Object>) constructor.newInstance();
            } catch (ClassNotFoundException e) {
                injector = findInjector(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the $$ViewInjector of " + cls.getName(), e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }

    /** Framework and JDK classes have no generated binders, so the search stops there. */
    private static boolean isAppClass(Class<?> cls) {
        if (cls == null) {
            return false;
        }
        String name = cls.getName();
        return !name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java.");
    }

    private static RuntimeException unwrap(Throwable cause) {
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return cause instanceof RuntimeException ? (RuntimeException) cause
                : new RuntimeException("Unable to create binding instance", cause);
    }

    /** 6.x: how a $$ViewInjector looks views up in its source (a View, an Activity or a Dialog). */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        },
        DIALOG {
            @Override
            View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        /** Returns the view with this id, or fails naming who needed it. */
        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with ID 0x" + Integer.toHexString(id)
                        + " for " + who + " was not found");
            }
            return view;
        }

        /** Returns view as the type the caller assigns it to. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        /** Returns a listener argument as the type of the bound method's parameter. */
        @SuppressWarnings("unchecked")
        public <T> T castParam(Object value, String from, int fromPosition, String to, int toPosition) {
            return (T) value;
        }
    }

    /** 6.x: implemented by each generated X$$ViewInjector. */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }
}

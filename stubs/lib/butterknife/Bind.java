// Stands in for butterknife.Bind (ButterKnife 7.x): marks a field filled by its generated binder.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    /** The view id. */
    int value();
}

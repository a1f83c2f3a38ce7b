// Stands in for ActiveAndroid (com.activeandroid), which no registry serves: the column annotation.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * ActiveAndroid's Column has more attributes than name.
     */
    String name() default "";
}

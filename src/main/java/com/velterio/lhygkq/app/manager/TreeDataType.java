/*
 * A runtime-visible annotation for types that carries a class and a field name, which default to
 * Object.class and "".
 */
package com.velterio.lhygkq.app.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public  @interface TreeDataType {
    Class iClass() default Object.class;

    String bindField() default "";
}

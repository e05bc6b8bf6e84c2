/*
 * A runtime annotation for fields or types that requires a list of type strings and has a span
 * size defaulting to 0.
 */
package com.velterio.lhygkq.app.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeItemType {
    int spanSize() default 0;
    String[] type();
}

/*
 * Source-retained annotation holding tab indices 0 to 2 for HOME, WORK and ME.
 */
package com.velterio.lhygkq.app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TabChanged {
    int HOME = 0;
    int WORK = 1;
    int ME = 2;
}

/*
 * Source-retained annotation whose int constants 0 to 3 label four tabs.
 */
package com.velterio.lhygkq.app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TabAttendChanged {
    int HOME = 0;
    int CIRCLE = 1;
    int INTERACTION = 2;
    int ME = 3;
}

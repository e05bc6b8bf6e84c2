/*
 * Source-retained annotation whose constants 0, 1 and 2 mark EXPANDED, COLLAPSED and INTERNEDIATE.
 */
package com.velterio.lhygkq.app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ToolbarStatus {
    int EXPANDED = 0;
    int COLLAPSED = 1;
    int INTERNEDIATE = 2;
}

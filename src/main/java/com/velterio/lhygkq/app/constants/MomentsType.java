/*
 * Int codes for empty, text-only, multi-image and web content.
 */
package com.velterio.lhygkq.app.constants;

public interface MomentsType {
    public static final int EMPTY_CONTENT = 0;
    public static final int TEXT_ONLY = 1;
    public static final int MULTI_IMAGES = 2;
    public static final int WEB = 4;
}

/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a support build): selection modes and the result
 * extra. */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}

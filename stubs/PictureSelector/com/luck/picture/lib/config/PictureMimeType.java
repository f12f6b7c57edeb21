/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a support build): the kind of media to list. */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}

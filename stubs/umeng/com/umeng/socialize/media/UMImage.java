/* Stand-in for Umeng Share (not served): an image attached to a share, from a drawable resource. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    protected final Context context;
    protected final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }
}

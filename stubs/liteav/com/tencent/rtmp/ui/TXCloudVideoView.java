/* Stand-in for Tencent TRTC's video view (the real SDK needs its native libraries): a plain frame that the
 * stand-in cloud (com.tencent.trtc.TRTCCloud) marks with the user whose picture it shows. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

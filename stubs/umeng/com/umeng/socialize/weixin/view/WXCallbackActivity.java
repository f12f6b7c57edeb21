/* Stand-in for Umeng Share's WeChat module (com.umeng.umsdk:share-wx, not served): the activity WeChat
 * opens to hand back a share or login result. There is no WeChat here, so it has nothing to hand on and
 * closes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Stand-in for Umeng social's WeChat callback activity: a sign-in and share service that is not
 * served here. It has no WeChat answer to handle, so it finishes at once.
 */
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

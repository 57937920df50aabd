package com.fennonia.sugarcoach.utils.author;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 类描述：微信的回调类
 */

public class WXEntryActivity  extends WXCallbackActivity{
}

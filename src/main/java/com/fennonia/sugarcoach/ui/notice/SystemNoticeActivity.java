package com.fennonia.sugarcoach.ui.notice;

import com.fennonia.sugarcoach.common.BaseActivity2;

/**
 * The list of system notices.
 */
public class SystemNoticeActivity extends BaseActivity2 {
}

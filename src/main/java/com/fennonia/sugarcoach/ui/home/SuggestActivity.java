package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.common.BaseActivity2;

/**
 * Sends the coach's feedback.
 */
public class SuggestActivity extends BaseActivity2 {
}

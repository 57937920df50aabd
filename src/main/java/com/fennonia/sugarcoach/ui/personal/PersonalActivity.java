package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.common.BaseActivity2;

/**
 * The coach's personal page.
 */
public class PersonalActivity extends BaseActivity2 {
}

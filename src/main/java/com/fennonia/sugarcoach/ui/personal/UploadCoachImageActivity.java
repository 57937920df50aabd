package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.common.BaseActivity2;

/**
 * The coach's photos or certificates, as EXTRA_TYPE says.
 */
public class UploadCoachImageActivity extends BaseActivity2 {
    public static final String EXTRA_TYPE = "uploadType";
    public static final int TYPE_IMAGES = 0;
    public static final int TYPE_CERTIFICATES = 1;
}

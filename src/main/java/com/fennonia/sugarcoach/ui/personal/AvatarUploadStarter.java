package com.fennonia.sugarcoach.ui.personal;

import com.qiniu.android.storage.UploadManager;
import com.fennonia.sugarcoach.utils.AvatarUploader;

/**
 * Starts the upload once the upload credential arrives for the file at filePath.
 */
class AvatarUploadStarter implements AvatarUploader.UploadCallback {
    final PersonalActivity activity;
    final String filePath;

    AvatarUploadStarter(PersonalActivity personalactivity, String s) {
        activity = personalactivity;
        filePath = s;
    }

    /**
     * s is passed as the upload token. The key is null, and a new UploadManager is used for every
     * upload.
     */
    @Override
    public void onResult(String s) {
        (new UploadManager()).put(filePath, null, s, new AvatarUploadCompleteHandler(this), null);
    }
}

package com.fennonia.sugarcoach.ui.personal;

import com.qiniu.android.storage.UploadManager;
import com.fennonia.sugarcoach.utils.AvatarUploader;

/**
 * Starts the upload once the upload credential arrives for the file at filePath.
 */
class AvatarUploadStarter implements AvatarUploader.UploadCallback {
    final PersonalActivity activity;
    final String filePath;

    AvatarUploadStarter(PersonalActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    /**
     * token is the upload credential. The key is null, and a new UploadManager is used for every
     * upload.
     */
    @Override
    public void onResult(String token) {
        (new UploadManager()).put(filePath, null, token, new AvatarUploadCompleteHandler(this), null);
    }
}

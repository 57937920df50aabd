/*
 * Receives the upload token from ImageApi and uploads the compressed image at path with a new
 * Qiniu UploadManager. ImageUploadCompletion then hides the loading indicator and reports the
 * result.
 */
package com.fennonia.sugarcoach.common;

import com.qiniu.android.storage.UploadManager;
import com.fennonia.sugarcoach.utils.coach.ImageApi;

class ImageTokenReceiver implements ImageApi.ImageTokenCallback {

    final ImageManager manager;
    final String path;

    ImageTokenReceiver(ImageManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    @Override
    public void onToken(String token) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, null, token, new ImageUploadCompletion(this), null);
    }
}

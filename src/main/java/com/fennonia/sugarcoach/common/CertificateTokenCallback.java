/*
 * Receives the upload token from CertificateApi and uploads the certificate file at path with a
 * new Qiniu UploadManager. CertificateUploadCompletion then hides the loading indicator and
 * handles the result.
 */
package com.fennonia.sugarcoach.common;

import com.qiniu.android.storage.UploadManager;
import com.fennonia.sugarcoach.utils.coach.CertificateApi;

class CertificateTokenCallback implements CertificateApi.CertificateCallback {

    final ImageManager manager;
    final String path;

    CertificateTokenCallback(ImageManager manager, String path) {
        this.manager = manager;
        this.path = path;
    }

    @Override
    public void onToken(String token) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, null, token, new CertificateUploadCompletion(this), null);
    }
}

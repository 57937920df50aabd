/*
 * Error callback for ImageManager.deleteCertificate: it hides the loading indicator that method
 * showed and shows the certificate-delete failure toast; the error message is ignored.
 */
package com.fennonia.sugarcoach.common;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class CertificateDeleteFailure implements ErrorCallback {

    final ImageManager manager;

    CertificateDeleteFailure(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(manager.context);
        ToastUtils.showToast(manager.context, "删除证书失败");
    }
}

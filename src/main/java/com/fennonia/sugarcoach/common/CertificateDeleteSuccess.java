/*
 * Success callback for ImageManager.deleteCertificate: it hides the loading indicator, shows the
 * success toast, then tells the caller's DeleteListener. A null listener is skipped.
 */
package com.fennonia.sugarcoach.common;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ImageApi;

class CertificateDeleteSuccess implements ImageApi.ImageDeleteCallback {

    final ImageManager manager;
    final ImageManager.DeleteListener listener;

    CertificateDeleteSuccess(ImageManager manager, ImageManager.DeleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onDeleted() {
        ToastUtils.hideLoading(manager.context);
        ToastUtils.showToast(manager.context, "删除证书成功");
        if (listener != null) {
            listener.onDeleted();
        }
    }
}

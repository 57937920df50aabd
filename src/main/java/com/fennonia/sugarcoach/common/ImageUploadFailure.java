/*
 * Error callback for the image token request: it hides the loading indicator shown by
 * ImageManager.uploadImage and shows the upload failure toast.
 */
package com.fennonia.sugarcoach.common;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ImageUploadFailure implements ErrorCallback {

    final ImageManager manager;

    ImageUploadFailure(ImageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(manager.context);
        ToastUtils.showToast(manager.context, "上传图片失败");
    }
}

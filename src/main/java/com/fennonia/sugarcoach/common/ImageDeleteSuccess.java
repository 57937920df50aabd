/*
 * Success callback for ImageManager.deleteImage: it hides the loading indicator, shows the success
 * toast, then notifies the caller's DeleteListener if one was given. A null listener is skipped.
 */
package com.fennonia.sugarcoach.common;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ImageApi;

class ImageDeleteSuccess implements ImageApi.ImageDeleteCallback {

    final ImageManager manager;
    final ImageManager.DeleteListener listener;

    ImageDeleteSuccess(ImageManager manager, ImageManager.DeleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onDeleted() {
        ToastUtils.hideLoading(manager.context);
        ToastUtils.showToast(manager.context, "删除图片成功");
        if (listener != null) {
            listener.onDeleted();
        }
    }
}

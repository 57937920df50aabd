/*
 * Starts an upload only when there is a network, at least one image is selected, and no upload is
 * already running. The checks run in that order, and the first one that fails shows its own toast
 * instead.
 */
package com.fennonia.sugarcoach.utils.album;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.utils.ToastUtils;

class UploadClickListener implements View.OnClickListener {
    final ImageGridActivity activity;

    UploadClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        // A network state of 0 is treated as offline.
        if (ToastUtils.getNetworkState(activity.context) == 0) {
            ToastUtils.showToast(activity.context, "当前没有网络");
        } else if (activity.selectedCount < 1) {
            ToastUtils.showToast(activity.context, "你未选择任何图片");
        } else if (activity.isUploading) {
            ToastUtils.showToast(activity.context, "请不要重复上传");
        } else {
            // The flag is set before uploadImages so a second tap while it runs gets the
            // repeat-upload toast; this listener never clears it.
            activity.isUploading = true;
            activity.uploadImages();
        }
    }
}

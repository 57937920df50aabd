/*
 * Starts image and certificate uploads and deletions for the user id stored in preferences. It
 * shows a loading indicator and hands the work to ImageApi or CertificateApi. Each call passes
 * small callback objects that hold this manager and use its context to hide the indicator and show
 * a result toast. An upload has two steps: a token request, then a Qiniu upload whose completion
 * posts an EventBus event.
 */
package com.fennonia.sugarcoach.common;

import android.content.Context;

import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.album.ImageCompressor;
import com.fennonia.sugarcoach.utils.coach.CertificateApi;
import com.fennonia.sugarcoach.utils.coach.ImageApi;

public class ImageManager {

    /**
     * This field is package-visible so the callback classes can use it for toasts and the loading
     * indicator.
     */
    Context context;

    public ImageManager(Context context) {
        this.context = context;
    }

    public void uploadImage(String path) {
        String uploadFilePath;// 找到文件对应的路径;
        uploadFilePath = ImageCompressor.compressImage(path);

        // A failed compression returns null or an empty string. In that case the failure toast is
        // shown, and no loading indicator or network request is started.
        if (uploadFilePath == null || uploadFilePath.equals("")) {
            ToastUtils.showToast(context, "上传图片失败");
            return;
        }
        // A missing stored id yields -1, and that value is still sent.
        Integer id = PrefsUtils.getInt(context, "id", -1);
        ImageApi api = new ImageApi(context);
        // The loading indicator shown here is hidden again by the completion and failure callbacks.
        ToastUtils.showLoading(context);
        api.requestUploadToken(id, new ImageTokenReceiver(this, uploadFilePath), new ImageUploadFailure(this));
    }

    public void uploadCertificate(String path) {
        // Unlike uploadImage, this method does not compress the certificate file; it only rejects
        // a null or empty path.
        if (path == null || path.equals("")) {
            ToastUtils.showToast(context, "上传证书失败");
            return;
        }
        Integer id = PrefsUtils.getInt(context, "id", -1);
        CertificateApi api = new CertificateApi(context);
        ToastUtils.showLoading(context);
        api.requestUploadToken(id, new CertificateTokenCallback(this, path), new CertificateUploadFailure(this));
    }

    public void deleteImage(Integer imageId, final DeleteListener listener) {
        ToastUtils.showLoading(context);
        ImageApi api = new ImageApi(context);
        api.deleteImages(PrefsUtils.getInt(context, "id", -1), imageId, new ImageDeleteSuccess(this, listener), new ImageDeleteFailure(this));
    }

    public void deleteCertificate(int id, final DeleteListener listener) {
        ToastUtils.showLoading(context);
        ImageApi api = new ImageApi(context);
        // Certificates are deleted through the same ImageApi call as images; only the callbacks,
        // and so the toasts, differ.
        api.deleteImages(PrefsUtils.getInt(context, "id", -1), id, new CertificateDeleteSuccess(this, listener), new CertificateDeleteFailure(this));
    }


    public interface DeleteListener {
        void onDeleted();
    }
}

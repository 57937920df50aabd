/*
 * Runs when the delete dialog's confirm button is tapped: it closes the dialog, then deletes the
 * photo the pager is showing through ImageManager. DeleteImageCallback or
 * DeleteCertificateCallback then removes that entry, posts the updated list and finishes the
 * activity.
 */
package com.fennonia.sugarcoach.utils.album;

import android.app.AlertDialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.common.ImageManager;
import com.fennonia.sugarcoach.entity.SFImage;

class DeleteConfirmListener implements View.OnClickListener {
    final PhotoActivity activity;
    final AlertDialog dialog;

    DeleteConfirmListener(PhotoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The dialog is dismissed first, so it closes even when no delete starts.
        dialog.dismiss();
        ImageManager imageManager = new ImageManager(activity);
        if (activity.imageList != null) {
            // currentPosition is kept by PageChangeListener and must be a valid index into
            // imageList.
            SFImage image = activity.imageList.get(activity.currentPosition);
            if (image != null) {
                // A mode that is neither images nor certificates starts no delete.
                if (activity.mode == PhotoActivity.MODE_IMAGES) {
                    imageManager.deleteImage(image.getId(), new DeleteImageCallback(this));
                } else if (activity.mode == PhotoActivity.MODE_CERTIFICATES) {
                    // The certificate call takes an int, so the id is unboxed with intValue; a
                    // null id throws here.
                    imageManager.deleteCertificate(image.getId().intValue(), new DeleteCertificateCallback(this));
                }
            }
        }
    }
}

package com.fennonia.sugarcoach.utils.album;

import com.fennonia.sugarcoach.common.ImageManager;
import com.fennonia.sugarcoach.holder.CertificateDeletedEvent;

import de.greenrobot.event.EventBus;

class DeleteCertificateCallback implements ImageManager.DeleteListener {
    final DeleteConfirmListener parent;

    DeleteCertificateCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDeleted() {
        // Drops the deleted certificate, passes the updated list wrapped in CertificateDeletedEvent
        // to EventBus.getDefault().post, then closes.
        parent.activity.imageList.remove(parent.activity.currentPosition);
        EventBus.getDefault().post(new CertificateDeletedEvent(parent.activity.imageList));
        parent.activity.finish();
    }
}

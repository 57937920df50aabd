package com.fennonia.sugarcoach.utils.album;

import com.fennonia.sugarcoach.common.ImageManager;
import com.fennonia.sugarcoach.holder.ImageListCarrier;

import a.a.a.c_2;

class DeleteImageCallback implements ImageManager.DeleteListener {
    final DeleteConfirmListener parent;

    DeleteImageCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDeleted() {
        // Drops the deleted item, passes the updated list wrapped in ImageListCarrier to
        // c_2.a().c, then closes.
        parent.activity.imageList.remove(parent.activity.currentPosition);
        c_2.a().c(new ImageListCarrier(parent.activity.imageList));
        parent.activity.finish();
    }
}

package com.fennonia.sugarcoach.utils.album;

import com.fennonia.sugarcoach.common.ImageManager;
import com.fennonia.sugarcoach.holder.ImageListHolder;

import a.a.a.c_2;

class DeleteVideoCallback implements ImageManager.DeleteListener {
    final DeleteConfirmListener parent;

    DeleteVideoCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDeleted() {
        // Drops the deleted certificate, passes the updated list wrapped in ImageListHolder to
        // c_2.a().c, then closes.
        parent.activity.imageList.remove(parent.activity.currentPosition);
        c_2.a().c(new ImageListHolder(parent.activity.imageList));
        parent.activity.finish();
    }
}

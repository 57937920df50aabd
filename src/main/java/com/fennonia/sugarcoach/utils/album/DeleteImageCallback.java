package com.fennonia.sugarcoach.utils.album;

import com.fennonia.sugarcoach.common.ImageManager;
import com.fennonia.sugarcoach.holder.PhotoDeletedEvent;

import de.greenrobot.event.EventBus;

class DeleteImageCallback implements ImageManager.DeleteListener {
    final DeleteConfirmListener parent;

    DeleteImageCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDeleted() {
        // Drops the deleted item, passes the updated list wrapped in PhotoDeletedEvent to
        // EventBus.getDefault().post, then closes.
        parent.activity.imageList.remove(parent.activity.currentPosition);
        EventBus.getDefault().post(new PhotoDeletedEvent(parent.activity.imageList));
        parent.activity.finish();
    }
}

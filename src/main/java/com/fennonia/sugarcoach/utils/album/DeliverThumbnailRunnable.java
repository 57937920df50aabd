/*
 * Hands a finished ImageLoadTask's view, bitmap and extra params to that task's callback when run.
 */
package com.fennonia.sugarcoach.utils.album;

class DeliverThumbnailRunnable implements Runnable {
    final ImageLoadTask task;

    DeliverThumbnailRunnable(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onImageLoaded(task.imageView, task.bitmap, task.params);
    }
}

/*
 * Copies the grid's selection count into the activity, where UploadClickListener reads it, and
 * shows it on the done button, so a count of 1 gives "完成(1)".
 */
package com.fennonia.sugarcoach.utils.album;

class SelectCountListener implements ImageGridAdapter.OnSelectionChangedListener {
    final ImageGridActivity activity;

    SelectCountListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int count) {
        activity.selectedCount = count;
        activity.doneButton.setText("完成(" + count + ")");
    }
}

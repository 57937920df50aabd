/*
 * Toggles one grid image's selection when its thumbnail is tapped. It keeps the item's flag, the
 * cell's look, the adapter's count and its selectedPaths map in step, and reports each new count
 * to the selection listener. The limit counts images already held in
 * ImageCompressor.selectedImages together with this adapter's picks, and the cap is one. A tap
 * past the cap sends message 0 to the adapter's handler.
 */
package com.fennonia.sugarcoach.utils.album;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;

class GridItemSelectListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int position;
    final ImageItem image;
    final ImageGridAdapter.GridViewHolder holder;

    GridItemSelectListener(ImageGridAdapter adapter, int position, ImageItem image, ImageGridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // The item's key is used as the entry in selectedPaths.
        String path = adapter.images.get(position).key;
        // Example: with nothing held in ImageCompressor and selectedCount at 0, the sum is 0, so
        // the tap selects the image and the count becomes 1. On the next tap the sum is 1, which
        // takes the branch below.
        if (ImageCompressor.selectedImages.size() + adapter.selectedCount< 1) {
            image.selected = !image.selected;
            if (image.selected) {
                holder.checkMark.setImageResource(R.drawable.icon_data_select);
                holder.nameView.setBackgroundResource(R.drawable.bgd_relatly_line);
                adapter.selectedCount++;
                if (adapter.selectionListener != null) {
                    adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                }
                // The key is stored as both key and value, so selecting the same key again leaves
                // a single entry.
                adapter.selectedPaths.put(path, path);
            } else if (!image.selected) {
                holder.checkMark.setImageResource(-1);
                holder.nameView.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;
                if (adapter.selectionListener != null) {
                    adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                }
                adapter.selectedPaths.remove(path);
            }
        } else if (ImageCompressor.selectedImages.size() + adapter.selectedCount>= 1) {// 已达到最大限制，
            // At the cap, a tap can still clear an image that is already selected, which frees the
            // slot.
            if (image.selected) {// 但当前状态为选中，还可点击(变为非选中)
                image.selected = !image.selected;
                holder.checkMark.setImageResource(-1);
                holder.nameView.setBackgroundColor(Color.TRANSPARENT);
                adapter.selectedCount--;
                if (adapter.selectionListener != null) {
                    adapter.selectionListener.onSelectionChanged(adapter.selectedCount);
                }
                adapter.selectedPaths.remove(path);
            } else {// 不可选择(发送提示消息)
                // What 0 is the code MaxSelectHandler answers with its limit toast.
                Message message = Message.obtain(adapter.handler, 0);
                message.sendToTarget();
            }
        }
    }
}

/*
 * Handles taps in the image grid, where the cell after the last image adds more. That cell opens
 * AlbumActivity with the upload type, after recording the current count in
 * MyApplication.launchCount, unless 9 images are already shown. Any other cell opens PhotoActivity
 * at that index with the coach's images or certificates, chosen by uploadType.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.album.AlbumActivity;
import com.fennonia.sugarcoach.utils.album.PhotoActivity;

import java.io.Serializable;

class UploadCoachImageItemClickListener implements AdapterView.OnItemClickListener {
  final UploadCoachImageActivity activity;

  UploadCoachImageItemClickListener(UploadCoachImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    // the last cell is the "add image" button
    if (position == activity.imageList.size()) {
      // With 9 images the add cell sits at position 9 and only a limit toast appears. With 5
      // images, tapping position 5 opens the album with launchCount set to 5.
      if (activity.imageList.size() == 9) {
        ToastUtils.showToast(activity.self, "最多只能上传9张图片");
      } else {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra(AlbumActivity.EXTRA_TYPE, activity.uploadType);
        MyApplication.launchCount = activity.imageList.size();
        activity.startActivity(intent);
      }
    } else {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("ID", position);
        // An uploadType matching neither constant sends only the index, with no list and no mode.
        // A null coach sends the mode without a list.
        if (activity.uploadType == UploadCoachImageActivity.TYPE_IMAGES) {
            if (activity.coach != null) {
              intent.putExtra("images", (Serializable) activity.coach.getImages());
            }
            intent.putExtra(PhotoActivity.EXTRA_MODE, PhotoActivity.MODE_IMAGES);
        } else if (activity.uploadType == UploadCoachImageActivity.TYPE_CERTIFICATES) {
          if (activity.coach != null) {
            intent.putExtra("images", (Serializable) activity.coach.getCertificates());
          }
          intent.putExtra(PhotoActivity.EXTRA_MODE, PhotoActivity.MODE_CERTIFICATES);
        }
        activity.startActivity(intent);
    }
  }
}

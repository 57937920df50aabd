/*
 * Shows a dialog at the bottom left with camera, gallery and cancel buttons. Each button has a
 * small listener that calls back into this class and then closes the dialog. The camera and
 * gallery paths start system activities for result from the context, which must be an Activity.
 * That Activity's onActivityResult gets request code 0xff02 for the camera and 0xff01 for the
 * gallery.
 */
package com.fennonia.sugarcoach.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.fennonia.sugarcoach.R;

public class PhotoPickerDialog {


    private Context context;

    public PhotoPickerDialog(Context context) {
        this.context = context;
    }

    public void show() {

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window is set up; the custom layout set below then
        // replaces the alert's own content.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        lp.alpha = 0.7f;
        // 设置自定义对话框布局样式
        window.setContentView(R.layout.photo_dialog);
        // 设置自对话框各个按钮点击监听器
        Button cancelButton = (Button) window.findViewById(R.id.camera_cancel);
        // Each listener is given the dialog so it can close it after acting.
        cancelButton.setOnClickListener(new CancelClickListener(this, dialog));
        Button galleryButton = (Button) window.findViewById(R.id.camera_phone);
        galleryButton.setOnClickListener(new GalleryClickListener(this, dialog));
        Button cameraButton = (Button) window.findViewById(R.id.camera_camera);
        cameraButton.setOnClickListener(new CameraClickListener(this, dialog));

    }

    final void openCamera() {
        // A non-Activity context or a missing camera app ends in a toast.
        try {
            String sdStatus = Environment.getExternalStorageState();
            // If external storage is not mounted, the camera is not started and a toast is shown
            // instead.
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {

                Toast.makeText(context, "SD卡不可用！", Toast.LENGTH_SHORT).show();
            } else {
                // 调用系统照相机
                Intent intentFromCapture = new Intent("android.media.action.IMAGE_CAPTURE");
                ((Activity)context).startActivityForResult(intentFromCapture, 0xff02);
            }
        } catch (Exception e) {
            Toast.makeText(context, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    final void openGallery() {
        // A non-Activity context or a missing picker ends in a toast.
        try {
            Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
            intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            ((Activity)context).startActivityForResult(intentFromGallery, 0xff01);
        } catch (Exception e) {
            Toast.makeText(context, "无法打开相册", Toast.LENGTH_SHORT).show();
        }
    }
}

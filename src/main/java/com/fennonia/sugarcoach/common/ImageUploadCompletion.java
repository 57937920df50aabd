package com.fennonia.sugarcoach.common;

import android.app.Activity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.holder.PhotoUploadedEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Runs when an image upload finishes. A failed upload only shows a failure toast; a stored one
 * closes the tracked activities, shows a toast and posts the result through the EventBus.
 */
class ImageUploadCompletion implements UpCompletionHandler {

    final ImageTokenReceiver parent;


    ImageUploadCompletion(ImageTokenReceiver parent) {
        this.parent = parent;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
        ToastUtils.hideLoading(parent.manager.context);
        if (!info.isOK()) {
            ToastUtils.showToast(parent.manager.context, "上传图片失败");
            return;
        }
        // Every activity in MyApplication.activities is finished before the result is posted.
        for (Activity activity : MyApplication.activities) {
            activity.finish();
        }
        ToastUtils.showToast(parent.manager.context, "上传图片成功");
        String url = null;
        Integer id = null;
        // If "object", "url" or "id" is missing, the JSON error is printed and nothing is posted.
        try {

            url = jsonObject.getJSONObject("object").getString("url");
            id = jsonObject.getJSONObject("object").getInt("id");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List<SFImage> images = new ArrayList<SFImage>();

       SFImage image=new SFImage();

        image.setUrl(url);
        image.setId(id);

        images.add(image);

        // Certificate results use CertificateUploadedEvent instead, so the two kinds of result differ
        // by type.
        EventBus.getDefault().post(new PhotoUploadedEvent(images));
    }



}

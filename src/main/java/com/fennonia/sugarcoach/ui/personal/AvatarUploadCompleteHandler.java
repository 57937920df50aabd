package com.fennonia.sugarcoach.ui.personal;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.fennonia.sugarcoach.holder.AvatarChangedEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the end of an avatar upload. Loading is dismissed on success and on failure.
 */
class AvatarUploadCompleteHandler implements UpCompletionHandler {
    final AvatarUploadStarter parent;

    AvatarUploadCompleteHandler(AvatarUploadStarter parent) {
        this.parent = parent;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        ToastUtils.hideLoading(parent.activity.self);
        if (info.isOK()) {
            ToastUtils.showToast(parent.activity.self, "\u4E0A\u4F20\u5934\u50CF\u6210\u529F");
            // If the response has no object.url, url stays null and an event with null is still
            // posted.
            String url = null;
            try {
                url = response.getJSONObject("object").getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The URL goes out as an AvatarChangedEvent on the default EventBus, not to the activity
            // directly.
            de.greenrobot.event.EventBus.getDefault().post(new AvatarChangedEvent(url));
        } else {
            ToastUtils.showToast(parent.activity.self, "\u4E0A\u4F20\u5934\u50CF\u5931\u8D25");
        }
    }
}

/*
 * Click handler for the R.id.baidu option in the map chooser dialog, mirroring AmapClickListener
 * with its own package check, open call and toast. The dialog is dismissed whether or not the app
 * was found, so a missing app still closes it.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.utils.ToastUtils;

class BaiduMapClickListener implements View.OnClickListener {
    final MapChooserClickListener chooser;

    BaiduMapClickListener(MapChooserClickListener chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (chooser.activity.isAppInstalled("com.baidu.BaiduMap")) {
            chooser.activity.openBaiduMap();
        } else {
            ToastUtils.showToast(chooser.activity, "您还没有安装百度地图");
        }
        chooser.activity.mapChooserDialog.dismiss();
    }
}

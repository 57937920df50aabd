/*
 * Click handler for the R.id.gaode option in the map chooser dialog. If the app with the checked
 * package is installed, it asks the activity to open it; otherwise it shows a toast. Either way it
 * dismisses the dialog.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.utils.ToastUtils;

class AmapClickListener implements View.OnClickListener {
    final MapChooserClickListener chooser;

    AmapClickListener(MapChooserClickListener chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (chooser.activity.isAppInstalled("com.autonavi.minimap")) {
            chooser.activity.openAmap();
        } else {
            ToastUtils.showToast(chooser.activity, "您还没有安装高德地图");
        }
        chooser.activity.mapChooserDialog.dismiss();
    }
}

/*
 * Handles the map button on GymOnMapActivity. Without the app whose package is checked, it only
 * shows a toast. Otherwise it builds a CustomDialog around item_mapselect with no title, message
 * or buttons, wires each option to its own listener and shows the dialog.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.utils.CustomDialog;
import com.fennonia.sugarcoach.utils.ToastUtils;

class MapChooserClickListener implements View.OnClickListener {
    final GymOnMapActivity activity;

    MapChooserClickListener(GymOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if(!activity.isAppInstalled("com.autonavi.minimap")) {
            ToastUtils.showToast(activity, "请安装高德地图进行查看");
        } else {
            View view = View.inflate(activity, R.layout.item_mapselect, null);
            CustomDialog.Builder builder = new CustomDialog.Builder(
                    activity);
            builder.setTitle(null).setMessage(null)
                    .setNegativeButton(null, null)
                    .setPositiveButton(null,
                            null).setCustomView(view);
            TextView baidu = (TextView)view.findViewById(R.id.baidu);
            TextView gaode = (TextView)view.findViewById(R.id.gaode);
            if(activity.isAppInstalled("com.autonavi.minimap")) {
                gaode.setVisibility(View.VISIBLE);
            } else {
                gaode.setVisibility(View.GONE);
            }
            // Both option listeners get this chooser and reach the activity and the dialog through
            // it.
            baidu.setOnClickListener(new BaiduMapClickListener(this));
            gaode.setOnClickListener(new AmapClickListener(this));
            // Stored on the activity before show so the option listeners can dismiss it.
            activity.mapChooserDialog = builder.create();
            activity.mapChooserDialog.show();
        }
    }
}

package com.fennonia.sugarcoach.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.utils.ToastUtils;

/**
 * Base of the map screens: a loading dialog, messages, and the Amap callbacks that the screens
 * hand to the map and the location manager. A marker tap keeps the map's own behaviour (its info
 * window opens); each screen draws its own info window and takes its own location fixes.
 */
public abstract class BaseActivity extends Activity implements AMapLocationListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter {
    private Dialog loadingDialog;

    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.waiting);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}

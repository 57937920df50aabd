package com.fennonia.sugarcoach.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.fennonia.sugarcoach.R;

/**
 * Toasts and the one loading dialog of the app. The dialog is kept here, so a callback can close
 * the dialog that a screen opened.
 */
public class ToastUtils {
    private static Dialog loadingDialog;

    public static void showToast(Context context, String message) {
        // Always uses LENGTH_LONG; callers cannot choose a shorter duration.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showGpsTips(Context context) {
        showToast(context, "定位失败，请检查网络或打开GPS");
    }

    /**
     * 0 without a connected network, 1 otherwise.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }

    /**
     * A loading dialog the back key cannot close; a second call while one shows does nothing.
     */
    public static void showLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new Dialog(context);
        View view = View.inflate(context, R.layout.waiting, null);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.show();
    }

    public static void hideLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}

/*
 * Base fragment that can show a modal loading dialog and that reports its start and stop to the
 * NBS application state monitor.
 */
package com.fennonia.sugarcoach.common;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.fennonia.sugarcoach.R;

@NBSInstrumented
public class LoadingFragment extends Fragment implements TraceFieldInterface {
    /**
     * The dialog is kept so that hideLoading and onDestroy can dismiss the one this fragment
     * showed.
     */
    private Dialog loadingDialog;

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is destroyed so it does not outlive the
        // fragment.
        hideLoading();
        loadingDialog = null;
        super.onDestroy();
    }

    public void showLoading() {
        if (this != null) {
            // A new dialog is built only when none is showing, so repeated calls show one dialog
            // instead of stacking them.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                // getActivity must return non-null here, so call this only while the fragment is
                // attached.
                loadingDialog = new Dialog(getActivity());
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 引入窗口配置文件
                View view = inflater.inflate(R.layout.waiting, null, false);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(view);
                // The back key cannot dismiss this dialog, so hideLoading must be called to remove
                // it.
                loadingDialog.setCancelable(false); // 不可以用“返回键”取消
                loadingDialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                loadingDialog.show();
            }
        }

    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The simple class name is used, so each subclass is reported under its own name.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
    }
}

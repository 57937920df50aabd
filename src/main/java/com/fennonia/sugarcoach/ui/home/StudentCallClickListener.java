/*
 * Calls the tapped student's mobile number, or shows a toast when the receipt, its member or the
 * number is missing or empty.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.ToastUtils;

class StudentCallClickListener implements AdapterView.OnItemClickListener {
    final StudentsActivity self;

    StudentCallClickListener(StudentsActivity activity) {
        self = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SFReceipt item = (SFReceipt) self.adapter.getItem(position);
        if (item != null && item.getMember() != null && item.getMember().getMobile() != null && !item.getMember().getMobile().equals("")) {
            // ACTION_CALL places the call directly rather than opening the dialer, and the
            // platform requires the CALL_PHONE permission for it.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + item.getMember().getMobile()));
            self.startActivity(intent);
        } else {
            ToastUtils.showToast(self.context, "电话未设置");
        } // if
    }
}

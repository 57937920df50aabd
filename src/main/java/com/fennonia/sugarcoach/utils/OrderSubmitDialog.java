/*
 * A confirm-or-cancel dialog for submitting an order. Builder fills one instance with a context,
 * message and listener, and show inflates the layout, wires the submit and cancel buttons to
 * SubmitClickListener and CancelClickListener, and displays it in an AlertDialog. Each button
 * dismisses the dialog before calling onSubmit or onCancel.
 */
package com.fennonia.sugarcoach.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;

public class OrderSubmitDialog {

    /**
     * Package-private so the click handlers can dismiss it and call the listener; dialog stays
     * null until show runs.
     */
    AlertDialog dialog;
    OrderSubmitListener listener;
    private Context context;
    private String message;

    public OrderSubmitDialog show() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_order_submit, null);
        dialogView.findViewById(R.id.bn_submit).setOnClickListener(new SubmitClickListener(this));
        dialogView.findViewById(R.id.bn_cancel).setOnClickListener(new CancelClickListener(this));
        TextView text = (TextView) dialogView.findViewById(R.id.tv_content);
        text.setText(message);
        dialog = new AlertDialog.Builder(context).create();
        // With cancelable set, the back key closes the dialog, and that path calls neither
        // onSubmit nor onCancel.
        dialog.setCancelable(true);
        dialog.show();
        // Content is set on the window after show(), because AlertDialog installs its own layout
        // when first shown and would replace one set earlier.
        dialog.getWindow().setContentView(dialogView);
        return this;
    }

    public OrderSubmitDialog dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return this;
    }


    public static final class Builder {
        private OrderSubmitDialog dialog;

        public Builder() {
            dialog = new OrderSubmitDialog();
        }

        public Builder setContext(Context context) {
            dialog.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setListener(OrderSubmitListener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * Throws RuntimeException when context or listener is unset; message may stay null, which
         * shows empty text.
         */
        public OrderSubmitDialog build() {

            if (dialog.context == null) {
                throw new RuntimeException("请设置context");
            }

            if (dialog.context == null) {
                throw new RuntimeException("请设置content");
            }

            if (dialog.listener == null) {
                throw new RuntimeException("请设置listener");
            }

            return dialog;
        }
    }


    public interface OrderSubmitListener {
        public void onSubmit();

        public void onCancel();
    }
}

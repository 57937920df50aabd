/*
 * Builds a themed dialog from a fixed layout. Builder collects a title, message, custom view and
 * up to two buttons, and create inflates the layout, hides each part that was not set, and wires
 * button clicks through PositiveClickListener and NegativeClickListener back to the stored
 * listeners. Those handlers only forward the click, so a listener must dismiss the dialog itself
 * when that is wanted.
 */
package com.fennonia.sugarcoach.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each setter returns the builder for chaining; each call to create inflates and returns a new
     * dialog from the current settings.
     */
    public static class Builder {
        /**
         * Package-private so the click handlers can reach them after create returns.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCustomView(View v) {
            this.customView = v;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.custom_dialog_layout, null);
            // Without a title, both the title text and its ll_title row are hidden, so no empty
            // header space remains.
            if (title != null) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            } else {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.ll_title)).setVisibility(View.GONE);
            }
            // A button appears only when its text is set; with text but no listener it shows
            // without a click handler.
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveText);
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new PositiveClickListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new NegativeClickListener(this, dialog));
                }
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // With neither button text set, the whole ll_bottom bar is hidden as well.
            if (positiveText == null && negativeText == null) {
                layout.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            }
            // message takes precedence: customView is used only when message is null, and it then
            // replaces everything in the content container at full width and height. With both
            // null, the layout's own message view stays as inflated.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout);
            // This last setting is the one in effect, so a tap outside the dialog closes it; the
            // earlier false is overridden.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}

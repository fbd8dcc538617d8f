/*
 * Builds a modal error popup that shows one message string. The dialog has no title bar and a
 * transparent window, so the dialog_error layout draws its own shape, and the window is stretched
 * to full screen width. Touches outside the dialog do not close it; the cross icon dismisses it.
 * Any exception during setup is printed and swallowed, so the constructor still returns a dialog
 * that may be only partly configured.
 */
package com.it.q8padeladmin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.it.q8padeladmin.R;

public class DialogAPIError extends Dialog {
    View rootView;
    Context context;

    public DialogAPIError(@NonNull Context context, String message) {
        super(context);

        try {
            this.context = context;

            // Window features must be requested before setContentView; Android throws if a feature
            // is requested after content has been added.
            super.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.setContentView(R.layout.dialog_error);
            super.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.setCanceledOnTouchOutside(false);
            super.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tv_msg = findViewById(R.id.tv_msg);
            // Concatenating with "" turns a null message into the text "null" instead of passing
            // null to setText.
            tv_msg.setText("" + message);
            tv_msg.setVisibility(View.VISIBLE);

            ImageView iv_cross = findViewById(R.id.iv_cross);
            iv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}

/*
 * Shows a loading dialog from the progress_loader layout, with no title and a transparent window.
 * Neither the back key nor an outside touch can cancel it, so the caller must dismiss it, as
 * LoginFragment does in both network callbacks. Setup exceptions are printed and swallowed.
 */
package com.it.q8padeladmin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;

import com.it.q8padeladmin.R;

public class DialogProgress extends Dialog {
    private Context context;

    public DialogProgress(@NonNull Context context) {
        super(context);

        try {
            this.context = context;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.progress_loader);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(false);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}

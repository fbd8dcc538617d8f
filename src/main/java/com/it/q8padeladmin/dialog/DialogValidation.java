/*
 * Presents a list of validation messages in a full-width, title-less dialog. Each string in the
 * list is inflated into its own validation_view row and appended, in list order, to ll_validation.
 * Tapping the OK text dismisses the dialog, while an outside touch does not. Any setup exception
 * is printed and swallowed, so the dialog can appear with only the rows or listeners added before
 * the failure.
 */
package com.it.q8padeladmin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.it.q8padeladmin.R;

import java.util.ArrayList;

public class DialogValidation extends Dialog {
    View rootView;
    Context context;

    public DialogValidation(@NonNull Context context, String title, String subtitle, ArrayList<String> arrayList) {
        super(context);

        try {
            this.context = context;

            super.requestWindowFeature(Window.FEATURE_NO_TITLE);
            super.setContentView(R.layout.dialog_validation);
            super.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            super.setCanceledOnTouchOutside(false);
            super.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tv_sub_title = findViewById(R.id.tv_sub_title);
            tv_sub_title.setText("" + subtitle);
            // The subtitle text is filled in, but GONE hides the view so it takes no space in the
            // layout.
            tv_sub_title.setVisibility(View.GONE);

            LinearLayout ll_validation = findViewById(R.id.ll_validation);
            // A null or empty list leaves the container with no rows.
            if (arrayList != null) {
                // The cast requires the context to be an Activity; any other Context throws
                // ClassCastException here, which the catch absorbs, leaving no rows and no OK
                // listener.
                LayoutInflater levelInflater = ((Activity) context).getLayoutInflater();

                for (int i = 0; i < arrayList.size(); i++) {

                    // Passing ll_validation with attachToRoot false gives the row that parent's
                    // layout params without attaching it; addView then attaches it. For example,
                    // two messages give two stacked rows.
                    View levelView = levelInflater.inflate(R.layout.validation_view, ll_validation, false);
                    TextView tv_name = levelView.findViewById(R.id.tv_name);
                    String str = arrayList.get(i);
                    tv_name.setText(str);
                    ll_validation.addView(levelView);
                }
            }

            TextView tv_ok = findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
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

/*
 * Shows the barcode scanner with its own layout: the library calls initializeContent to get the
 * view it drives, and this adds a back arrow that closes the screen, mirrored for Arabic.
 */
package com.it.q8padeladmin.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.it.q8padeladmin.R;
import com.it.q8padeladmin.locale.LanguageHelper;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class QrScannerActivity extends CaptureActivity {
    ImageView ivBack;

    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_qr_scanner);
        this.ivBack = findViewById(R.id.ivBack);
        if (LanguageHelper.isLanguageArabic(this)) {
            this.ivBack.setRotation(180.0f);
        }
        this.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                QrScannerActivity.this.finish();
            }
        });
        return findViewById(R.id.zxing_barcode_scanner);
    }

    protected void attachBaseContext(Context context) {
        // Wraps the base context through LanguageHelper before any resources load, so this screen
        // resolves them with that locale.
        super.attachBaseContext(LanguageHelper.onAttach(context));
    }
}

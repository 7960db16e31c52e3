/*
 * Stand-in for the scanner library module's scan screen (route /scanner/Scan; its code is not in the
 * tree and no registry serves it; camera hardware). There is no camera here: it finds no code and
 * finishes with RESULT_CANCELED and no "result_content", so the caller (request 888) goes on.
 */
package com.example.qrcode;

import android.app.Activity;
import android.os.Bundle;

public class ScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

/*
 * Stand-in for the Xiaomi push SDK's NotificationClickedActivity (not served): the invisible activity
 * a tapped notification opens; with no notification payload to hand on it just finishes.
 */
package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.os.Bundle;

public class NotificationClickedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

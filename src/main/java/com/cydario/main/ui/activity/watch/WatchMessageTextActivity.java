/*
 * Shows the string passed under the intent extra "EXTRA_DATA" as plain text, and closes either on
 * a tap anywhere in the content container or at once when no string was supplied.
 */
package com.cydario.main.ui.activity.watch;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydario.main.R;
import com.cydario.baselib.other.StatusBarKt;

public class WatchMessageTextActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_watch_text_layout);

        StatusBarKt.setStatusColor(this, com.cydario.baselib.R.color.white, false, 0.2f);

        findViewById(R.id.llContent).setOnClickListener(v -> finish());

        TextView tvContent = findViewById(R.id.tvContent);

        String stringExtra = getIntent().getStringExtra("EXTRA_DATA");
        // finish() only schedules the close and does not end onCreate, so the text is set only in
        // the else branch.
        if (stringExtra == null) {
            finish();
        } else {
            tvContent.setText(stringExtra);
        }
    }
}

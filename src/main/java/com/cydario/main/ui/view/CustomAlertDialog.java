/*
 * An AlertDialog whose onCreate inflates a list-style layout, sizes it to a share of screen width,
 * and sets up an optional title row and title button from public fields. Those fields are read
 * only while onCreate runs, so title, titleButtonVisible and titleButtonListener must be set
 * before then. Assigning them afterwards changes no views.
 */
package com.cydario.main.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydario.main.R;
import com.cydario.main.utils.DensityUtils;

public class CustomAlertDialog extends AlertDialog {
    public View.OnClickListener titleButtonListener;

    public View titleView;
    public TextView titleTextView;
    public ImageButton titleButton;

    public String title;

    public boolean titleVisible;
    public boolean titleButtonVisible;

    protected CustomAlertDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_easy_alert_dialog_with_listview);

        LinearLayout easy_alert_dialog_layout = findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams layoutParams = easy_alert_dialog_layout.getLayoutParams();
        // Width is 85% of DensityUtils.screenWidth, truncated by the int cast: 1080 gives 918, and
        // 1081 gives 918 as well (918.85 truncated).
        layoutParams.width = (int) (DensityUtils.screenWidth * 0.85);
        easy_alert_dialog_layout.setLayoutParams(layoutParams);

        titleView = findViewById(R.id.easy_dialog_title_view);
        // Each view lookup is null-checked, so a layout lacking that id just skips the step.
        if (titleView != null) {
            titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }

        titleTextView = findViewById(R.id.easy_dialog_title_text_view);
        if (titleTextView != null) {
            title = title;
            // titleVisible is recomputed from the text, so a null or empty title hides the row
            // even if titleVisible was set to true beforehand. A title of "Pick" shows it.
            titleVisible = !TextUtils.isEmpty(title);
            if (titleView != null) {
                titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
            }
            if (titleVisible && titleTextView != null) {
                titleTextView.setText(title);
            }
        }

        titleButton = findViewById(R.id.easy_dialog_title_button);
        if (titleButton != null) {
            titleButton.setVisibility(titleButtonVisible ? View.VISIBLE : View.GONE);
            titleButtonListener = titleButtonListener;
            // The listener is attached only when non-null; the button's visibility depends on
            // titleButtonVisible alone.
            if (titleButtonListener != null && titleButton != null) {
                titleButton.setOnClickListener(titleButtonListener);
            }
        }

        ListView easy_dialog_list_view = findViewById(R.id.easy_dialog_list_view);
    }

    // Showing is a no-op for this dialog.
    @Override
    public final void show() {
    }

    // Setting the title by resource id is not supported.
    @Override
    public final void setTitle(int titleId) {
        throw null;
    }
}

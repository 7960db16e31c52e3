/*
 * Passes every click to SecuritySetViewModel.clickReportCenter with the clicked view; value must
 * be assigned before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.SecuritySetViewModel;

public final class SecuritySetReportCenterClickListener implements View.OnClickListener{
            public SecuritySetViewModel value;
            @Override
            public void onClick(View view) {
            value.clickReportCenter(view);
            }
            }

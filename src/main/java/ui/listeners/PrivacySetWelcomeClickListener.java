/*
 * Sends each click to PrivacySetViewModel.addWelcome with the clicked view; value must hold a view
 * model before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public final class PrivacySetWelcomeClickListener implements View.OnClickListener{
            public PrivacySetViewModel value;
            @Override
            public void onClick(View view) {
            value.addWelcome(view);
            }
            }

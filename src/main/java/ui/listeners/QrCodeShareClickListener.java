/*
 * Sends each click to QRCodeViewModel.shareClick with the clicked view; value must hold a view
 * model before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.QRCodeViewModel;

public final class QrCodeShareClickListener implements View.OnClickListener{
            public QRCodeViewModel value;
            @Override
            public void onClick(View view) {
            value.shareClick(view);
            }
            }

/*
 * Forwards each click on its view to the view model's clickGenerate; the public viewModel field
 * must be set before clicks.
 */
package app.messaging.listener;

import com.talbefen.messaging.viewmodel.MessagingViewModel;

/**
 * 点击生成
 */
public final class GenerateClickListener implements android.view.View.OnClickListener {
    public MessagingViewModel viewModel;

    @java.lang.Override
    public void onClick(android.view.View view) {
        this.viewModel.clickGenerate(view);
    }
}

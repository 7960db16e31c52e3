/*
 * Observer for MineMessagingActivity: route 0 treats each emitted value as a ChatMessage, any
 * other route number as a MineMessagingUiModel.
 */
package com.talbefen.messaging.ui;

import androidx.lifecycle.Observer;

import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.talbefen.messaging.viewmodel.MineMessagingViewModel;

public final class MineMessagingObserver implements Observer {
    public final int routeId;

    public final MineMessagingActivity activity;


    public MineMessagingObserver(MineMessagingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }



    /**
     * Raw Observer, so a value of the wrong type fails only at these casts, while a null value
     * passes through to the handler.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.routeId) {
            case 0:
                MineMessagingActivity.onLiveMessageUpdate(this.activity, (ChatMessage) obj);
                return;
            default:
                MineMessagingActivity.handleUiState(this.activity, (MineMessagingViewModel.MineMessagingUiModel) obj);
        }
    }
}

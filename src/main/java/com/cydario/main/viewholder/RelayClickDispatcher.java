/*
 * Click listener for relay messages that calls a static MsgViewHolderRelay method chosen by type.
 * Type 0 calls expandContent, and any other value calls openCreateRelay. Both get the holder, the
 * relay attachment and the clicked view.
 */
package com.cydario.main.viewholder;

import android.view.View;

import com.velretia.socket.uikit.attachment.RelayAttachment;

public final class RelayClickDispatcher implements View.OnClickListener {
    public final int type;

    public final MsgViewHolderRelay holder;

    public final RelayAttachment attachment;

    public RelayClickDispatcher(MsgViewHolderRelay holder, RelayAttachment attachment, int type){
        this.type = type;
        this.holder = holder;
        this.attachment = attachment;
    }

    @Override
    public void onClick(View v) {
        switch (this.type){
            case 0:
                MsgViewHolderRelay.expandContent(holder, attachment, v);
                break;
            default:
                MsgViewHolderRelay.openCreateRelay(holder, attachment, v);
                break;
        }
    }
}

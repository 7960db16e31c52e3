/*
 * Fallback holder for message types the client cannot display: it inflates a fixed layout, binds
 * nothing into it and logs the whole message as JSON.
 */
package com.cydario.main.viewholder;

import com.cydario.commonlib.helper.gson.JsonExtKt;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;

public class MsgViewHolderUnknown extends MsgViewHolderBase {

    public MsgViewHolderUnknown(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        LogUtilBase.INSTANCE.e("客户端不支持消息:" + JsonExtKt.getAppGson().toJson(message));
    }

    /**
     * Left empty, so no read receipt is handled for these messages.
     */
    @Override
    public void setReadReceipt() {
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_unknown;
    }

    @Override
    public void inflateContentView() {

    }
}

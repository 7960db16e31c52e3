/*
 * Renders the customer-service greeting in chat: on a transparent bubble, a text line sized from
 * the UI kit's chat text weight and, for service messages of type 1, a header with an icon and a
 * list of help topics. All content is set in inflateContentView from the message attachment.
 * bindContentView does nothing, so the content is fixed when the views are inflated.
 */
package com.cydario.main.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.LineServiceModel;
import com.velretia.socket.uikit.attachment.ServiceModel;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.commonlib.helper.ext.OnlineServiceExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;

import java.util.ArrayList;
import java.util.List;

public class MsgViewHolderService extends MsgViewHolderBase {

    private RecyclerView mLabelsView;

    public static boolean isArtificial = true;//是否为人工客服

    public MsgViewHolderService(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Both directions return a transparent color, so no bubble is drawn around the service card.
     */
    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sercice_text;
    }

    @Override
    public void inflateContentView() {
        TextView contentTextView = findViewById(R.id.chat_text_lable);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIKitImpl.INSTANCE.getWeightServiceFontSize(UIKitImpl.INSTANCE.getChatTextWeight()));
        mLabelsView = findViewById(R.id.mLabelsView);
        MsgAttachment attachment = (MsgAttachment) message.getAttachment();
        // Only a ServiceModel attachment sets text here; for any other attachment, the text view
        // and the list's visibility are left untouched.
        if (attachment instanceof ServiceModel) {
            int type = ((ServiceModel) attachment).getType();
            // Type 1 shows the topic list with the header text and icon. Every other type shows
            // the greeting, clears the icon and hides the list.
            if (type == 1) {
                mLabelsView.setVisibility(View.VISIBLE);
                contentTextView.setText("大家关心问题：");
                contentTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.helper_service_icon, 0, 0, 0);
                buildLables(mLabelsView);
            } else {
                contentTextView.setText("你好，我是机器人客服小鸥！很高兴为您服务。如果您在使用海鸥过程中遇到了问题，请将您的问题发送给我们或直接点击下方热门问题描述，我们将竭诚为您服务。");
                contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mLabelsView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Four fixed topics come first, followed by the entries from the online service config. A new
     * adapter taking this holder is set on each call.
     */
    private void buildLables(RecyclerView mLabelsView) {
        ArrayList labels = new ArrayList<>();
        labels.add(new LineServiceModel(1, "", "帮助中心", 0));
        labels.add(new LineServiceModel(1, "", "关键词搜索问题", 0));
        labels.add(new LineServiceModel(2, "", "海鸥安全学堂", 0));
        labels.add(new LineServiceModel(3, "", "如何下载更新海鸥", 0));
        labels.addAll(OnlineServiceExtKt.getOnlineServiceConfig());
        mLabelsView.setLayoutManager(new LinearLayoutManager(context));
        ServiceItemAdapter serviceItemAdapter = new ServiceItemAdapter(this, R.layout.item_service_label_layout, labels);
        mLabelsView.setAdapter(serviceItemAdapter);
    }


    @Override
    public void bindContentView() {

    }

}

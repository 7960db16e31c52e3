/*
 * Shows four poke effects in a four-column grid and sends one as a special-effects message to
 * chatId when tapped. The three-argument constructor builds the item list and adapter, and the
 * other two constructors chain to it. The view registers itself as the adapter's item click
 * listener.
 */
package com.cydario.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.base.constant.SessionTypeEnum;
import com.cydario.main.R;
import com.cydario.main.ui.skin.SkinStyle;

import java.util.ArrayList;
import java.util.List;

public class PokeEmoticonView extends RecyclerView implements OnItemClickListener {

    public EmojiGridAdapter adapter;
    /**
     * Starts empty, so setChatId must run before a tap; onItemClick creates and sends the message
     * to whatever chatId holds.
     */
    public String chatId = "";
    public PokeEmoticonView(@NonNull Context context) {
        this(context,null);
    }

    public PokeEmoticonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PokeEmoticonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (adapter == null){
            List<PokeItem> list = new ArrayList<>();
            list.add(new PokeItem("戳一戳","poke_ico1.gif"));
            list.add(new PokeItem("666","poke_ico2.gif"));
            list.add(new PokeItem("敲门","poke_ico3.gif"));
            list.add(new PokeItem("碎屏","poke_ico4.gif"));
            // Clicks on any poke cell come back to this view's onItemClick.
            adapter = new EmojiGridAdapter(R.layout.item_poke_layout,1,this,list);
            adapter.setOnItemClickListener(this);
            setLayoutManager(new GridLayoutManager(context, 4));
            setAdapter(adapter);
        }

        SkinStyle.INSTANCE.setChatMoreSkin(this, R.color.color_chat_bottom);
    }


    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The message body is the 1-based cell position as text, so tapping the third cell sends
        // "3".
        String playerName = String.valueOf((position+1));

        // Each tap builds a P2P special-effects message, marks it for the player animation and
        // sends it at once.
        ChatMessage message = MsgManager.Companion.getInstance().createMessage(chatId, SessionTypeEnum.P2P, MsgTypeEnum.specialEffects);
        message.setMessage(playerName);
        message.setPlayerAnim(true);
        message.sendMessage(chatId);

        List<ChatMessage> list = new ArrayList<>();
        list.add(message);
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}

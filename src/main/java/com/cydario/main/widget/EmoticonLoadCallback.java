/*
 * Receives the result of an emoticon request and fills EmoticonPickerView's caches and grid. Kind
 * 0 expects a list of GifEmojiModel groups: it caches each group's images under its group tag in
 * gifCache, builds one tab per group and shows the cached group for gifKey. Any other kind expects
 * a list of CusEmojiModel for one type: it adds reserved entries where needed, stores the list in
 * emojiCache under that type and shows it. The grid is replaced only while type still equals the
 * picker's selectedType, so a late answer for a type the user has left is cached but not shown.
 */
package com.cydario.main.widget;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.velretia.socket.http.RequestCallback;
import com.velretia.socket.model.SkinModel;
import com.velretia.socket.xmpp.ConfigOptions;
import com.cydario.commonlib.uikit.model.CusEmojiModel;
import com.cydario.commonlib.uikit.model.GifEmojiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmoticonLoadCallback implements RequestCallback {

    /**
     * Chooses which response shape bindEmojiList expects. The type field is the emoticon type the
     * request was made for.
     */
    public final int kind;

    public final EmoticonPickerView picker;
    public final int type;

    public EmoticonLoadCallback(EmoticonPickerView picker, int type, int kind) {
        this.kind = kind;
        this.picker = picker;
        this.type = type;
    }

    public final void bindEmojiList(List list) {
        List arrayList;
        int kind = this.kind;
        int type = this.type;
        EmoticonPickerView picker = this.picker;
        switch (kind) {
            case 0:
                // A null list skips both loops, yet the tab listener is still added and a group
                // already in the cache can still be shown.
                if (list != null) {
                    int i = 0;
                    while (i < list.size()) {
                        GifEmojiModel gifEmojiModel = (GifEmojiModel) list.get(i);
                        List<String> gifEmojis = gifEmojiModel.getGifEmojis();
                        ArrayList arrayList2 = new ArrayList();
                        for (int j = 0; j < gifEmojis.size(); j++) {

                            // Each image URL becomes a CusEmojiModel whose other arguments are
                            // empty strings, zeros or false.
                            arrayList2.add(new CusEmojiModel(0, "", gifEmojis.get(j), 0L, "", "", false));
                        }
                        picker.gifCache.put(gifEmojiModel.getGroupTag(), arrayList2);
                        i++;
                    }
                }
                SkinModel skin = ConfigOptions.INSTANCE.getSkin();
                for (int i = 0; list != null && i < list.size(); i++) {
                    GifEmojiModel gifEmojiModel2 = (GifEmojiModel) list.get(i);
                    TabLayout.Tab newTab = picker.tabLayout.newTab();
                    // Tags 2 to 5 get their own labels, and every other tag, including 1, gets the
                    // default label.
                    switch (gifEmojiModel2.getGroupTag()) {
                        case 2:
                            newTab.setText("最近");
                            break;
                        case 3:
                            newTab.setText("搞笑");
                            break;
                        case 4:
                            newTab.setText("斗图");
                            break;
                        case 5:
                            newTab.setText("打工人");
                            break;
                        default:
                            newTab.setText("热门");
                            break;
                    }
                    picker.tabLayout.addTab(newTab);
                }
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
                // the skin colour must be a valid colour string such as #FF3366.
                if (skin != null && !TextUtils.isEmpty(skin.getConversation().getMoreContent().getItemTextColor())) {
                    picker.tabLayout.setTabTextColors(Color.parseColor(skin.getConversation().getMoreContent().getItemTextColor()), Color.parseColor(skin.getConversation().getMoreContent().getItemTextColor()));
                    picker.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(skin.getConversation().getMoreContent().getItemTextColor()));
                }
                picker.tabLayout.addOnTabSelectedListener(new EmoticonTabSelectedListener(picker));
                // Collections.shuffle reorders the cached list in place, so the cache keeps the
                // new order and the adapter holds that same list object.
                if (type == picker.selectedType && picker.gifCache.containsKey(picker.gifKey)) {
                    arrayList = (List) picker.gifCache.get(picker.gifKey);
                    Collections.shuffle(arrayList);
                    picker.adapter.setNewInstance(arrayList);
                    return;
                }
                return;
            default:
                // Reserved entries go in front only for type 0 when picker.mode is not 1. For
                // example, items [a, b] with showGame set become ids [-1, 1, 2, a, b], and without
                // showGame they become [-1, a, b]. The list must be non-null and mutable here,
                // because add throws on null or on an unmodifiable list.
                if (type == 0 && picker.mode != 1) {
                    list.add(0, new CusEmojiModel(0, "-1", "", 0L, "", "", false));
                    if (picker.showGame) {
                        list.add(1, new CusEmojiModel(0, "1", "", 0L, "", "", false));
                        list.add(2, new CusEmojiModel(0, "2", "", 0L, "", "", false));
                    }
                }
                // Type 5 lists are shuffled before caching, so their stored order changes with
                // each load.
                if (type == 5) {
                    Collections.shuffle(list);
                }
                picker.emojiCache.put(type, list);
                if (type == picker.selectedType) {
                    arrayList = list;
                    picker.adapter.setNewInstance(arrayList);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailed(int i, String str) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // Both kinds take the same path. The value must be a List, or the cast throws
        // ClassCastException.
        int kind = this.kind;
        switch (kind) {
            case 0:
                bindEmojiList((List) obj);
                return;
            default:
                bindEmojiList((List) obj);
                return;
        }
    }
}

/*
 * Builds the sticker and emoji picker from three parts: a row of tab buttons in tabContainer, an
 * emoji panel run by EmoticonPanelHelper, and a four-column grid fed from per-type caches or a
 * network load. init reads the withSticker attribute and inflates the layout, and onFinishInflate
 * binds the views and the grid adapter. Callers then run setupButtons and setupPanel, or
 * showPicker, which first sets mode 2. A tab press reaches onButtonSelected, which updates the
 * checked state by child index. It then shows the emoji panel, opens the type list screen for
 * position -1, or shows a type page through showPage. mode, withSticker and selectedType steer
 * most branches.
 */
package com.cydario.main.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.velretia.socket.xmpp.ConfigOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.cydario.main.R;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.ResourceUtilsKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.uikit.http.NIMClient;
import com.cydario.commonlib.uikit.model.CusEmojiModel;
import com.cydario.commonlib.uikit.model.CusEmojiType;
import com.cydario.commonlib.widget.GridItemDecoration;
import com.cydario.main.ui.activity.p2p.EmoticonTypeListActivity;
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity;
import com.cydario.main.ui.skin.SkinStyle;
import com.cydario.main.widget.listener.IEmoticonCategoryChanged;
import com.cydario.main.widget.listener.IEmoticonSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 贴图表情选择控件
 */
public class EmoticonPickerView extends LinearLayout implements IEmoticonCategoryChanged {

    public RecyclerView emotRecycler;
    public RecyclerView gridRecycler;
    public LinearLayout shrinkLayout;
    public LinearLayout opLayout;

    public FrameLayout contentFrame;

    public TabLayout tabLayout;
    public LinearLayout tabContainer; // 切换控制panel
    public HorizontalScrollView tabScroll;
    public List<CusEmojiType> emoticonTypes; // 表情贴图分类

    public IEmoticonSelectedListener listener;

    // 贴图、表情面板
    public EmoticonPanelHelper stickerPanel;

    public boolean loaded = false;

    public boolean showEmoticonButton = true; // 是否显示表情按钮
    public boolean showGame = true; // 是否显示游戏

    public boolean withSticker = true; // 是否支持贴图

    public int category; // 当前类型

    public static final int TYPE_NONE = 0;

    // 读取属性并加载布局
    public final void init(Context context, AttributeSet attrs) {
        // 从自定义属性中读取是否支持贴图
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmoticonPickerView); // 读取属性
        // With no attrs, or without the attribute, the default true applies and stickers stay
        // supported.
        withSticker = ta.getBoolean(R.styleable.EmoticonPickerView_withSticker, true); // 是否支持贴图

        // 初始化布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.nim_emoji_layout, this);

        // With stickers off, the type list is fetched here at once. setupButtons later hides the
        // tab strip, and outside mode 1 setupPanel only builds the emoji panel.
        if (!withSticker){
            // 没贴图资源，直接显示表情
            emoticonTypes = UserExtKt.getEmoji(true);
            loaded = false;
        }
    }

    /**
     * showPage stores and looks up every type 5 gif list under this single key in gifCache.
     */
    public int gifKey = 1; // 贴图key
    public final HashMap<Object, List<CusEmojiModel>> emojiCache = new HashMap<>(); // emoji表情，key is int(emojiType)
    public final HashMap<Object, List<CusEmojiModel>> gifCache = new HashMap<>(); // gif表情，key is int(id)

    public boolean pendingShuffle = false;
    public int selectedType;

    /**
     * Field initializers run before any constructor body, so the grid adapter exists before init
     * inflates the layout and before onFinishInflate attaches it.
     */
    public final BaseQuickAdapter<CusEmojiModel, BaseViewHolder> adapter = new EmoticonAdapter(this, R.layout.item_cus_emot_layout);

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        contentFrame = (FrameLayout) findViewById(R.id.emotContent);
        shrinkLayout = (LinearLayout) findViewById(R.id.shrink);
        emotRecycler = (RecyclerView) findViewById(R.id.layoutEmot1);
        gridRecycler = (RecyclerView) findViewById(R.id.layoutEmot2);
        opLayout = (LinearLayout) findViewById(R.id.layoutOp);

        tabContainer = (LinearLayout) findViewById(R.id.emoj_tab_view);
        tabLayout = (TabLayout) findViewById(R.id.mTabLayout);
        tabScroll = (HorizontalScrollView) findViewById(R.id.emoj_tab_view_container);

        gridRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        int viewW = DensityExtKt.dip2px(62.0F);
        // The gap is the screen width less 32dp and four 62dp cells, split over the three gaps
        // between columns. For example, if dip2px gives 186 for 62 and 96 for 32 on a 1080-pixel
        // screen, the gap is (1080 - 96 - 744) / 3 = 80; integer division drops any remainder.
        int with = (DensityExtKt.getScreenWidth() - DensityExtKt.dip2px(32.0F) - viewW * 4) / 3;
        gridRecycler.addItemDecoration(new GridItemDecoration(DensityExtKt.dip2px(8.0F), with, ResourceUtilsKt.getKtxColor(com.cydario.baselib.R.color.transparent),false));
        gridRecycler.setAdapter(adapter);
        // The add cell ("-1") opens the sticker manager; the dice and stroke cells ("1", "2") send nothing, as the app
        // makes no game message; a sticker is forwarded only when a listener is set.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CusEmojiModel model = (CusEmojiModel) adapter.getData().get(position);
            if ("-1".equals(model.getId())) {
                getContext().startActivity(new Intent(getContext(), ManageEmoticonActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (listener != null && !"1".equals(model.getId()) && !"2".equals(model.getId())) {
                listener.onStickerSelected(String.valueOf(model.getEmojiType()), model.getImgUrl(), model.getWidth(), model.getHeight());
            }
        });
        // EmojiLongPressListener casts this picker back to EmoticonPickerView and reads its
        // adapter data for the popup.
        adapter.setOnItemLongClickListener(new EmojiLongPressListener(this));


        shrinkLayout.setOnClickListener(new EmoticonPickerClickListener(this,0));
    }

    public EmoticonPickerView(Context context) {
        super(context);
        // typeClickListener is final, so each constructor must assign it. The three constructors
        // pass codes 3, 4 and 1, so the code carried by the tab buttons depends on which
        // constructor built the view.
        typeClickListener = new EmoticonPickerClickListener(this,3);
        init(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeClickListener = new EmoticonPickerClickListener(this,4);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        typeClickListener = new EmoticonPickerClickListener(this,1);
        init(context, attrs);
    }

    /**
     * 选择结果回调
     *
     * @param listener
     */
    public void setListener(IEmoticonSelectedListener listener) {
        // A null listener is only logged, and any listener set earlier stays in place.
        if (listener != null) {
            this.listener = listener;

        } else {
            LogUtilBase.INSTANCE.i("listener is null", "sticker");
        }
    }

    public void setShowGame(boolean showGame){
        this.showGame = showGame;
    }

    /**
     * Only stores the flag, because init has already acted on the attribute value; the new value
     * matters only to later setupButtons and setupPanel calls.
     */
    public void setWithSticker(boolean withSticker){
        this.withSticker = withSticker;
    }

    public int mode = 0; // 显示模式：0、1、2

    /**
     * refreshTypeButtons numbers category buttons from this id, whatever ids the fixed buttons
     * before them used.
     */
    public int firstButtonId = 2;
    public final EmoticonPickerClickListener typeClickListener;


    /**
     * Clears and rebuilds the whole tab row on each call.
     */
    public final void setupButtons() {
        if (!withSticker){
            tabScroll.setVisibility(GONE);
            return;
        }
        tabContainer.removeAllViews();

        int index = 0;

        // Outside mode 1, the first button gets id 0 and tag -1 from createButton, and the
        // emoticon button then gets id 1 and tag 0. In mode 1 the emoticon button takes id 0, and
        // its tag is forced to 0 instead of -1.
        if (mode != 1) {
            CheckedImageButton button = createButton(index++, typeClickListener);
            button.setNormalImageId(R.mipmap.cus_chat_ico_emoji_nor);
            button.setCheckedImageId(R.mipmap.cus_chat_ico_emoji);
        }

        if (showEmoticonButton) { // 表情
            CheckedImageButton button = createButton(index++, typeClickListener);
            if (mode == 1) {
                button.setTag(0);
            }
            button.setNormalImageId(R.mipmap.cus_chat_ico_emoji_nor2);
            button.setCheckedImageId(R.mipmap.cus_chat_ico_emoji2);
        }

        // If getEmoji returns null, refreshTypeButtons returns early and adds neither category
        // buttons nor the mode 0 settings button.
        if (emoticonTypes != null) {
            refreshTypeButtons();
        } else {
            emoticonTypes = UserExtKt.getEmoji(true);
            loaded = false;
            refreshTypeButtons();
        }
    }

    /**
     * Type 5 goes to the gif request with callback code 0, and every other type goes to the
     * per-type request with code 1; the callback receives this picker and the type.
     */
    public final void loadEmoji(int cusEmojiType) {
        if (cusEmojiType == 5) {
            NIMClient.INSTANCE.getEmojiGif(new EmoticonLoadCallback(this,cusEmojiType,0));
        } else {
            NIMClient.INSTANCE.getEmoji(cusEmojiType, new EmoticonLoadCallback(this,cusEmojiType,1));
        }
    }

    /**
     * 刷新贴图、表情Buttons，这些Button按顺序放置于tabContainer中
     * first：sticker first buttons，有表情、收藏等button。id小于sticker buttons
     */
    public final void refreshTypeButtons() {
        if (emoticonTypes == null) {
            return;
        }

        // Example: with three types, the category buttons get ids 2, 3 and 4 and tags equal to
        // each type's emojiType, replacing the id - 1 tag that createButton set. In mode 0 a
        // settings button is then made with id 5 and tag 4, and its id is cleared to NO_ID.
        int id = firstButtonId;
        for (int i = 0; i < emoticonTypes.size(); i++) {
            CusEmojiType category = emoticonTypes.get(i);
            CheckedImageButton button = createButton(id++, typeClickListener);
            button.setTag(category.getEmojiType());
            button.setNormalImage(category.getImgUrl());
            button.setCheckedImage(category.getSelectImgUrl());
        }

        if (mode == 0) {
            CheckedImageButton button = createButton(id, typeClickListener);
            button.setNormalImageId(R.mipmap.emoticon_list_set);
            button.setCheckedImageId(R.mipmap.emoticon_list_set);
            button.setId(View.NO_ID); // Clear id
        }
    }

    /**
     * Each new button is appended to tabContainer at 44x32dp with tag id - 1 as the default, so
     * callers that need another tag overwrite it after the call.
     */
    public final CheckedImageButton createButton(int id, View.OnClickListener typeClickListener) {
        CheckedImageButton button = new CheckedImageButton(getContext());
        button.setNormalBkResId(R.drawable.nim_sticker_button_background_normal_layer_list);
        button.setId(id);
        button.setTag(id - 1);
        button.setOnClickListener(typeClickListener);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int width = DensityExtKt.dip2px(44);
        int height = DensityExtKt.dip2px(32);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        tabContainer.addView(button, params);
        return button;
    }

    // 根据选中的tab按钮切换页面
    public final void onButtonSelected(int position, Object tag) {
        // Checked state follows the child's position in tabContainer, not its view id, so position
        // -1 matches no child and unchecks them all.
        updateCheckedButtons(position);
        int id = position + 1;
        // Position 0 is the first tab. In mode 1 that tab is the emoticon button, so position 0
        // falls through to the category branch instead. The panel helper is created once, with the
        // listener and mode present at that moment.
        if (id == 1 && mode != 1) {
            // 表情贴图
            emotRecycler.setVisibility(View.VISIBLE);
            opLayout.setVisibility(View.VISIBLE);
            gridRecycler.setVisibility(View.GONE);
            tabLayout.setVisibility(GONE);
            if (stickerPanel == null){
                stickerPanel = new EmoticonPanelHelper(getContext(), listener, emotRecycler, opLayout,mode);
            }
        } else if (position == -1) {
            Intent intent = new Intent(getContext(), EmoticonTypeListActivity.class);
            getContext().startActivity(intent);
        } else {
            // tag是表情分类
            if (tag != null) {
                // A non-null tag must be an Integer for the cast to showPage's int. A null tag
                // changes only the checked button.
                gridRecycler.setVisibility(View.VISIBLE);
                opLayout.setVisibility(View.GONE);
                emotRecycler.setVisibility(View.GONE);
                showPage((Integer) tag);
            }
        }
    }

    public final void setupPanel() {
        ConfigOptions instance = ConfigOptions.INSTANCE;
        // Skin colors are applied only in mode 0, and only when a skin is configured.
        if (instance.getSkin() != null ) {
            if (mode == 0) {
                SkinStyle.INSTANCE.changeBackground(instance.getSkin().getConversation().getSendBubbleColor(), findViewById(R.id.line));
                SkinStyle.INSTANCE.changeBackground(instance.getSkin().getConversation().getSendBubbleColor(), findViewById(R.id.tvEnter));
                SkinStyle.INSTANCE.setChatMoreSkin(findViewById(R.id.emojiLayoutMore), R.color.color_chat_bottom);
            }
        }

        // The observer is bound to the hosting activity's lifecycle, so getContext() must be an
        // AppCompatActivity here or the cast throws ClassCastException.
        if (mode == 0){
            LiveEventBus.get("UPDATE_EMOJI_EVENT", String.class)
                    .observe( ((AppCompatActivity) getContext()), new EmoticonPickerObserver(this));
        }

        if (listener == null) {
            LogUtilBase.INSTANCE.i("show picker view when listener is null");

        }

        // There are three starting states. Without stickers and outside mode 1, only the emoji
        // panel is built. Mode 1 selects position 0 with tag 0, which shows the type 0 page and
        // its empty view. Any other case selects position 0 with a null tag, which takes the emoji
        // panel branch.
        if (!withSticker && mode != 1){ // 不支持贴图走这（表情）
            if (stickerPanel == null){
                stickerPanel = new EmoticonPanelHelper(getContext(), listener, emotRecycler, opLayout,mode);
            }

        } else if (mode == 1) {
            onButtonSelected(0, 0);
        } else {
            onButtonSelected(0, null);
        }
    }

    public final void showPicker(IEmoticonSelectedListener selectedListener) {
        setListener(selectedListener);
        // mode must be 2 before setupButtons and setupPanel, since both branch on it. In mode 2 no
        // settings button is added, and when stickers are on the first page is the emoji panel.
        mode = 2;
        setupButtons();
        loaded = true; // 不要再次加载了
        findViewById(R.id.topLayout).setVisibility(GONE);
        setupPanel();
    }

    @Override
    public final void onCategoryChanged(int position) {
        // category starts at 0, so a first call with position 0 changes nothing.
        if (category == position) {
            return;
        }
        category = position;
        updateCheckedButtons(position);
    }

    public final void updateCheckedButtons(int id) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            // A button wrapped in a FrameLayout is reached through its first child. Other child
            // types are skipped but still count toward the index.
            if (child instanceof FrameLayout) {
                child = ((FrameLayout) child).getChildAt(0);
            }
            if (child != null && child instanceof CheckedImageButton) {
                CheckedImageButton button = (CheckedImageButton) child;
                // Only buttons whose state differs from the target are toggled.
                if (button.isChecked() && i != id){
                    button.setChecked(false);
                }else if (!button.isChecked() && i==id){
                    button.setChecked(true);
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void showPage(int type) {
        selectedType = type;
        // Type 0 shows the empty collection layout, whose clicks go to EmoticonPickerClickListener
        // code 2. Type 0 still goes through the non-gif branch below and is looked up or loaded
        // like any other type.
        if (type == TYPE_NONE) {
            adapter.setEmptyView(R.layout.empty_emot_collct_layout);
            adapter.getEmptyLayout().setOnClickListener(new EmoticonPickerClickListener(EmoticonPickerView.this,2));
        } else {
            adapter.removeEmptyView();
        }

        if (selectedType == 5) { // 表情gif
            tabLayout.setVisibility(VISIBLE);
            // The cached gif list is copied before shuffling, so each visit gets a fresh random
            // order while the cached order stays as loaded.
            if (gifCache.containsKey(gifKey)) {
                List<CusEmojiModel> list = new ArrayList<>(gifCache.get(gifKey));
                Collections.shuffle(list);
                adapter.setNewInstance(list);
            } else { // 首次加载表情
                loadEmoji(type);
            }
        } else { // 表情贴图
            // Non-gif pages hand the cached list itself to the adapter, in stored order.
            if (emojiCache.containsKey(selectedType)) {
                tabLayout.setVisibility(GONE);
                adapter.setNewInstance(emojiCache.get(selectedType));
            } else { // 首次加载表情
                tabLayout.setVisibility(GONE);
                loadEmoji(type);
            }
        }
    }


    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE){
            // When the view becomes visible with type 5 selected, a shuffled copy of the
            // emojiCache entry for 5, if there is one, replaces the grid data before the
            // visibility change.
            if (selectedType == 5) { // 表情gif用随机排序
                if (emojiCache.containsKey(selectedType)) {
                    List<CusEmojiModel> list = new ArrayList<>(emojiCache.get(selectedType));
                    Collections.shuffle(list);
                    adapter.setNewInstance(list);
                }
            }
        }
        super.setVisibility(visibility);
    }
}

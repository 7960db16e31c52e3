/*
 * Runs a chat screen's message list. It keeps an in-memory list of messages that is handed to a
 * MsgAdapter on a RecyclerView, and it fills that list in pages from the local ChatMessageDao
 * through the inner MessageLoader. It also merges messages that arrive through ListenerManager
 * callbacks and LiveEventBus events. New batches are posted to the main looper, filtered to this
 * session, de-duplicated by uuid and sorted by time; in one-to-one chats each accepted message
 * that is not burning gets a read receipt. Selection mode lets the user forward, merge-forward,
 * save or delete checked messages, and MessageActionListener builds the long-press menu for single
 * messages. Construction runs init, which builds views and the adapter before registering
 * listeners, and onDestroy removes the chat listener and stops the burn timer.
 */
package app.chat.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgDirectionEnum;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.base.constant.QueryDirectionEnum;
import com.cydario.baselib.base.constant.SessionTypeEnum;
import com.cydario.baselib.other.CommonExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.helper.ext.file.FileUtilsKt;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.commonlib.tri.loader.ZMImageLoader;
import com.cydario.commonlib.uikit.UIKitImpl;
import com.cydario.commonlib.uikit.attachment.FileAttachment;
import com.cydario.commonlib.uikit.attachment.ImageAttachment;
import com.cydario.commonlib.uikit.event.ChatMessageListener;
import com.cydario.commonlib.widget.dialog.CustomDialogKt;
import com.cydario.main.R;
import com.cydario.main.adapter.MsgAdapter;
import com.cydario.main.model.Container;
import com.cydario.main.ui.activity.friend.ForwardActivity;
import com.cydario.main.ui.view.DeleteMsgDialog;
import com.cydario.main.ui.view.ForwardTypeDialog;
import com.cydario.main.ui.view.MsgLongPopupView;
import com.cydario.main.ui.viewmodel.chat.MessageViewModel;
import com.cydario.main.widget.recyclerview.adapter.BaseFetchLoadAdapter;
import com.cydario.main.widget.recyclerview.listener.OnItemClickListener;

import com.luck.picture.lib.basic.PictureSelector;
import com.lxj.xpopup.XPopup;
import app.im.base.util.DownloadManager;
import app.im.base.util.TimeUtils;
import app.im.main.util.MessageUtils;
import app.im.main.widget.dialog.LoadingDialog;
import app.im.main.chat.list.holder.ItemViewHolder;
import app.im.main.chat.list.loadmore.LoadMoreView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

import socket.db.dao.ChatMessageDao;
import socket.db.dao.UserDao;
import socket.db.model.ChatMessage;
import socket.xmpp.ListenerManager;
import socket.xmpp.MessageBuilder;

public class ChatMessageController implements ChatMessageListener {
    /**
     * Orders by ascending getTime. Only the sign of the long difference is returned, so a large
     * gap cannot overflow the way an int cast could. Example: times 1000 and 3000 give d = -2000,
     * so the result is -1.
     */
    public static Comparator<IMMessage> messageTimeComparator = new Comparator<IMMessage>() {
        @Override
        public int compare(IMMessage message, IMMessage message2) {
            long d = message.getTime() - message2.getTime();
            return d == 0 ? 0 : ((d < 0) ? -1 : 1);
        }
    };
    public Container container;
    public MsgAdapter adapter;
    public RecyclerView messageList;
    /**
     * The page of messages on screen, created in initViews and passed to the MsgAdapter
     * constructor. Uuid lookups, selection, read receipts and the burn timer all read this list.
     */
    public List<IMMessage> messages;
    /**
     * Supplied only by the search constructor; when fromSearch is set, MessageLoader shows these
     * directly instead of querying the database.
     */
    public List<IMMessage> initialMessages;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set after a query only in team sessions that are not anchored, to the time of the last
     * message in the fetched page.
     */
    public long lastQueryTime;
    /**
     * When true, onNewMessage drops incoming batches. Together with fromHistory it also makes
     * isInteractive return false.
     */
    public boolean readOnly;
    /**
     * Guards startQuery against starting a second local query while one is pending. The loader
     * constructor sets it after its first startQuery, and queryLocalMessages clears it once
     * results are handled.
     */
    public boolean loadingHistory;
    public boolean fromHistory;
    public final MessageViewModel viewModel;
    /**
     * Added as an item touch listener in initViews; a plain tap on a row collapses the input
     * panel.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemChildClick(ItemViewHolder holder, View view, int position) {
            if (!isInteractive()) {
                return;
            }
        }

        @Override
        public void onItemClick(ItemViewHolder holder, View view, int position) {
            viewModel.getInputPanel().collapse(true);
        }

        @Override
        public void onItemLongClick(ItemViewHolder holder, View view, int position) {
        }
    };
    /**
     * Filled only while burnAfterRead is on, both by onNewMessage and by addIncomingMessage;
     * onDestroy deletes each cached message from the database.
     */
    public List<IMMessage> cachedMessages = new ArrayList<>();// 阅后即焚的消息缓存
    public ImageView backgroundView;
    public View rootView;
    public boolean fromSearch;
    /**
     * Told about every selection-mode change. setSelectionMode calls it without a null check, so
     * setCallback must run before selection mode is toggled.
     */
    public SelectionCallback callback;
    public boolean burnAfterRead = false;
    /**
     * Created by startBurnTimer. Its task runs on the Timer's own thread, which is why deletions
     * are posted to mainHandler.
     */
    public Timer burnTimer;

    /**
     * Opens at an anchor message; fromHistory is passed on to MessageLoader as its anchored flag.
     */
    public ChatMessageController(Container container, View rootView, IMMessage anchor, boolean readOnly, boolean fromHistory) {
        this.container = container;
        this.rootView = rootView;

        this.readOnly = readOnly;
        this.fromHistory = fromHistory;
        viewModel = container.getViewModel();
        init(anchor);
    }

    /**
     * The fields are set before init(null) so that the MessageLoader built inside init already
     * sees fromSearch and initialMessages and renders them without a query.
     */
    public ChatMessageController(Container container, View rootView, boolean readOnly, boolean fromHistory, boolean fromSearch, List<IMMessage> initialMessages) {
        this.container = container;
        this.rootView = rootView;

        this.readOnly = readOnly;
        this.fromHistory = fromHistory;
        viewModel = container.getViewModel();
        this.fromSearch = fromSearch;
        this.initialMessages = initialMessages;
        init(null);
    }

    /**
     * Shows ForwardTypeDialog from the bottom of the screen and passes this controller to the
     * dialog.
     */
    private void showForwardTypePopup(View view) {
        XPopup.Builder builder = new XPopup.Builder(container.getActivity());
        builder.popupPosition(PopupPosition.Bottom);
        BasePopupView popupView = new ForwardTypeDialog(container.getActivity(), this);
        builder.asCustom(popupView);
        popupView.show();
    }

    private void onSaveClick(View view) {
        downloadCheckedMedia();
    }

    /**
     * getCheckedMessages already toasts when nothing is checked, so an empty selection just
     * returns here.
     */
    private void onDeleteClick(View view) {
        ArrayList<ChatMessage> checkedItems = getCheckedMessages();
        if (checkedItems.isEmpty()) {
            return;
        }
        // Because && binds tighter than ||, the test reads (team and role 1 or 2) or not a team.
        // Those cases get DeleteMsgDialog; other team members delete the checked messages
        // directly.
        if (viewModel.isTeam() && (viewModel.getTeam().getRole() == 1 || viewModel.getTeam().getRole() == 2) || !viewModel.isTeam()) {
            XPopup.Builder builder = new XPopup.Builder(container.getActivity());
            builder.popupPosition(PopupPosition.Bottom);
            BasePopupView popupView = new DeleteMsgDialog(container, this, checkedItems);
            builder.asCustom(popupView);
            popupView.show();
        } else {
            deleteCheckedMessages();
        }
    }

    // incoming messages
    private void handleNewMessages(List<IMMessage> items) {
        // Taken before anything is added, so the scroll decision reflects where the user was
        // before the list grew.
        boolean needScrollToBottom = isAtBottom();
        if (items.size() == 0) {
            return;
        }

        boolean add = false;
        List<IMMessage> addedListItems = new ArrayList<>(items.size());
        for (IMMessage message : items) {
            // With checkUuid true, messages already in the list by uuid and messages for other
            // sessions are skipped.
            if (isMessageForSession(message, true)) {
                messages.add(message);
                addedListItems.add(message);
                // One-to-one chats only: each accepted message that is not burning gets a read
                // receipt right away.
                if (container.getSessionType() == SessionTypeEnum.P2P && !message.isBurning()) {
                    MessageBuilder.Companion.with().sendReadMessage((ChatMessage) message, MsgStatusEnum.read);
                }
                add = true;
            }
        }

        // refresh ui
        if (add) {
            // Sorting by time places late-arriving messages at their correct position.
            sortMessages(messages);
        }

        // A full refresh happens only while the list is idle, or when the first item is
        // withdrawDouble. Otherwise it waits for the scroll listener, which refreshes the whole
        // list when scrolling stops.
        if (add && (messageList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || items.get(0).getMsgType() == MsgTypeEnum.withdrawDouble)) {
            adapter.notifyDataSetChanged();
        }
        // Runs even when no message was accepted; addedListItems is then empty.
        adapter.updateItems(addedListItems, false, true);

        // Only the last item decides. checkUuid is false because that message was just added, and
        // a uuid check would reject it.
        if (isMessageForSession(items.get(items.size() - 1), false)) {
            // A user already at the bottom follows new messages; otherwise the new-message tip is
            // shown.
            if (needScrollToBottom) {
                scrollToBottom();
            } else {
                if (container.getDataBind() != null) {
                    container.getDataBind().newMessageTip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Any update event leads to a full refresh, posted to the main looper.
     */
    private void onMessageUpdated(ChatMessage message) {
        refreshLater();
    }

    /**
     * Clear events for other sessions are ignored. An empty extendStr clears the whole page;
     * otherwise it is read as comma-separated uuids, so "a,b" deletes a and b. An unknown uuid
     * yields null, which deleteMessage ignores.
     */
    private void onMessagesCleared(ChatMessage message) {
        if (!container.getAccount().equals(message.getSessionId())) {
            return;
        }
        if (TextUtils.isEmpty(message.getExtendStr())) {
            messages.clear();
            adapter.notifyDataSetChanged();
            // ensure the load-more and empty view work as expected
            adapter.fetchMoreComplete(null, true);
        } else {
            String[] uuids = message.getExtendStr().split(",");
            for (int i = 0; i < uuids.length; i++) {
                String uuid = uuids[i];
                deleteMessage(findMessageByUuid(uuid), true);
            }
        }
    }

    /**
     * Linear scan by uuid that returns -1 when absent. TextUtils.equals treats two nulls as equal.
     */
    public final int indexOfUuid(String uuid) {
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(messages.get(i).getUuid(), uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as indexOfUuid but returns the message itself, or null when no uuid matches.
     */
    public final IMMessage findMessageByUuid(String uuid) {
        for (int i = 0; i < messages.size(); i++) {
            IMMessage message = messages.get(i);
            if (TextUtils.equals(message.getUuid(), uuid)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Views and the adapter are built before listeners are registered, so callbacks find messages
     * and adapter already created.
     */
    public final void init(IMMessage anchor) {
        initViews(anchor);
        registerListeners();
    }

    /**
     * Each call makes a fresh loader whose constructor starts the first load at once, before it is
     * set as the adapter's fetch-load callback.
     */
    public final void loadMessages(IMMessage anchor) {
        // loads around the anchor when fromHistory is set
        MessageLoader loader = new MessageLoader(anchor, fromHistory);
        adapter.setFetchLoadCallback(loader);
    }

    public final void initViews(IMMessage anchor) {
        backgroundView = rootView.findViewById(R.id.message_activity_background);
        messageList = rootView.findViewById(R.id.messageListView);
        messageList.setLayoutManager(new LinearLayoutManager(container.getActivity()));
        messageList.requestDisallowInterceptTouchEvent(true);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling asks the view model to collapse the input panel.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.shouldCollapseInputPanel();
                } else {
                    // On idle, any refresh held back during scrolling happens here. Reaching the
                    // bottom hides the new-message tip; reaching the top hides the unread tip.
                    if (container.getDataBind() != null) {
                        adapter.notifyDataSetChanged();
                        if (!messageList.canScrollVertically(1)) {
                            container.getDataBind().newMessageTip.setVisibility(View.GONE);
                        } else if (!messageList.canScrollVertically(-1)) {
                            container.getDataBind().unreadTip.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // disable over scroll
        messageList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // adapter
        messages = new ArrayList<>();
        // The adapter is built over the same list object that this controller mutates.
        adapter = new MsgAdapter(messageList, messages, container);
        adapter.setFetchMoreView(new LoadMoreView());
        adapter.setLoadMoreView(new LoadMoreView());
        adapter.setEventListener(new MessageActionListener());
        // Loading starts before the adapter is attached to the RecyclerView; the first page may
        // therefore reach the adapter before layout.
        loadMessages(anchor);

        messageList.setAdapter(adapter);
        messageList.addOnItemTouchListener(itemClickListener);

        // The data binding may be absent; the selection-bar buttons are wired only when it exists.
        if (container.getDataBind() != null) {
            container.getDataBind().forwardButton.setOnClickListener(this::showForwardTypePopup);
            container.getDataBind().saveButton.setOnClickListener(this::onSaveClick);
            container.getDataBind().deleteButton.setOnClickListener(this::onDeleteClick);
        }
    }

    /**
     * True when the last fully visible row is at or past the adapter's last data row. The cast
     * relies on the LinearLayoutManager set in initViews.
     */
    public final boolean isAtBottom() {
        return ((LinearLayoutManager) messageList.getLayoutManager()).findLastCompletelyVisibleItemPosition() >= adapter.getBottomDataPosition();
    }

    /**
     * Whether the message belongs to this session; with checkUuid, a message
     * whose uuid is already in the list is rejected.
     */
    public final boolean isMessageForSession(IMMessage message, boolean checkUuid) {
        // The duplicate test compares each list entry's uuid with the message's uuid.
        if (checkUuid) {
            for (IMMessage messages : messages) {
                if (messages.getUuid().equals(message.getUuid())) {
                    return false;
                }
            }
        }
        // A message belongs here when its session type equals the container's and its session id
        // equals the container's account.
        return message != null && message.getSessionType() == container.getSessionType() && message.getSessionId() != null
                && message.getSessionId().equals(container.getAccount());
    }

    public boolean isInteractive() {
        return !readOnly && !fromHistory;
    }

    /**
     * true sets every message's checked flag to false, which shows unchecked boxes; false sets it
     * to null, which the isChecked() != null tests elsewhere treat as unselectable. The callback
     * and a full refresh follow.
     */
    public void setSelectionMode(boolean checkable) {
        int count = messages.size();
        for (int i = 0; i < count; i++) {
            messages.get(i).setChecked(checkable ? false : null);
        }
        callback.onSelection(checkable);
        adapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // For request code 188, the picked media list is read from the result; only its first
            // item is used.
            if (requestCode == 188) {

                // 获取图片
                List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                String path;
                // On Android 10 and later the sandbox path is used when it is non-empty;
                // otherwise the original path is used. Only the first picked item is uploaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !result.get(0).getSandboxPath().isEmpty()) {
                    path = result.get(0).getSandboxPath();
                } else {
                    path = result.get(0).getPath();
                }

                // The chosen path goes to the view model for upload.
                viewModel.uploadImg(path);
            }
        }
    }

    /**
     * Removes the chat listener and stops the burn timer. If burn-after-read is on, the cached
     * messages are deleted from the database for the current user; the loop returns at the first
     * null entry.
     */
    public void onDestroy() {
        ListenerManager.Companion.getInstance().removeChatMessageListener(this);
        cancelBurnTimer();
        if (burnAfterRead) {
            for (IMMessage message : cachedMessages) {
                if (message == null) {
                    return;
                } else {
                    // 删除阅后即焚的消息
                    ChatMessageDao.getInstance().deleteSingleChatMessage(UserExtKt.getUserId(),
                            message.getSessionId(), message.getUuid());
                }
            }
        }
    }

    public void postNewMessages(List<IMMessage> addedListItems) {
        // handleNewMessages runs on the main looper after 10 ms because it changes the adapter and
        // views.
        mainHandler.postDelayed(() -> handleNewMessages(addedListItems), 10);
    }

    public void updateMessage(IMMessage message) {
        // Only messages already on this page are updated; others fall out through the bounds
        // check.
        int index = indexOfUuid(message.getUuid());
        if (index < 0 || index >= messages.size()) {
            // message not on this page
            return;
        }

        // Outside team sessions, a burning message that becomes read is deleted from the database
        // and the list instead of being redrawn.
        if (message.getStatus() == MsgStatusEnum.read && message.isBurning() &&
                container.getSessionType() != SessionTypeEnum.Team) {
            deleteMessage(message, true);
            return;
        }

        // replace in memory
        messages.set(index, message);

        // The adapter receives a one-element list for its own bookkeeping, and the row is then
        // redrawn through refreshItemAt.
        List<IMMessage> single = new ArrayList<>(1);
        single.add(message);

        adapter.updateItems(single, false, true);

        refreshItemAt(index);
    }

    public void addIncomingMessage(IMMessage message) {
        // Messages for other sessions and null are ignored.
        if (message == null || !container.getAccount().equals(message.getSessionId())) {
            return;
        }
        // contains uses equals, so a message already on the page is handled as an update.
        if (messages.contains(message)) {
            updateMessage(message);
            return;
        }
        if (burnAfterRead) {
            cachedMessages.add(message);
        }
        List<IMMessage> single = new ArrayList<>(1);
        single.add(message);
        // A new message is given to updateItems, appended to the adapter data, and the list
        // scrolls to it.
        adapter.updateItems(single, false, true);
        adapter.appendData(message);
        scrollToBottom();
    }

    public void showLoadingDialog() {
        LoadingDialog.create(container.getActivity()).show();
    }

    public void refreshLater() {
        // Posting defers the refresh to the main looper, so callers on any thread can use it.
        mainHandler.post(this::refreshAdapter);
    }

    public final void refreshItemAt(final int index) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A negative index posts no redraw.
                if (index < 0) {
                    return;
                }
                adapter.notifyDataItemChanged(index);
            }
        });
    }

    /**
     * Deletion runs in three steps: the database row for the current user, then the adapter item,
     * then the view model's removal request by uuid. A null message does nothing.
     */
    public final void deleteMessage(final IMMessage message, boolean needRefresh) {
        if (message == null) {
            return;
        }

        ChatMessageDao.getInstance().deleteSingleChatMessage(UserExtKt.getUserId(), message.getSessionId(), message.getUuid());
        IMMessage nextMessage = null;
        for (IMMessage messages : messages) {
            if (messages.getUuid().equals(message.getUuid()) && nextMessage != null) {
                break;
            }
        }
        adapter.deleteItem(message, needRefresh);
        removeMessageById(message.getUuid());
    }

    public final void copyToClipboard(String content) {
        // Copies under the fixed label "Label" and confirms with a short toast.
        CommonExtKt.copyToClipboard(container.getActivity(), content, "Label");
        ToastExtKt.toast(container.getActivity(), container.getActivity().getString(R.string.copy_succ), Toast.LENGTH_SHORT);
    }

    public final void registerListeners() {
        // The ListenerManager listener is removed in onDestroy. The two LiveEventBus observers are
        // bound to the activity's lifecycle, so the bus stops them with it.
        ListenerManager.Companion.getInstance().addChatMessageListener(this);

        LiveEventBus.get("chat_update_msg_dispatch", ChatMessage.class).observe(container.getActivity(), this::onMessageUpdated);
        LiveEventBus.get("chat_clear_message_dispatch", ChatMessage.class).observe(container.getActivity(), this::onMessagesCleared);
    }


    /**
     * Swaps the container, empties the adapter and starts a new loader. viewModel is final and
     * keeps the one taken at construction.
     */
    public void rebind(Container container, IMMessage anchor) {
        this.container = container;
        if (adapter != null) {
            adapter.clearData();
        }
        loadMessages(anchor);
    }

    public void scrollToBottomDelayed() {
        // A 200 ms delay lets the list lay out its items before scrolling.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToBottom();
            }
        }, 2 * 100);

    }

    /**
     * Scrolls to the first unread row counted back from the bottom. Example: bottom position 50
     * and 5 unread go to position 45; 60 unread with bottom 50 go to the top. The unread count is
     * then reset.
     */
    public void scrollToUnread(final int unreadCount) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int bottomDataPosition = adapter.getBottomDataPosition();
                if (bottomDataPosition < unreadCount) {
                    messageList.scrollToPosition(0);
                } else {
                    messageList.scrollToPosition(bottomDataPosition - unreadCount);
                }
                viewModel.setUnReadCount(0);
            }
        }, 2 * 100);
    }

    /**
     * Hides the new-message tip and jumps to the adapter's last data position.
     */
    public final void scrollToBottom() {
        if (container.getDataBind() != null) {
            container.getDataBind().newMessageTip.setVisibility(View.GONE);
        }
        messageList.scrollToPosition(adapter.getBottomDataPosition());
    }


    /**
     * Runs only after the first query, only outside team sessions, and only when an account is
     * known.
     */
    public void sendReadReceipts(boolean isFirstQuery) {
        if (container.getAccount() == null) {
            return;
        }
        if (container.getSessionType() == SessionTypeEnum.Team) {
            return;
        }
        if (isFirstQuery && messages.size() > 0) {

            // Walks from newest to oldest. A receipt goes to each incoming message that is not yet
            // read, not audio, and accepted by isReadableIncoming.
            for (int i = messages.size() - 1; i >= 0; --i) {
                IMMessage message = messages.get(i);
                if (isReadableIncoming(messages.get(i))) {
                    if (message.getStatus() != MsgStatusEnum.read
                            && message.getDirect() == MsgDirectionEnum.In
                            && message.getMsgType() != MsgTypeEnum.audio) {
                        MessageBuilder.Companion.with().sendReadMessage((ChatMessage) message, MsgStatusEnum.read);
                    }
                }
            }
        }
    }

    /**
     * Incoming messages qualify unless their type is one of the notice or group-event types listed
     * here.
     */
    public final boolean isReadableIncoming(IMMessage message) {
        return (message != null) &&
                (message.getDirect() == MsgDirectionEnum.In) &&
                message.getMsgType() != MsgTypeEnum.chatNotice && // 无需发送已读的消息
                message.getMsgType() != MsgTypeEnum.groupInfoSet &&
                message.getMsgType() != MsgTypeEnum.groupKick &&
                message.getMsgType() != MsgTypeEnum.shotScreen &&
                message.getMsgType() != MsgTypeEnum.SetTeamMeager &&
                message.getMsgType() != MsgTypeEnum.groupNotice;
    }

    public void setBackground(String darkThemeImageUrl) {
        // With no image URL, any image is cleared and the plain chat colour is shown; otherwise
        // the image loads with a drawable fallback on error.
        if (darkThemeImageUrl == null || darkThemeImageUrl.isEmpty()) {
            backgroundView.setImageDrawable(null);
            backgroundView.setBackgroundColor(ContextCompat.getColor(container.getActivity(), R.color.color_chat_bg));
        } else {
            new ZMImageLoader.Builder().into(backgroundView).load(darkThemeImageUrl).addErrorResId(R.drawable.color_chat_bg).build();
        }
    }

    public void setCallback(SelectionCallback back) {
        this.callback = back;
    }

    /**
     * Sorts in place by messageTimeComparator; an empty list is left untouched.
     */
    public final void sortMessages(List<IMMessage> list) {
        if (list.size() == 0) {
            return;
        }
        Collections.sort(list, messageTimeComparator);
    }


    public final void startBurnTimer(int expire) {
        // Any running timer is cancelled first, so only one burn timer exists at a time.
        if (burnTimer != null) {
            burnTimer.cancel();
            burnTimer = null;
        }
        burnTimer = new Timer();

        TimerTask burnTask = new TimerTask() {
            @Override
            public void run() {
                long now = UserExtKt.currentTimeMillis();
                // The task iterates a copy of the page. Removing an entry from the copy does not
                // touch messages, and the real deletion is posted to the main looper.
                List<IMMessage> copies = new ArrayList<>();
                copies.addAll(messages);
                Iterator<IMMessage> iterator = copies.iterator();
                while (iterator.hasNext()) {
                    IMMessage message = iterator.next();
                    // Messages that are not burning and whose age has reached expire are deleted.
                    // Example: with expire 10000, a message 12000 old is removed and one 8000 old
                    // waits for a later run.
                    if (!message.isBurning() && now - message.getTime() >= expire) {
                        iterator.remove();
                        mainHandler.post(() -> deleteBurnedMessage(message));
                    }
                }
            }

            private void deleteBurnedMessage(IMMessage message) {
                deleteMessage(message, true);
            }
        };
        // First run after expire milliseconds, then every 5 seconds.
        burnTimer.schedule(burnTask, expire, 5 * 1000);
    }

    @Override
    public void onMessageSendStateChange(IMMessage message) {

        // A send-state change is applied like any other update, by uuid.
        updateMessage(message);
    }

    @Override
    public boolean onNewMessage(@NotNull List<ChatMessage> messages) {
        // Read-only screens ignore new messages. The method returns true in both branches.
        if (!readOnly) {
            if (burnAfterRead) {
                // Cached before conversion, so onDestroy later deletes them too.
                cachedMessages.addAll(messages);
            }
            postNewMessages(MessageUtils.toIMMessages(messages));
            return true;
        }
        return true;
    }

    /**
     * A period of 1 turns burning on without a timer. A period above 1 is taken as seconds: 30
     * starts the timer with 30000 ms. Any smaller value cancels the timer and turns burning off.
     */
    public void setBurnAfterRead(Integer period) {
        if (period == 1) {//立即阅后即焚
            burnAfterRead = true;
        } else if (period > 1) {
            burnAfterRead = true;
            startBurnTimer(period * 1000);
        } else {//关闭阅后即焚
            cancelBurnTimer();
            burnAfterRead = false;
        }
    }

    /**
     * 下载选中的消息中的所有图片或视频
     */
    public final void downloadCheckedMedia() {

        // Only messages whose checked flag is non-null and true are collected.
        ArrayList<ChatMessage> checkedItems = new ArrayList<>();
        for (IMMessage messages : messages) {
            if (messages.isChecked() != null && messages.isChecked()) {
                checkedItems.add((ChatMessage) messages);
            }
        }
        boolean isPass = true;
        // A single checked message that is not an image or a video fails the whole selection.
        for (ChatMessage checkedItem : checkedItems) {
            if (checkedItem.getMsgType() == MsgTypeEnum.image || checkedItem.getMsgType() == MsgTypeEnum.video) {

            } else {
                isPass = false;
            }
        }
        // Three outcomes: nothing checked gives a toast and leaves selection mode; a non-media
        // item gives a dialog and returns while still in selection mode; otherwise downloads start
        // and selection mode ends.
        if (checkedItems.isEmpty()) {
            ToastExtKt.toast(container.getActivity(), "您还没有选择任何消息", Toast.LENGTH_SHORT);
        } else if (!isPass) {
            CustomDialogKt.showMessageDialog(container.getActivity(), "只可保存图片及视频到系统相册", "我知道了", false, null, true);
            return;
        } else {
            ToastExtKt.toast(container.getActivity(), "正在下载...", Toast.LENGTH_LONG);
            for (int i = 0; i < checkedItems.size(); i++) {
                // next is the item's 1-based position, captured per iteration, so each success
                // toast shows that item's position rather than a count of finished downloads.
                int next = i + 1;
                FileAttachment attachment = (FileAttachment) checkedItems.get(i).getAttachment();
                String url = attachment.getUrl();
                // Files go to a folder named after the package plus "/Image" under external
                // storage.
                File folder = new File(Environment.getExternalStorageDirectory(), container.getActivity().getPackageName() + "/Image");

                DownloadManager.getInstance().download(url, folder.getPath(), new DownloadManager.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(String dir) {
                        Log.i("视频下载", "成功");
                        ToastExtKt.toast(container.getActivity(), "已保存成功" + next + "个文件", Toast.LENGTH_SHORT);
                        File file = new File(dir);
                        // After a download succeeds, the media store is told about the new file so
                        // it shows up in the gallery.
                        FileUtilsKt.sendBroadcastMediaStore(container.getActivity(), dir, file.getName());
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                        Log.e("视频下载", "失败");
                    }
                });


            }
        }
        //退出多选模式
        setSelectionMode(false);
    }

    /**
     * Safe to call when no timer is running; cancel also stops any future runs of the task.
     */
    public final void cancelBurnTimer() {
        if (burnTimer != null) {
            burnTimer.cancel();
            burnTimer = null;
        }
    }

    private void onReplyClick(IMMessage item) {
        // Hands the message to the input panel as the one being replied to.
        viewModel.getInputPanel().setReplyMessage(item);
    }

    private void onMultiSelectClick() {
        setSelectionMode(true);
    }

    /**
     * 获取选择项
     */
    public final ArrayList<ChatMessage> getCheckedMessages() {
        // Collects checked messages in page order. An empty result shows a toast, so callers only
        // need to check isEmpty.
        ArrayList<ChatMessage> checkedItems = new ArrayList<>();
        for (IMMessage messages : messages) {
            if (messages.isChecked() != null && messages.isChecked()) {
                checkedItems.add((ChatMessage) messages);
            }
        }
        if (checkedItems.isEmpty()) {
            ToastExtKt.toast(container.getActivity(), "您还没有选择任何消息", Toast.LENGTH_SHORT);
        }
        return checkedItems;
    }

    public void deleteCheckedMessages() {
        // Checked messages whose uuid is no longer on the page are skipped. Each remaining one is
        // deleted from the database, and its uuid is joined with a comma.
        List<IMMessage> checkedItems = MessageUtils.toIMMessages(getCheckedMessages());
        if (!checkedItems.isEmpty()) {
            List<IMMessage> removedItems = new ArrayList<>();
            Set<String> uuids = MessageUtils.getUuids(messages);
            StringBuffer removedIds = new StringBuffer();
            for (IMMessage message : checkedItems) {
                if (!uuids.contains(message.getUuid())) {
                    continue;
                }
                removedItems.add(message);
                removedIds.append(message.getUuid() + ",");
                ChatMessageDao.getInstance().deleteSingleChatMessage(UserExtKt.getUserId(), message.getSessionId(), message.getUuid());
            }
            // When no checked message matched, the method returns and stays in selection mode.
            if (TextUtils.isEmpty(removedIds)) {
                return;
            }
            // Every checked message is removed from the adapter. The joined uuids "a,b," are
            // trimmed to "a,b" and sent to the view model in one request.
            adapter.deleteItems(checkedItems, true);
            // drop the trailing comma
            removeMessageById(removedIds.substring(0, removedIds.length() - 1));
            setSelectionMode(false);
        }
    }

    public void forwardCheckedMessages() {
        ArrayList<ChatMessage> checkedItems = getCheckedMessages();
        // Forwarding starts only when something is checked; selection mode ends afterwards.
        if (!checkedItems.isEmpty()) {
            startForward(checkedItems);
            setSelectionMode(false);
        }
    }

    public final void startForward(ArrayList<ChatMessage> models) {
        Intent intent = new Intent(container.getActivity(), ForwardActivity.class);
        // The ArrayList goes into the intent as a Serializable extra under "model".
        intent.putExtra("model", models);
        container.getActivity().startActivity(intent);
        viewModel.getInputPanel().hideInputPanel();
    }

    public void forwardMergedCheckedMessages() {
        ArrayList<ChatMessage> checkedItems = getCheckedMessages();
        if (!checkedItems.isEmpty()) {
            // Team chats use the group name in the title; one-to-one chats combine the current
            // user's nickname with the peer's shown name.
            String title = viewModel.isTeam()
                    ? "群聊" + String.valueOf(viewModel.getShowName().getValue()) + "的聊天记录"
                    : UserDao.getInstance().getUserByUserId(UserExtKt.getUserId()).getNickName() + "和"
                    + viewModel.getShowName().getValue().toString() + "的聊天记录";
            // The checked messages become one merged forward message, which replaces the selection
            // in the list that is forwarded.
            IMMessage merged = MessageBuilder.Companion.with().createForwardMessageMerge(title, checkedItems);
            checkedItems.clear();
            checkedItems.add((ChatMessage) merged);
            startForward(checkedItems);
            setSelectionMode(false);
        }
    }

    /**
     * Wraps one uuid or a comma-joined list under "messageId" and passes it to the view model's
     * emptyMessage.
     */
    public final void removeMessageById(String messageId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("messageId", messageId);
        viewModel.emptyMessage(params);
    }

    /**
     * Receives row events from the adapter and carries out single-message actions from the
     * long-press menu.
     */
    public class MessageActionListener extends MsgAdapter.MsgAdapterListener {


        @Override
        public void onCheckedChanged(int position, Boolean checked) {

            List<IMMessage> items = adapter.getData();
            // Positions outside the adapter's data are ignored, and an unchanged value is not
            // written again.
            if (items == null || items.isEmpty() || position < 0 || position >= items.size()) {
                return;
            }
            IMMessage item = items.get(position);
            if (item.isChecked() == checked) {
                return;
            }
            item.setChecked(checked);
        }

        @Override
        public boolean onItemLongClick2(View v, View anchorView, IMMessage message) {
            // The event is always consumed. No menu is shown when long click is disabled or the
            // screen came from search.
            if (!viewModel.isLongClickEnabled() || fromSearch) {
                return true;
            }
            showLongClickMenu(message, v);
            return true;
        }

        @Override
        public void onItemClick2(IMMessage message) {
            // Outgoing messages are resent only when failed. Messages that are not failed are
            // never resent on a click.
            if (message.getDirect() == MsgDirectionEnum.Out) {
                //初始化或点击发送失败状态的消息重发
                if (message.getStatus() == MsgStatusEnum.fail) {
                    resendMessage(message);
                } else if (message.getAttachment() instanceof FileAttachment) {
                    FileAttachment attachment = (FileAttachment) message.getAttachment();
                    if (TextUtils.isEmpty(attachment.getPath())
                            && TextUtils.isEmpty(attachment.getCoverUrl())) {
                        onPlaceholderClick(message);
                    }
                } else {
                    onPlaceholderClick(message);
                }
            } else {
                onPlaceholderClick(message);
            }

        }

        public final void resendMessage(IMMessage message) {
            // 附件消息重设为uploading状态，其他消息设为sending状态
            if (message.getAttachment() instanceof FileAttachment) {
                message.setStatus(MsgStatusEnum.uploading);
            } else {
                message.setStatus(MsgStatusEnum.sending);
            }
            MessageBuilder.Companion.with().sendMessage(container.getAccount(), (ChatMessage) message);
            updateMessage(message);
        }


        public final void withdrawMessage(IMMessage item) {
            // The withdraw message carries the target's uuid as its body. After it is sent, the
            // target is removed through the view model and deleted locally.
            IMMessage withdraw = MessageBuilder.Companion.with().createMessage(viewModel.getSessionId(), viewModel.getSessionType(), MsgTypeEnum.withdraw);
            ((ChatMessage) withdraw).setMessage(item.getUuid());
            viewModel.sendMessage(withdraw);
            removeMessageById(item.getUuid());
            ChatMessageController.this.deleteMessage(item, true);
        }

        // --------------- 长按菜单项 -----------------


        /**
         * 添加表情
         *
         * @param attachment
         */
        private void addEmojiFromAttachment(MsgAttachment attachment) {
            // The cast holds because the menu offers this action only for emotion messages with an
            // ImageAttachment.
            ImageAttachment attach = (ImageAttachment) attachment;
            HashMap<String, String> params = new HashMap<>();
            params.put("url", attach.getUrl());
            viewModel.addEmoji(params);
        }

        /**
         * 复制消息
         *
         * @param item
         */
        private void copyMessage(IMMessage item) {
            copyToClipboard(item.getContent());
        }

        /**
         * 转发单条消息
         *
         * @param item
         */
        private void forwardMessage(IMMessage item) {
            ArrayList<ChatMessage> models = new ArrayList<>();
            models.add((ChatMessage) item);
            startForward(models);
        }

        /**
         * 收藏单条消息
         *
         * @param item
         */
        private void collectMessage(IMMessage item) {
            // Sends the shown name, the numeric type, the message's string form and, for file
            // attachments, its URL.
            HashMap<String, String> params = new HashMap<>();
            params.put("name", viewModel.getShowName().getValue() + "");
            params.put("type", item.getMsgType().getType() + "");
            params.put("extend", item.toString());
            if (item.getAttachment() instanceof FileAttachment) {
                params.put("url", ((FileAttachment) item.getAttachment()).getUrl());
            }
            viewModel.collection(params);
        }


        /**
         * 删除单条消息
         *
         * @param item
         */
        private void deleteMessage(IMMessage item) {
            // Qualified call because this inner method shares the name of the controller's
            // two-argument deleteMessage.
            ChatMessageController.this.deleteMessage(item, true);
        }

        public final void showLongClickMenu(final IMMessage item, final View anchorView) {
            // Items are added in display order: emoji, copy, forward, favorite, delete, then
            // withdraw or reply, and multi-select last.
            MsgLongPopupView view = new MsgLongPopupView(container.getActivity());

            // 表情,只有表情拥有
            MsgAttachment attachment = item.getAttachment();
            if (item.getMsgType() == MsgTypeEnum.emotion && attachment instanceof ImageAttachment) {
                view.addItem(R.mipmap.cus_chat_ico_expression, container.getActivity().getString(R.string.chat_ico_item), () -> addEmojiFromAttachment(attachment));
            }

            view.addItem(R.mipmap.chat_ico_copy, container.getActivity().getString(R.string.chat_ico_item1), () -> copyMessage(item));
            view.addItem(R.mipmap.chat_ico_forward, container.getActivity().getString(R.string.chat_ico_item2), () -> forwardMessage(item));
            //只有图片和视频和文本和语音和文件有
            if (item.getMsgType() == MsgTypeEnum.video || item.getMsgType() == MsgTypeEnum.text || item.getMsgType() == MsgTypeEnum.image
                    || item.getMsgType() == MsgTypeEnum.audio || item.getMsgType() == MsgTypeEnum.file) {
                view.addItem(R.mipmap.chat_ico_favorites, container.getActivity().getString(R.string.chat_ico_item3), () -> collectMessage(item));
            }


            view.addItem(R.mipmap.chat_ico_delete_1, container.getActivity().getString(R.string.chat_ico_item4), () -> deleteMessage(item));
            // Outgoing messages can be withdrawn for two minutes. Example: sent 90 s ago is within
            // 120000 ms and shows withdraw; sent 150 s ago does not.
            if (item.getDirect() == MsgDirectionEnum.Out) {
                // 发送两分钟内的消息可以撤回
                if (UserExtKt.currentTimeMillis() - item.getTime() <= 2 * 60 * 1000L) {
                    view.addItem(R.mipmap.chat_ico_withdraw_pop, container.getActivity().getString(R.string.chat_ico_item7), () -> onWithdrawClick(item));
                }
            } else {
                //回复只有视频，文字，图片有
                if (item.getMsgType() == MsgTypeEnum.video || item.getMsgType() == MsgTypeEnum.text || item.getMsgType() == MsgTypeEnum.image) {
                    view.addItem(R.mipmap.chat_ico_reply, container.getActivity().getString(R.string.chat_ico_item5), () -> onReplyClick(item));
                }
            }

            // 多选按钮
            view.addItem(R.mipmap.chat_ico_multiplechoice, container.getActivity().getString(R.string.chat_ico_item6), () -> onMultiSelectClick());

            XPopup.Builder builder = new XPopup.Builder(container.getActivity());
            builder.atView(anchorView);
            builder.hasShadowBg(false);
            // The popup is kept after dismissal instead of destroyed.
            builder.isDestroyOnDismiss(Boolean.FALSE);
            builder.popupAnimation(PopupAnimation.ScrollAlphaFromTop);//设置弹窗动画

            builder.asCustom(view);
            view.show();
        }

        public final void onPlaceholderClick(IMMessage message) {
        }

        /**
         * 双向撤回
         *
         * @param item
         */
        private void onWithdrawClick(IMMessage item) {
            withdrawMessage(item);
        }
    }


    /**
     * Pages messages from the local database into the adapter. It handles fetching older pages,
     * loading newer pages, and the first fill of the screen.
     */
    public class MessageLoader implements BaseFetchLoadAdapter.FetchLoadCallback, BaseFetchLoadAdapter.LoadDirectionListener {
        /**
         * The current query direction; QUERY_OLD prepends a page and QUERY_NEW appends it.
         */
        public QueryDirectionEnum queryDirection = QueryDirectionEnum.QUERY_OLD;
        /**
         * 查询开始时间
         */
        public long queryStartTime = 0;
        /**
         * When set, it is added to the first page that is handled.
         */
        public IMMessage anchorMessage;
        public boolean anchored;

        //首次查询标记
        public boolean isFirstQuery = true;

        public MessageLoader(IMMessage anchor, boolean anchored) {
            UIKitImpl.INSTANCE.getMessageCountLoadOnce();
            this.anchorMessage = anchor;
            this.anchored = anchored;
            // Three ways to start: search results are shown directly, anchored mode uses
            // loadAround, and otherwise an older-direction query starts and marks loading.
            if (fromSearch) {
                handleQueryResult(initialMessages, false);
            } else if (anchored) {
                loadAround();
            } else {
                startQuery(queryDirection);
                loadingHistory = true;
            }
        }

        private void queryLocalMessages() {
            // Fetches up to the page size for the current user and account using queryStartTime.
            // The second argument is true when fewer rows came back than the page size.
            List<ChatMessage> chatMessages = ChatMessageDao.getInstance().getChatMessages(UserExtKt.getUserId(), container.getAccount(), queryStartTime, UIKitImpl.INSTANCE.getMessageCountLoadOnce());
            handleQueryResult(MessageUtils.toIMMessages(chatMessages), chatMessages.size() < UIKitImpl.INSTANCE.getMessageCountLoadOnce());
            loadingHistory = false;
        }

        public final void loadAround() {
        }

        @Override
        public void onLoadNewer() {
            // In anchored mode, newer pages are never queried.
            if (anchored) {
                // do nothing
            } else {
                startQuery(QueryDirectionEnum.QUERY_NEW);
            }
        }

        @Override
        public void onLoadOlder() {
            if (anchored) {
                loadAround();
            } else {
                startQuery(QueryDirectionEnum.QUERY_OLD);
            }
        }

        public final void startQuery(QueryDirectionEnum direction) {
            // A pending query blocks new ones until queryLocalMessages clears the flag.
            if (loadingHistory) {
                return;
            }
            // query local messages
            if (messages.size() > 0) {
                queryStartTime = messages.get(0).getTime();
            } else {
                ChatMessage chatMessage = ChatMessageDao.getInstance().getLastChatMessage(UserExtKt.getUserId(), container.getAccount());
                if (chatMessage == null || chatMessage.getTime() == 0) {
                    queryStartTime = TimeUtils.now();
                } else {
                    queryStartTime = chatMessage.getTime() + 2;
                }
            }
            queryDirection = direction;
            // The query runs on the main looper after 10 ms.
            mainHandler.postDelayed(() -> queryLocalMessages(), 10);
        }

        public final void handleQueryResult(List<IMMessage> fetched, boolean hasMoreLocal) {
            if (fetched == null) {
                return;
            }
            // On the first query with messages already shown, each fetched message that matches
            // one on the page by isTheSame is removed from the adapter. The removal uses its index
            // in messages.
            if (isFirstQuery && messages.size() > 0) {
                for (IMMessage fetch : fetched) {
                    // Each fetched message is passed to ListenerManager.isDownloadFile.
                    ListenerManager.Companion.isDownloadFile((ChatMessage) fetch);

                    int i = 0;
                    for (IMMessage message : messages) {
                        if (message.isTheSame(fetch)) {
                            adapter.remove(i);
                            break;
                        }
                        i++;
                    }
                }
            }


            // refresh messages from local
            if (anchorMessage != null && isFirstQuery) {
                // The anchor is appended to the fetched list, which must therefore be mutable.
                fetched.add(anchorMessage);
            }
            List<IMMessage> newItems = new ArrayList<>(messages);

            // Newer pages go after the current page and older ones before it; the whole merged
            // list is handed to updateItems.
            boolean isNewDirection = (queryDirection == QueryDirectionEnum.QUERY_NEW) ? true : false;
            if (isNewDirection) {
                newItems.addAll(fetched);
            } else {
                newItems.addAll(0, fetched);
            }

            adapter.updateItems(newItems, true, isFirstQuery);

            // update loader status
            if (isNewDirection) {
                // The adapter's load-more state for the newer side or the fetch-more state for the
                // older side is set from hasMoreLocal.
                if (hasMoreLocal) {
                    adapter.loadMoreComplete(fetched, true); // local has more
                } else {
                    adapter.loadMoreEnd(fetched);
                }
            } else {
                if (hasMoreLocal) {
                    adapter.fetchMoreComplete(fetched, true);
                } else {
                    adapter.fetchMoreEnd(fetched);
                }
            }

            // update ui
            // scroll to tail
            if (isFirstQuery) {
                // Only the first page scrolls to the bottom and sends read receipts.
                scrollToBottom();
                sendReadReceipts(isFirstQuery);
            }

            // update time of last query for next update
            if (container.getSessionType() == SessionTypeEnum.Team && !anchored && fetched.size() > 0) {
                IMMessage lastMessage = fetched.get(fetched.size() - 1);
                lastQueryTime = lastMessage.getTime();
            }

            // Cleared after the first handled page, so de-duplication, anchor insertion, scrolling
            // and receipts happen once per loader.
            isFirstQuery = false;
        }

    }
}

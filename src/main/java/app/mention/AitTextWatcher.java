/*
 * Tracks mentions in an input field. The TextWatcher callbacks run in order: beforeTextChanged
 * flags a deletion and onTextChanged stores the edit range, so afterTextChanged can compute the
 * caret and update spans. Typing a lone "@" opens a friend or team-member picker with request code
 * 100, filtered by ids already mentioned. onAitResult then passes each pick to insertAit at the
 * saved caret, which writes text through the listener and records an unconfirmed AitMark. Deleting
 * the last character of such a mark removes the whole mark.
 */
package app.mention;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.CameraSurfaceHelper;

import com.bumptech.glide.h_2;
import com.velretia.socket.model.MemberOption;
import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.xmpp.db.model.Member;
import com.cydario.commonlib.R;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.commonlib.uikit.enums.SelectMemberType;
import com.cydario.commonlib.uikit.model.FriendOption;
import com.cydario.main.ui.activity.friend.SelectFriendActivity;
import com.cydario.main.ui.activity.team.TeamMemberActivity;
import com.cydario.main.widget.listener.AitTextChangeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AitTextWatcher implements TextWatcher {
    // @记录
    public final h_2 spans;
    public final Context context;
    public final String sessionId;
    /**
     * Caret after the last edit: typing one char at 5 gives 6, and a deletion leaves it at the
     * edit start. onAitResult inserts mentions here.
     */
    public int cursor;

    public int start;
    public int countAfter;
    public int countBefore;

    /**
     * True only while a listener call runs; afterTextChanged still updates cursor then but skips
     * all mention handling, so the listener's own edits are not treated as typing.
     */
    public boolean updating = false;

    public boolean deleting;
    public AitTextChangeListener listener;

    /**
     * Context must be an AppCompatActivity, since picker launches cast it; sessionId decides
     * between the friend and team pickers.
     */
    public AitTextWatcher(Context context, String sessionId) {
        this.context = context;
        this.sessionId = sessionId;
        spans = new h_2(1);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Local cursor holds the number of characters removed on a delete or added otherwise.
        int start = this.start;
        int cursor;
        if (this.deleting) {
            cursor = this.countBefore;
        } else {
            cursor = this.countAfter;
        }
        this.cursor = deleting ? start : cursor + start;

        final h_2 spans = this.spans;
        if (!this.updating) {
            if (this.deleting) {
                // End of the deleted range: a backspace at 14 gives start 14, one removed char,
                // start2 15.
                int start2 = start + cursor;
                findMark:
                if (cursor == 1) {
                    AitMark lastRecord = null;
                    Iterator iterator = spans.records.keySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) break;

                        String userId = (String) iterator.next();
                        AitRecord record = (AitRecord) spans.records.get(userId);
                        for (AitMark itAitMark : (ArrayList<AitMark>) record.marks) {
                            // 查找结尾正好落在被删字符上的未确认@标记
                            if (!itAitMark.confirmed && itAitMark.end == start2 - 1) {
                                lastRecord = itAitMark;
                                break;
                            }
                        }
                        // The first match ends the search, so the order of records decides which
                        // mark wins if several end at the same spot.
                        if (lastRecord != null) break;
                    }
                    if (lastRecord != null) {
                        // For a mark starting at 10 whose last char at 14 was deleted, length is
                        // 15 - 10 = 5.
                        int length = start2 - lastRecord.start;
                        AitTextChangeListener listener = this.listener;
                        if (listener != null) {
                            int aa = lastRecord.start;
                            if (lastRecord.start < 0) aa = 0;
                            // The listener is only asked to remove the span when the clamped start
                            // is below length; otherwise the labelled break falls through to
                            // reporting just the one character.
                            if (aa >= length) break findMark;
                            this.updating = true;
                            listener.onTextDelete(aa, length);
                            this.updating = false;
                        }
                        // spans is told of the whole span length, even when no listener is set.
                        spans.onDeleted(start2, length);
                        return;
                    }
                }
                spans.onDeleted(start2, cursor);
                return;
            }
            if (cursor > 0) {
                // Guards that the reported insertion range lies inside the current text before
                // reading it.
                if (editable.length() >= cursor + start) {
                    CharSequence insertedText;
                    // 获取新输入的文本
                    insertedText = editable.subSequence(start, start + cursor);
                    if (insertedText != null) {
                        // 如果输入@，那么跳转好友或群成员选择页面
                        if (insertedText.toString().equals("@")) {
                            String sessionId = this.sessionId;
                            // "Friend" or an empty sessionId leads to the friend picker; any other
                            // id goes to the team branch below.
                            if (TextUtils.equals("Friend", sessionId)
                                    || TextUtils.equals("", sessionId)) {
                                AitTextChangeListener listener = this.listener;
                                if (listener != null) {
                                    int ss = start;

                                    // 删除@，选择后由insertAit重新插入

                                    if (start < 0) ss = 0;

                                    listener.onTextDelete(ss, cursor);
                                }
                                FriendOption option = new FriendOption();
                                UIKitImpl impl = UIKitImpl.INSTANCE;

                                // 减去已@的用户数，得到还能@的人数
                                int j = impl.getForwardMaxCount() - spans.userIds().size();
                                // Example: a limit of 10 with 3 users already mentioned allows 7
                                // more; at 0 or below only a toast appears and nothing is
                                // recorded.
                                if (j > 0) {
                                    // 设置发起页面时@最多人数
                                    option.setMax(j);
                                } else {
                                    ToastExtKt.toast(
                                            "" + impl.getForwardMaxCount() + ""
                                            , Toast.LENGTH_SHORT);
                                    return;
                                }
                                // The picker type is 8 for "Friend" and 9 for an empty sessionId.
                                if (TextUtils.equals("Friend", sessionId)) {
                                    option.setType(8);
                                } else {
                                    option.setType(9);
                                }
                                option.setTitle("");
                                ArrayList<String> mu = new ArrayList<>();
                                mu.addAll(spans.userIds());
                                // 设置@过滤列表
                                option.setFilter(mu);
                                Intent intent = new Intent(context, SelectFriendActivity.class);
                                intent.putExtra("model", option);
                                ((AppCompatActivity) context).startActivityForResult(intent, 100);
                                // Returns without onInserted, since the typed "@" was handed to
                                // the listener for deletion.
                                return;
                            } else {
                                // In the team branch the "@" stays in the text, so it still
                                // reaches onInserted below.
                                if (!TextUtils.isEmpty(sessionId) && !TextUtils.equals("0000", sessionId)) {
                                    MemberOption option2 = new MemberOption();
                                    option2.setType(SelectMemberType.AIT_MEMBER);
                                    option2.setSessionId(sessionId);
                                    ArrayList<String> mu2 = new ArrayList<>();
                                    mu2.addAll(spans.userIds());
                                    option2.setFilter(mu2);
                                    Intent intent2 = new Intent(context, TeamMemberActivity.class);
                                    intent2.putExtra("model", option2);
                                    ((AppCompatActivity) context).startActivityForResult(intent2, 100);
                                }
                            }
                        }
                        spans.onInserted(start, insertedText.toString());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Backspace (1 removed, 0 added) sets true; replacing two chars with two sets false.
        deleting = count > after;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.countAfter = count;
        this.countBefore = before;
    }

    /**
     * Inserts one mention at index. When hasParentContext is false the "@" is expected to already
     * sit just before index, so the mark is moved back one char to cover it; when true the
     * inserted text carries its own "@".
     */
    public final void insertAit(boolean hasParentContext, int index, String userId, boolean protect, String name) {
        String nick = name;
        // With protect set, a non-empty name is masked to its first char plus "*** ", except for
        // user id "104".
        if (protect && !TextUtils.equals(userId, "104") && name != null && name.length() >= 1) {
            nick = name.substring(0, 1) + "*** ";
        } else {
            nick = CameraSurfaceHelper.concatTwoStrings(name, " ");
        }
        String insertStr = nick;
        if (hasParentContext) {
            insertStr = CameraSurfaceHelper.concatStrings("@", insertStr);
        }

        AitTextChangeListener listener = this.listener;
        if (listener != null) {
            // updating stays true during the listener edit so afterTextChanged does not re-handle
            // it.
            updating = true;
            listener.onTextAdd(insertStr, index, insertStr.length());
            updating = false;
        }

        final h_2 spans = this.spans;
        spans.onInserted(index, insertStr);

        // Shift back onto the "@" already typed in the field.
        if (!hasParentContext) index -= 1;
        // One record per user key: the text stored by the first insert sets the length of every
        // later mark for that key.
        AitRecord record = (AitRecord) spans.records.get(userId);
        if (record == null) {
            record = new AitRecord();
            record.marks = new ArrayList<AitMark>();
            record.userId = CameraSurfaceHelper.concatStrings("@", nick);
            spans.records.put(userId, record);
        }

        // 在record中记录@消息

        int end = index + record.userId.length() - 1;
        AitMark mark = new AitMark();
        mark.confirmed = false;
        mark.start = index;
        // 加上了最后的空白
        mark.end = end;
        record.marks.add(mark);
    }

    /**
     * Handles a request-100 result with RESULT_OK (-1). Each insert uses this.cursor, which
     * afterTextChanged advances if the listener's edit reaches this watcher, so several mentions
     * land one after another.
     */
    public final void onAitResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == -1) {
                if (data.hasExtra("content")) {
                    String name = data.getStringExtra("content");
                    String nickName = data.getStringExtra("nick_name");
                    // "content" and "nick_name" are parallel comma lists; nick_name needs at least
                    // as many entries as content.
                    String[] splits = name.split(",");
                    String[] nameSplits = nickName.split(",");

                    for (int i = 0; i < splits.length; i += 1) {
                        name = splits[i];
                        nickName = nameSplits[i];
                        // true because the friend flow already removed the typed "@".
                        insertAit(true, cursor, name, false, nickName);
                    }
                } else if (data.hasExtra("aitOther")) {
                    // aitOther 1 inserts the house mention under an empty user key; any other
                    // value inserts the all-members mention.
                    if (data.getIntExtra("aitOther", 0) == 1) {
                        String houseName = context.getString(R.string.group_house);
                        insertAit(false, cursor, "", false, houseName);
                    } else {
                        String allId = context.getString(R.string.ait_all);
                        String allName = context.getString(R.string.all_member);
                        insertAit(false, cursor, allId, false, allName);
                    }
                } else {
                    List members = (ArrayList) data.getSerializableExtra("list_data");
                    for (int i = 0; i < members.size(); i += 1) {
                        Member member = (Member) members.get(i);
                        String userId = member.getUserId();
                        String aitName = member.getAitName();
                        // The first member reuses the typed "@"; each later one gets its own.
                        insertAit(i != 0, cursor, userId, data.getBooleanExtra("isProtect", false), aitName);
                    }
                }
            }
        }
    }
}

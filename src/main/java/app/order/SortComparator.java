/*
 * Packs several unrelated sort orders into one Comparator and picks the order from the kind fixed
 * at construction. Each case casts both arguments to the type that kind expects, so mixing types
 * throws ClassCastException. Kinds without a case compare as Uuid. The member orders put the owner
 * first, then the super manager, then ascending role value, and the contact order adds
 * letter-group and pinyin tie-breaks on top of that.
 */
package app.order;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.velretia.socket.uikit.enums.TeamRole;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.velretia.socket.xmpp.db.model.Member;
import com.velretia.socket.xmpp.db.model.RecentContact;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;
import com.cydario.commonlib.uikit.model.GroupVoiceMember;
import com.cydario.main.model.TaskItem;
import com.cydario.main.ui.activity.friend.ForwardActivity;
import com.cydario.main.ui.activity.p2p.SelectFileActivity;
import com.cydario.main.ui.fragment.find.WelfareFragment;
import com.cydario.main.ui.fragment.watch.WatchPictureFragment;
import com.cydario.main.widget.MessageListPanelEx;
import com.cydario.me.model.GroupSet;
import com.cydario.me.model.Multiple;
import com.cydario.me.ui.activity.level.LevelAccelerationActivity;
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetFragment;

import app.contact.SortEntry;

import java.util.Comparator;

import kotlin.uuid.Uuid;

public final class SortComparator implements Comparator {
    /**
     * Chooses the branch in compare, and cannot change afterwards, so a given instance always
     * applies the same order.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            // Kinds 1-3 (types the tree lacks), 7-10 (ExoPlayer's package-private SpanInfo and
            // SlidingPercentile.Sample) and 15-21 (the screens sort with their own private comparators)
            // are gone: nothing constructs them.
            case 4:
                // Descending by bitrate, because second is taken minus first.
                return ((Format) second).bitrate - ((Format) first).bitrate;
            // A value of -1 ranks below every other value, so -1 entries sort first and two -1s
            // compare equal. For example, compare(-1, 3) gives -1, compare(3, -1) gives 1 and
            // compare(5, 2) gives 3.
            case 5:
                if (((Integer) first).intValue() == -1) {
                    return ((Integer) second).intValue() == -1 ? 0 : -1;
                }
                if (((Integer) second).intValue() == -1) {
                    return 1;
                }
                return ((Integer) first).intValue() - ((Integer) second).intValue();
            case 6:
                // Every pair compares equal, so a stable sort such as List.sort leaves the input
                // order unchanged.
                return 0;
            case 11:
                return SortUtils.b((LocalMedia) first, (LocalMedia) second);
            case 12:
                return SortUtils.a((LocalMediaFolder) first, (LocalMediaFolder) second);
            case 13:
                GroupVoiceMember voiceMember = (GroupVoiceMember) first;
                GroupVoiceMember otherVoiceMember = (GroupVoiceMember) second;
                // Second is checked before first at each rank. An owner in second returns 1 and an
                // owner in first returns -1, so owners come first, and super managers follow by
                // the same pattern. For two other roles, first 3 and second 2, the result is 1,
                // which puts role 2 ahead.
                if (otherVoiceMember.getMemberRole() != TeamRole.Owner.getRole()) {
                    if (voiceMember.getMemberRole() != TeamRole.Owner.getRole()) {
                        if (otherVoiceMember.getMemberRole() == TeamRole.ManagerSuper.getRole()) {
                            return 1;
                        }
                        if (voiceMember.getMemberRole() != TeamRole.ManagerSuper.getRole()) {
                            if (otherVoiceMember.getMemberRole() < voiceMember.getMemberRole()) {
                                return 1;
                            }
                            if (otherVoiceMember.getMemberRole() == voiceMember.getMemberRole()) {
                                return 0;
                            }
                            return -1;
                        }
                    }
                    return -1;
                }
                return 1;
            case 14:
                // The order is "@" before other letters, then team members by role, then "#" after
                // other letters, then pinyin. Distinct ordinary letters are never compared
                // directly, so pinyin alone decides between them.
                SortEntry entry = (SortEntry) first;
                SortEntry otherEntry = (SortEntry) second;
                boolean equals = TextUtils.equals(entry.sortLetter, otherEntry.sortLetter);
                // When the letters differ and first is "@", control skips to the final return -1,
                // which places first ahead. The next check handles "@" in second.
                if (equals || !entry.sortLetter.equals("@")) {
                    if (!equals && otherEntry.sortLetter.equals("@")) {
                        return 1;
                    }
                    // The type of first's data picks the path, but second's data is also cast to
                    // Member, so a Member meeting non-Member data throws ClassCastException.
                    if (entry.data instanceof Member) {
                        Member member = (Member) entry.data;
                        Member otherMember = (Member) otherEntry.data;
                        if (otherMember.getRole() == TeamRole.Owner.getRole()) {
                            return 1;
                        }
                        if (member.getRole() == TeamRole.Owner.getRole()) {
                            return -1;
                        }
                        if (otherMember.getRole() == TeamRole.ManagerSuper.getRole()) {
                            return 1;
                        }
                        if (member.getRole() == TeamRole.ManagerSuper.getRole()) {
                            return -1;
                        }
                        if (otherMember.getRole() < member.getRole()) {
                            return 1;
                        }
                        if (otherMember.getRole() != member.getRole()) {
                            return -1;
                        }
                        // The "#" group is consulted only after roles tie, so a lower role value
                        // outranks the letter group.
                        if (!equals && entry.sortLetter.equals("#")) {
                            return 1;
                        }
                        if (!equals && otherEntry.sortLetter.equals("#")) {
                            return -1;
                        }
                        // The compareTo result is clamped to -1, 0 or 1. For example, "li" against
                        // "wang" is negative and returns -1.
                        int memberPinYinOrder = entry.pinYin.compareTo(otherEntry.pinYin);
                        if (memberPinYinOrder > 0) {
                            return 1;
                        }
                        return memberPinYinOrder < 0 ? -1 : 0;
                    }
                    if (!equals && entry.sortLetter.equals("#")) {
                        return 1;
                    }
                    if (!equals && otherEntry.sortLetter.equals("#")) {
                        return -1;
                    }
                    int pinYinOrder = entry.pinYin.compareTo(otherEntry.pinYin);
                    if (pinYinOrder > 0) {
                        return 1;
                    }
                    return pinYinOrder < 0 ? -1 : 0;
                }
                return -1;
            default:
                // Every kind without its own case, including 0, lands here and needs Uuid
                // arguments.
                return ((Uuid) first).compareTo((Uuid) second);
        }
    }
}

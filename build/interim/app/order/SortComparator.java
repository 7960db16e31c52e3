// INTERIM (removed once com.cydario.main and com.cydario.me are in the build): the sort kinds that commonlib and the
// contact sorter use (13, 14), copied from src/main/java/app/order/SortComparator.java, which stays out of the build
// until the screen classes its other kinds name are in.
package app.order;

import android.text.TextUtils;

import com.velretia.socket.uikit.enums.TeamRole;
import com.velretia.socket.xmpp.db.model.Member;
import com.cydario.commonlib.uikit.model.GroupVoiceMember;

import app.contact.SortEntry;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 13:
                GroupVoiceMember voiceMember = (GroupVoiceMember) first;
                GroupVoiceMember otherVoiceMember = (GroupVoiceMember) second;
                // Owner comes first, then ManagerSuper, then the remaining roles by ascending role
                // value.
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
                SortEntry entry = (SortEntry) first;
                SortEntry otherEntry = (SortEntry) second;
                // Entries in the "@" group come first and entries in the "#" group come last.
                // Within a group, entries are ordered by pinYin.
                boolean equals = TextUtils.equals(entry.sortLetter, otherEntry.sortLetter);
                if (equals || !entry.sortLetter.equals("@")) {
                    if (!equals && otherEntry.sortLetter.equals("@")) {
                        return 1;
                    }
                    // Only the first entry's data is type-checked, and the second is cast to
                    // Member, so a list must not mix Member and other data.
                    if (entry.data instanceof Member) {
                        Member member = (Member) entry.data;
                        Member otherMember = (Member) otherEntry.data;
                        // For members, role ranks above the letter groups other than "@", so an
                        // owner under "Z" still sorts before a plain member under "A".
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
                        if (!equals && entry.sortLetter.equals("#")) {
                            return 1;
                        }
                        if (!equals && otherEntry.sortLetter.equals("#")) {
                            return -1;
                        }
                        // The String.compareTo result is normalized to -1, 0 or 1.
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
                // Reached only when the first entry is "@" and the letters differ, so the first
                // entry sorts ahead.
                return -1;
            default:
                throw new IllegalArgumentException("sort kind " + kind + " comes with the screen parts");
        }
    }
}

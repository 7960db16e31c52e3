/*
 * Groups all marks inserted for one user key with their text; hasUnconfirmed reports whether any
 * mark is still unconfirmed, false when empty.
 */
package app.mention;

import java.util.ArrayList;

public final class AitRecord {
    // 插入的@文本，即"@"加昵称
    public String userId;
    // 文本标记
    public ArrayList marks;

    public final boolean hasUnconfirmed() {
        ArrayList<AitMark> marks = this.marks;
        if (marks.size() == 0) return false;

        for (AitMark itAit : marks) {
            if (!itAit.confirmed) return true;
        }
        return false;
    }
}

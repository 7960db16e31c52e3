/*
 * Builds pinyin-based sort keys for contacts, members and area codes. setPinyinFields and
 * fillSortEntry both take PinyinUtils.toPinyin output and pick an index letter from its first
 * character. sortAndIndex wraps each item in a SortEntry and fills it through fillSortEntry. It
 * may override the letter with "@", counts items per letter in the caller's map, then sorts the
 * wrapped list.
 */
package app.contact;

import android.text.TextUtils;

import app.order.SortComparator;

import com.velretia.socket.model.contact.Friend;
import com.velretia.socket.uikit.enums.TeamRole;
import com.velretia.socket.xmpp.db.model.Member;
import com.cydario.commonlib.uikit.model.AreaCode;
import com.cydario.commonlib.widget.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 联系人排序工具
 */
public abstract class ContactSortUtils {

    /**
     * 设置拼音字段
     *
     * @param contact 联系人
     * @param text    文本
     */
    public static void setPinyinFields(Friend contact, String text) {
        String pinyin = PinyinUtils.toPinyin(text);
        // toPinyin writes "#" for each digit or symbol, so text "1abc" gives "#ABC" and ends here
        // as first letter "~" with pinyin "~#ABC"; empty text gives "~#".
        if (!TextUtils.isEmpty(pinyin) && !pinyin.startsWith("#")) {
            // 正常
            String firstLetter = Character.toString(pinyin.charAt(0));
            if (SideBar.LETTERS.contains(firstLetter)) {
                contact.setFirstLetter(firstLetter);
                contact.setPinYin(pinyin);
            } else {
                // 异常
                contact.setFirstLetter("~");
                contact.setPinYin("~" + pinyin);
            }
        } else {
            // 异常
            contact.setFirstLetter("~");
            contact.setPinYin("~" + pinyin);
        }
    }

    /**
     * 填充排序实体
     *
     * @param entry 排序实体
     * @param text  文本
     */
    public static void fillSortEntry(SortEntry entry, String text) {
        String pinyin = PinyinUtils.toPinyin(text);
        // Unlike setPinyinFields, a leading "#" is kept as the letter, so "1abc" gives sortLetter
        // "#". Empty text also ends as "#", because toPinyin returns "#" for it.
        if (!TextUtils.isEmpty(pinyin)) {
            // 正常
            String firstLetter = Character.toString(pinyin.charAt(0));
            entry.pinYin = pinyin;
            entry.sortLetter = firstLetter;
        } else {
            // 异常
            entry.pinYin = "#";
            entry.sortLetter = "#";
        }
    }

    /**
     * 拼音排序
     *
     * @param list          实体集合
     * @param indexMap      索引映射集合
     * @param textConverter 文本转换器
     */
    public static ArrayList sortAndIndex(List list, HashMap indexMap, TextConverter textConverter) {
        ArrayList sortList = new ArrayList<SortEntry>(list.size());
        List<String> phoneCodeList = null;
        // Only the first element's type decides whether the listed area codes get "@"; for an
        // empty list this stays null.
        if (!list.isEmpty() && list.get(0) instanceof AreaCode) {
            // 中文 & 台湾 & 港澳 & 海外：新加坡 澳洲 新西兰 日本 韩国
            phoneCodeList = Arrays.asList("86", "852", "853", "886", "65", "61", "64", "81", "82");
        }
        // 拼音排序
        for (int i = 0; i < list.size(); i++) {
            SortEntry entry = new SortEntry();
            entry.data = list.get(i);
            String text = textConverter.toText(entry.data);
            // Items whose text converts to null are dropped: they are not counted in indexMap and
            // are absent from the result, which can be shorter than the input.
            if (text == null) {
                continue;
            }
            if (list.get(i) instanceof Member) {
                // 成员
                Member member = (Member) list.get(i);
                fillSortEntry(entry, text);
                // "@" replaces the pinyin initial for counting and sorting, while pinYin keeps the
                // spelled name.
                if (TeamRole.Companion.isManager(member.getRole())) {
                    // 管理员
                    entry.sortLetter = "@";
                }
                Integer value = (Integer) indexMap.get(entry.sortLetter);
                // Counts add to whatever the caller's map already holds. For members "Amy", "alan"
                // and "Bob", none of them managers, a fresh map ends as {A=2, B=1}.
                indexMap.put(entry.sortLetter, (value == null ? 0 : value) + 1);
            } else if (list.get(i) instanceof AreaCode) {
                // 区号列表
                AreaCode areaCode = (AreaCode) list.get(i);
                fillSortEntry(entry, text);
                if (phoneCodeList != null && phoneCodeList.contains(areaCode.getCode())) {
                    // 区号在上述列表中
                    entry.sortLetter = "@";
                }
                Integer value = (Integer) indexMap.get(entry.sortLetter);
                indexMap.put(entry.sortLetter, (value == null ? 0 : value) + 1);
            } else {
                fillSortEntry(entry, text);
                Integer value = (Integer) indexMap.get(entry.sortLetter);
                indexMap.put(entry.sortLetter, (value == null ? 0 : value) + 1);
            }
            sortList.add(entry);
        }
        // 排序
        Collections.sort(sortList, new SortComparator(14));
        return sortList;
    }
}

/*
 * Pairs one item being sorted with its pinyin and index letter.
 */
package app.contact;

public final class SortEntry {
    /**
     * 排序对象
     */
    public Object data;

    /**
     * 首字母
     */
    public String sortLetter;

    /**
     * 拼音
     */
    public String pinYin;
}

/*
 * Start and end offsets of one mention, plus its confirmed flag.
 */
package app.mention;

// 文本标记类
public final class AitMark {
    public boolean confirmed;
    public int start;
    public int end;
}

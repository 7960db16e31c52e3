/*
 * Holds the title and asset path of one poke picture. EmojiGridAdapter shows the title and loads
 * the path under the poke asset folder.
 */
package com.cydario.main.widget;

public final class PokeItem {
    public final String title;
    public final String path;

    public PokeItem(String title, String path) {
        this.title = title;
        this.path = path;
    }
}

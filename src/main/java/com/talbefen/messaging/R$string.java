/*
 * Three string resource ids, assigned as static ints in the class's static block.
 */
package com.talbefen.messaging;

public final class R$string {

    public static int app_name;
    public static int click_end;
    public static int click_record;

    private R$string() {
    }

    static {
        app_name = 2131951686;
        click_end = 2131951801;
        click_record = 2131951802;
    }
}

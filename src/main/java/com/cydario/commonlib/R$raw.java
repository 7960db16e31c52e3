/*
 * Maps raw resource names to integer IDs; as compile-time constants they are inlined into every
 * class that reads them.
 */
package com.cydario.commonlib;

public final class R$raw {
    public static final int audio_end_tip = 2131755008;
    public static final int msg = 2131755011;
    public static final int novioce = 2131755012;
    public static final int picture_music = 2131755013;
    public static final int shiku = 2131755014;
    public static final int vioce = 2131755015;

    private R$raw() {
    }
}

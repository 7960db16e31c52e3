/*
 * Mipmap image resource ids for the module, held as 27 static ints and assigned once in the static
 * block.
 */
package com.talbefen.messaging;

/**
 * The fields are not final, so each read loads its value at run time instead of a constant being
 * copied into the calling code.
 */
public final class R$mipmap {

    public static int letter_add_camera;
    public static int letter_add_picture;
    public static int letter_burn;
    public static int letter_copy;
    public static int letter_countdown;
    public static int letter_delete;
    public static int letter_edit;
    public static int letter_empty;
    public static int letter_exc;
    public static int letter_fail;
    public static int letter_keyboard_open;
    public static int letter_keyboard_putaway;
    public static int letter_picture;
    public static int letter_picture_def;
    public static int letter_safe;
    public static int letter_soundrecording;
    public static int letter_soundrecording_pause;
    public static int letter_success;
    public static int letter_voice;
    public static int letter_voice_def;
    public static int letter_voice_pause;
    public static int letter_voice_pause2;
    public static int letter_voice_play;
    public static int letter_voice_play2;
    public static int mess_empty_bg1;
    public static int mess_empty_bg2;
    public static int suij_icon;

    /**
     * The private constructor blocks instances, since the class holds only static fields.
     */
    private R$mipmap() {
    }

    static {
        // The letter_ entries go up by one from 2131755581, except for a skipped value between
        // letter_keyboard_putaway (2131755592) and letter_picture (2131755594).
        letter_add_camera = 2131755581;
        letter_add_picture = 2131755582;
        letter_burn = 2131755583;
        letter_copy = 2131755584;
        letter_countdown = 2131755585;
        letter_delete = 2131755586;
        letter_edit = 2131755587;
        letter_empty = 2131755588;
        letter_exc = 2131755589;
        letter_fail = 2131755590;
        letter_keyboard_open = 2131755591;
        letter_keyboard_putaway = 2131755592;
        letter_picture = 2131755594;
        letter_picture_def = 2131755595;
        letter_safe = 2131755596;
        letter_soundrecording = 2131755597;
        letter_soundrecording_pause = 2131755598;
        letter_success = 2131755599;
        letter_voice = 2131755600;
        letter_voice_def = 2131755601;
        letter_voice_pause = 2131755602;
        letter_voice_pause2 = 2131755603;
        letter_voice_play = 2131755604;
        letter_voice_play2 = 2131755605;
        // mess_empty_bg1 and mess_empty_bg2 form a separate consecutive pair, and suij_icon holds
        // the largest value in the class.
        mess_empty_bg1 = 2131755915;
        mess_empty_bg2 = 2131755916;
        suij_icon = 2131756127;
    }
}

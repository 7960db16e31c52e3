/*
 * Holds three consecutive integer identifiers for boolean resources as inlined compile-time
 * constants.
 */
package com.example.qrcode;

public final class R$bool {
    private R$bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int mtrl_btn_textappearance_all_caps = 2131034114;
}

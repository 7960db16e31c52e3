/*
 * Integer identifiers for mipmap images, one static field per name, declared in ascending value
 * order. The fields are public, static and non-final, and the private constructor makes them the
 * only way to use the class.
 */
package com.cydario.haiou;

public final class R$mipmap {
    public static int ad_bottom = 2131755011;
    public static int ad_open_vip = 2131755012;
    /**
     * The six b_share fields hold consecutive values, 2131755057 through 2131755062.
     */
    public static int b_share_bg = 2131755057;
    public static int b_share_bg2 = 2131755058;
    public static int b_share_guang = 2131755059;
    public static int b_share_left = 2131755060;
    public static int b_share_logo = 2131755061;
    public static int b_share_right = 2131755062;
    public static int find_sign_popups_button = 2131755376;
    public static int game_share_banner1 = 2131755391;
    public static int game_share_banner2 = 2131755392;
    public static int game_share_banner3 = 2131755393;
    public static int game_share_banner4 = 2131755394;
    /**
     * The six invite_banner fields are consecutive as well, 2131755569 through 2131755574, as are
     * the four game_share_banner fields above, 2131755391 through 2131755394.
     */
    public static int invite_banner1 = 2131755569;
    public static int invite_banner2 = 2131755570;
    public static int invite_banner3 = 2131755571;
    public static int invite_banner4 = 2131755572;
    public static int invite_banner5 = 2131755573;
    public static int invite_banner6 = 2131755574;
    public static int liang_invite = 2131755607;
    public static int logo = 2131755634;
    public static int qr_share_top_icon_ = 2131756043;
    /**
     * The six qrcode_ico_share fields run consecutively from 2131756047 to 2131756052.
     */
    public static int qrcode_ico_share_friends = 2131756047;
    public static int qrcode_ico_share_haiou = 2131756048;
    public static int qrcode_ico_share_lianjie = 2131756049;
    public static int qrcode_ico_share_qq = 2131756050;
    public static int qrcode_ico_share_save = 2131756051;
    public static int qrcode_ico_share_wechat = 2131756052;
    public static int share_popups_head = 2131756112;
    public static int start_icon = 2131756121;
    public static int upload = 2131756246;

    private R$mipmap() {
    }
}

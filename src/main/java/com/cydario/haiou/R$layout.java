/*
 * Integer identifiers for layouts, one static field per name, declared in ascending value order.
 * The fields are public and non-final, so readers fetch them at runtime and any code could
 * reassign them; the private constructor forbids instances.
 */
package com.cydario.haiou;

public final class R$layout {
    public static int activity_notification_proxy = 2131558576;
    public static int include_shape_bottom_layout = 2131558834;
    public static int invite_banne_view = 2131558841;
    public static int invite_image_banner = 2131558842;
    public static int invite_image_banner2 = 2131558843;
    public static int item_level_black_time2 = 2131558924;
    public static int launch_activity = 2131559023;
    public static int launch_advert_layout = 2131559024;
    public static int pay_result = 2131559260;
    public static int pop_invite_layout = 2131559304;
    public static int shape_black_achieve_layout = 2131559391;
    public static int share_create_oder_layout = 2131559392;
    public static int share_game_image_banner = 2131559393;
    public static int share_invite_layout = 2131559394;
    public static int share_layout = 2131559395;
    public static int share_pop_layout = 2131559396;

    private R$layout() {
    }
}

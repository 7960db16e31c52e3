/*
 * Layout resource ids for the module's fourteen layouts, held as static ints and assigned in the
 * static block.
 */
package com.talbefen.messaging;

public final class R$layout {

    public static int mess_activity_messaging_detail_layout;
    public static int mess_activity_mine_messaging_layuot;
    public static int mess_activity_result_layout;
    public static int mess_activity_send_messageing_layout;
    public static int mess_empty_mine_messaging_layout;
    public static int mess_fragment_edit_messaging_layout;
    public static int mess_fragment_send_messaging_layout;
    public static int mess_iamge_empty_layout;
    public static int mess_item_image_layout;
    public static int mess_item_image_layout2;
    public static int mess_item_mine_messaging;
    public static int mess_item_voice_layout;
    public static int mess_op_input_pass_layout;
    public static int mess_srot_layout;

    private R$layout() {
    }

    static {
        // The values are fourteen consecutive integers, 2131559154 through 2131559167, in the same
        // order as the fields, so each name maps to a distinct layout id.
        mess_activity_messaging_detail_layout = 2131559154;
        mess_activity_mine_messaging_layuot = 2131559155;
        mess_activity_result_layout = 2131559156;
        // This field and the two fragment layouts share their names with the three layouts that
        // DataBinderMapperImpl registers in its layoutIdMap.
        mess_activity_send_messageing_layout = 2131559157;
        mess_empty_mine_messaging_layout = 2131559158;
        mess_fragment_edit_messaging_layout = 2131559159;
        mess_fragment_send_messaging_layout = 2131559160;
        mess_iamge_empty_layout = 2131559161;
        mess_item_image_layout = 2131559162;
        mess_item_image_layout2 = 2131559163;
        mess_item_mine_messaging = 2131559164;
        mess_item_voice_layout = 2131559165;
        mess_op_input_pass_layout = 2131559166;
        mess_srot_layout = 2131559167;
    }
}

/*
 * Holds static integer IDs for array resources, such as option lists for team, chat and statistics
 * screens; callers read the fields directly.
 */
package com.cydario.main;

/**
 * Array类的相关内容，用于表示列表、选项等数据
 *
 */
public final class R$array {
    private R$array() {}

    /**
     * Not final, so no field is a compile-time constant and any code may reassign it.
     */
    public static int add_team_way = 0x7f030002;
    public static int add_team_way_verify = 0x7f030003;
    public static int add_way = 0x7f030004;
    public static int chat_ai_writing_need_arr = 0x7f030009;
    public static int find_team_way = 0x7f03000c;
    public static int statistics_array = 0x7f03000e;
    public static int statistics_array_num = 0x7f03000f;
    public static int team_more_arr = 0x7f030010;
    public static int team_notice_arr = 0x7f030011;
    public static int verify_time_array = 0x7f030012;
}

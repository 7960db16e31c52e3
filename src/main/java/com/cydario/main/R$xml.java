package com.cydario.main;

/**
 * Declares ids for compiled XML resources, each of which Resources.getXml opens as an
 * XmlResourceParser.
 */
public final class R$xml {
    public static final int file_paths = 2132017152;
    public static final int filepaths = 2132017153;
    public static final int pic_filepaths = 2132017155;
    public static final int provider_paths = 2132017156;
    public static final int standalone_badge = 2132017157;
    /**
     * The three gravity variants and the offset entry each get their own id, distinct from
     * standalone_badge.
     */
    public static final int standalone_badge_gravity_bottom_end = 2132017158;
    public static final int standalone_badge_gravity_bottom_start = 2132017159;
    public static final int standalone_badge_gravity_top_start = 2132017160;
    public static final int standalone_badge_offset = 2132017161;

    private R$xml() {
    }
}

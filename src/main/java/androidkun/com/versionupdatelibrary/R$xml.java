/*
 * Maps XML resource names to int identifiers that code passes to resource lookups such as
 * Resources.getXml(int), with no state.
 */
package androidkun.com.versionupdatelibrary;

public final class R$xml {
    public static final int file_paths = 0x7f140000;
    public static final int filepaths = 0x7f140001;
    public static final int pic_filepaths = 0x7f140003;
    public static final int provider_paths = 0x7f140004;
    public static final int standalone_badge = 0x7f140005;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140006;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140007;
    public static final int standalone_badge_gravity_top_start = 0x7f140008;
    public static final int standalone_badge_offset = 0x7f140009;

    /**
     * The private constructor blocks instantiation, so only the static fields are used.
     */
    private R$xml() {
    }
}

/*
 * Maps three "layout/..._0" keys to their R.layout resource ids in a static HashMap filled at
 * class load; get on any other key returns null.
 */
package app.binding;

import com.talbefen.messaging.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap layouts = new HashMap(3);

    static {
        layouts.put("layout/mess_activity_send_messageing_layout_0", R.layout.mess_activity_send_messageing_layout);
        layouts.put("layout/mess_fragment_edit_messaging_layout_0", R.layout.mess_fragment_edit_messaging_layout);
        layouts.put("layout/mess_fragment_send_messaging_layout_0", R.layout.mess_fragment_send_messaging_layout);
    }
}

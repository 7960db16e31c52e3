/*
 * An empty AdapterBase subclass carrying ClassInfo metadata and adding no behavior.
 */
package com.lorradex.armor;

import com.lorradex.base.AdapterBase;
import com.lorradex.meta.ClassInfo;

@ClassInfo(value = {0, 1, 2041, 30})
public class ArmorAdapter extends AdapterBase {

}

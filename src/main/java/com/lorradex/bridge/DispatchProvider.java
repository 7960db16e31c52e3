/*
 * Supplies an untyped initializer object from a Bundle and one extra object.
 */
package com.lorradex.bridge;

import android.os.Bundle;

public interface DispatchProvider {
    Object getDispatchAdSdkInitializer(Bundle bundle, Object obj);
}

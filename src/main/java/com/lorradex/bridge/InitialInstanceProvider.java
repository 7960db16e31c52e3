/*
 * Contract that produces an object of unstated type from a Bundle.
 */
package com.lorradex.bridge;

import android.os.Bundle;

public interface InitialInstanceProvider {
    Object getInitialInstance(Bundle bundle);
}

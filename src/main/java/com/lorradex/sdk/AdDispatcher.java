/*
 * Takes a batch of AdItem entries, with results delivered to a ResultListener.
 */
package com.lorradex.sdk;

import java.util.List;

public interface AdDispatcher {
    void dispatch(List<AdItem> items, ResultListener listener);
}

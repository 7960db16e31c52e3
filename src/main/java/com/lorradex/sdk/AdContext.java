/*
 * Read access to an ad engine's configuration, with setters only for the storage callback and the
 * loaded flag; AdConfig implements it with plain fields.
 */
package com.lorradex.sdk;

import android.content.Context;

import com.lorradex.loader.AdLoader;

public interface AdContext {


    String getKey();

    AdLoader getPrimaryLoader();

    boolean isEnabled();

    SdkSettings getAdSdk();

    StorageProvider getCallback();

    void setLoaded(boolean loaded);

    AdLoader getSecondaryLoader();

    AdLoader getTertiaryLoader();

    void setCallback(StorageProvider callback);

    AdLoader getQuaternaryLoader();

    int getMaxCount();

    Context getContext();

    AdLoader getQuinaryLoader();

    boolean isLoaded();

    AdDispatcher getDispatcher();
}

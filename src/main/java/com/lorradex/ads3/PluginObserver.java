/*
 * Observer contract with a readiness hook and a hook receiving a LoadListener.
 */
package com.lorradex.ads3;

public interface PluginObserver {

  void onResult(LoadListener listener);

  void onReady();
}

/*
 * Callbacks for the splash card: onStart runs before the card is shown, and onClose runs after its
 * container is removed.
 */
package com.cydario.haiou;

public interface SplashStateListener {
    void onClose();
    void onStart();
}

/*
 * Stand-in for the vivo push SDK's IPushActionListener (not served): the state of a push action
 * (0 = success).
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}

/*
 * A single-method callback whose onClick takes no arguments, so a lambda can implement it.
 */
package com.cydario.main.ui.view;

public interface ClickCallback {
    void onClick();
}

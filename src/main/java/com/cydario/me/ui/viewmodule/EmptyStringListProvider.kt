/*
 * Each call returns a new, separate empty ArrayList of strings.
 */
package com.cydario.me.ui.viewmodule

internal val emptyStringList: () -> ArrayList<String> = { ArrayList() }

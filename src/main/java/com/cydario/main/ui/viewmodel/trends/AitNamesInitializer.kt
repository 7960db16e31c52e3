/*
 * Holds a private factory lambda that returns a new, empty string list.
 */
package com.cydario.main.ui.viewmodel.trends

private val aitNamesInitializer: () -> ArrayList<String> = { arrayListOf() }

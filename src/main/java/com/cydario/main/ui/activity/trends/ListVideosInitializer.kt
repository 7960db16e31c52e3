/*
 * Factory lambda that returns a new, empty mutable string list on each call.
 */
package com.cydario.main.ui.activity.trends

val listVideosInitializer = { arrayListOf<String>() }

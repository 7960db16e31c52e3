/*
 * Pairs an activity image with an integer activity type, both mutable.
 */
package com.cydario.commonlib.uikit.model

data class ActyModel(var activityImg: String, var activityType: Int)

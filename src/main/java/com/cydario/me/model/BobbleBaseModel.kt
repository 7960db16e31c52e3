/*
 * Groups a mutable list of BobbleModel items under one name.
 */
package com.cydario.me.model

import com.cydario.commonlib.uikit.model.BobbleModel

data class BobbleBaseModel(var name: String,var list: MutableList<BobbleModel>)

/*
 * Lazily created, initially empty mutable list of CusEmojiModel entries.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.uikit.model.CusEmojiModel

    private val listData: MutableList<CusEmojiModel> by lazy { ArrayList<CusEmojiModel>() }

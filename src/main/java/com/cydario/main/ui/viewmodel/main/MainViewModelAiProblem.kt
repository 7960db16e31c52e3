/*
 * Stores the AI problem list from a successful result. Null data and non-success results leave the
 * stored config unchanged.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.helper.ext.putAIProblemConfig
import com.cydario.commonlib.http.core.HttpHelper

internal fun handleAiProblemData(result: HttpHelper<List<String>?>) {
    when (result) {
        is HttpHelper.Success -> {
            result.data?.let { putAIProblemConfig(it) }
        }
        else -> Unit
    }
}

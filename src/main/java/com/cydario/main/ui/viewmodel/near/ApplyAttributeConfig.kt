/*
 * Routes a fetched attribute config into the list matching its type and publishes it as the new UI
 * state.
 */
package com.cydario.main.ui.viewmodel.near

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.AttributeConfig

internal fun NearbyViewModel.applyAttributeConfig(
    type: Int,
    result: HttpHelper.Success<List<AttributeConfig>>
) {
    // Type 1 fills earningList; every other value fills occupationList.
    when( type ) {
        1 -> earningList = result.data
        else -> occupationList = result.data
    }
    _uiState.value = NearbyUiModel(
        attributeConfig = result.data
    )
}

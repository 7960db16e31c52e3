/*
 * Help entry: id is read-only, the four string fields are mutable.
 */
package com.cydario.commonlib.uikit.model

data class HelpModel(val id: Int, var code: String, var value: String,
                     var dictType: String, var mark: String)

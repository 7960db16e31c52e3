/*
 * Groups four float levels: beauty, whiteness, redness and face slimming.
 */
package com.cydario.commonlib.uikit.txrtc

data class BeautyOptions(
    var beautyLevel: Float,
    var whitenessLevel: Float,
    var rednessLevel: Float,
    var faceSlimLevel: Float
)

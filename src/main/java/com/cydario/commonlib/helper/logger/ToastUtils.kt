package com.cydario.commonlib.helper.logger

/**
 * As an Android ARGB int: alpha 0x12 (18 of 255) over black.
 */
const val DEFAULT_COLOR = 0x12000000

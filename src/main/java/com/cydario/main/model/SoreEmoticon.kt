package com.cydario.main.model

/**
 * ClassName: SoreEmoticon
 */
data class SoreEmoticon(val id: String, var rank: Int)

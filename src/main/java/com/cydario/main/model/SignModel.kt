/*
 * Holds sign-in data; signRemind defaults to 0 when not passed.
 */
package com.cydario.main.model

data class SignModel(var imgList: List<String>,var continuityDay:Int,var sign:Int,var experiences:List<String>?,var signRemind:Int = 0)

/*
 * Serializable search categories pairing numeric type with string value; NONE keeps defaults.
 */
package com.cydario.main.constant

import java.io.Serializable

enum class SearchType(var type  :Int=-1,var value:String="") : Serializable{
    NONE(),
    USER(0,"user"),
    GROUP(1,"group"),
    LABLE(2,"label"),
}

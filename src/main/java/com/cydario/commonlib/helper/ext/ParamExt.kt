/*
 * Stores the pair in this map and returns it for chaining.
 */
package com.cydario.commonlib.helper.ext

import java.util.HashMap

fun HashMap<String,String>.add(key:String,value:String):HashMap<String,String>{
    this[key] = value
    return this
}

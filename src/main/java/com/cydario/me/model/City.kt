/*
 * Describes a city that can nest child regions as further City objects, and can be serialized.
 */
package com.cydario.me.model

import java.io.Serializable
import java.util.ArrayList

/**
 * regionList is nullable, so a region may have no child list at all.
 */
data class City(
    var id: Int,
    var name: String,
    var code: String,
    var citycode: String,
    var parentId: Int,
    var regionList: ArrayList<City>?
) : Serializable

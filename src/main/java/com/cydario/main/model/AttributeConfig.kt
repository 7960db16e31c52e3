/*
 * Pairs a numeric code with an attribute name; both fields are mutable and non-null.
 */
package com.cydario.main.model

data class AttributeConfig(
    var code: Int,
    var attrName: String
)

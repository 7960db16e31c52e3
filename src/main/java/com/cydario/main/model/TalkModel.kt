/*
 * Plain data holder with six mutable fields; implementing Serializable lets instances go through
 * Java object serialization.
 */
package com.cydario.main.model

import java.io.Serializable

data class TalkModel (
    var id :String,
    var dynamicNum :Int,
    var describe: String?,
    var mark: String,
    var subjectImg: String,
    var subjectName :String
    ):Serializable

/*
 * Pairs a content text with an id; both are mutable and start empty.
 */
package com.cydario.commonlib.uikit.model

class HouseKeepProblem {
    var content: String = ""
    var id: String = ""
}

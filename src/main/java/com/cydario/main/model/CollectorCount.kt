package com.cydario.main.model

/**
 * One band of recipients for a group blessing bag: its label ("200~500人") and the member count
 * it reaches up to; bands sort by that count.
 */
data class CollectorCount(var select: Int, val text: String, val countInt: Int) : Comparable<CollectorCount> {
    fun count(): String = text

    override fun compareTo(other: CollectorCount): Int = countInt.compareTo(other.countInt)
}

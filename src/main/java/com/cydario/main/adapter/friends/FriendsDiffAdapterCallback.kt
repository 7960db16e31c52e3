/*
 * Supplies DiffUtil with how to compare rows of the sorted friend list, where every SortEntry's
 * data is treated as a Friend. A row keeps its identity through the Friend id and is rebound only
 * when one of a fixed set of displayed fields changes. Any entry whose data is not a Friend throws
 * a ClassCastException when compared.
 */
package com.cydario.main.adapter.friends

import androidx.recyclerview.widget.DiffUtil

import app.contact.SortEntry
import com.velretia.socket.model.contact.Friend

class FriendsDiffAdapterCallback : DiffUtil.ItemCallback<SortEntry>() {
    override fun areContentsTheSame(oldItem: SortEntry, newItem: SortEntry): Boolean {
        // Only the fields listed here count, so a change to any other Friend property leaves the
        // row as it is on screen; a field newly shown in the row must be added here too.
        return (oldItem.data as Friend).nickName == (newItem.data as Friend).nickName
                && (oldItem.data as Friend).mark ==(newItem.data as Friend).mark
                && (oldItem.data as Friend).portrait == (newItem.data as Friend).portrait
                && (oldItem.data as Friend).vipType == (newItem.data as Friend).vipType
                && (oldItem.data as Friend).nickNameColour == (newItem.data as Friend).nickNameColour
                && (oldItem.data as Friend).pendantUrl == (newItem.data as Friend).pendantUrl
                && (oldItem.data as Friend).beautifulNumber == (newItem.data as Friend).beautifulNumber
                && (oldItem.data as Friend).hideDuration == (newItem.data as Friend).hideDuration
                && (oldItem.data as Friend).only == (newItem.data as Friend).only
                && (oldItem.data as Friend).vipGrade == (newItem.data as Friend).vipGrade
                && (oldItem.data as Friend).offlineTime == (newItem.data as Friend).offlineTime
                && (oldItem.data as Friend).blackDiamond == (newItem.data as Friend).blackDiamond
                && (oldItem.data as Friend).online == (newItem.data as Friend).online
                && (oldItem.data as Friend).nicknameEmoji == (newItem.data as Friend).nicknameEmoji
                && (oldItem.data as Friend).firstLetter == (newItem.data as Friend).firstLetter

    }

    override fun areItemsTheSame(oldItem: SortEntry, newItem: SortEntry): Boolean {
        // DiffUtil calls areContentsTheSame only for pairs that pass this id check, so two entries
        // with equal ids are treated as the same row moving or updating.
        return (oldItem.data as Friend).id == (newItem.data as Friend).id
    }
}

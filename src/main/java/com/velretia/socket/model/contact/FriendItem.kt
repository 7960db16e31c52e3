/*
 * A contact-list row: either a friend with optional selection state or a letter header.
 */
package com.velretia.socket.model.contact

sealed class FriendItem {
    data class Item(val friend: Friend,var isSelect:Boolean?=null) : FriendItem()
    data class Header(val letter: String?) : FriendItem()
}

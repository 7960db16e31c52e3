package com.cydario.main.adapter.chat

import androidx.recyclerview.widget.ListUpdateCallback

class MsgListUpdateCallback(private val mAdapter: MsgAdapter) : ListUpdateCallback {

    private var countHeader = 0

    init {
        countHeader = mAdapter.headerCount
    }

    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyItemRangeInserted(position + countHeader, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        mAdapter.notifyItemRangeRemoved(position + countHeader, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        mAdapter.notifyItemMoved(fromPosition + countHeader, toPosition + countHeader)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mAdapter.notifyItemRangeChanged(position + countHeader, count, payload)
    }
}

/*
 * Function object that hands out a new, valueless LiveData for a nullable grouping-node list on
 * each call.
 */
package com.cydario.main.ui.viewmodel.main

import androidx.lifecycle.MutableLiveData
import com.cydario.main.model.GroupingNode

/**
 * 创建分组数据的 LiveData
 */
internal object GroupingDataLiveDataFactory : () -> MutableLiveData<List<GroupingNode>?> {
    /**
     * Each invocation returns a distinct instance, so callers never share state.
     */
    override fun invoke(): MutableLiveData<List<GroupingNode>?> {
        return MutableLiveData()
    }

}

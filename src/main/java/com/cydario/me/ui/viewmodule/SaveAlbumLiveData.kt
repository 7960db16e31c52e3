package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.putProhibitSaveAlbum

/**
 * Boolean LiveData that passes each new value to putProhibitSaveAlbum after notifying observers.
 */
class SaveAlbumLiveData : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        putProhibitSaveAlbum(value)
    }
}

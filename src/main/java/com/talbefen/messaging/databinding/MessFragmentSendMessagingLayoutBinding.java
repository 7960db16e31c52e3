/*
 * Holds typed references to a send-message layout's edit field, two recycler lists and a seek bar,
 * plus a view-model variable that concrete subclasses assign through setViewModel.
 */
package com.talbefen.messaging.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.messaging.viewmodel.MessagingViewModel;
import com.cydario.commonlib.widget.ClearEditText;

public abstract class MessFragmentSendMessagingLayoutBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setViewModel assigns it; nothing in this class sets it.
     */
    public MessagingViewModel mViewModel;
    public final ClearEditText editText;
    public final RecyclerView imageRecyclerView;
    public final RecyclerView voiceRecyclerView;
    public final SeekBar seekBar;

    public MessFragmentSendMessagingLayoutBinding(Object _bindingComponent, View _root
        , ClearEditText editText, RecyclerView imageRecyclerView, RecyclerView recyclerView, SeekBar seekBar) {
        super(_bindingComponent, _root, 15);
        this.editText = editText;
        this.imageRecyclerView = imageRecyclerView;
        // The constructor's recyclerView parameter is stored as voiceRecyclerView.
        this.voiceRecyclerView = recyclerView;
        this.seekBar = seekBar;
    }

    public abstract void setViewModel(MessagingViewModel viewModel);
}

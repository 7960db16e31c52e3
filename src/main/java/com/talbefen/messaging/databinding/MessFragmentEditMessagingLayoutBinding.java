package com.talbefen.messaging.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbefen.messaging.R;
import com.talbefen.messaging.viewmodel.MessagingViewModel;
import com.cydario.commonlib.widget.CircularProgressView;

/**
 * Base binding of the letter editor (text, images, voice recorder). The Impl binds the view model
 * to these views; EditMessagingFragment reads the same views under its own names (etInput, ivVoice,
 * ivRecord, ivKeyboard, ivPicture, progressVoice, rvImage, rvVoice). The wave views carry no
 * expression and are looked up by id.
 */
public abstract class MessFragmentEditMessagingLayoutBinding extends ViewDataBinding {

    public MessagingViewModel mViewModel;
    public final RelativeLayout rootLayout;
    public final EditText contentEditText;
    public final ImageView ivImage;
    public final ImageView voiceIconView;
    public final ImageView startRecordView;
    public final ImageView playView;
    public final ImageView softView;
    public final ImageView albumView;
    public final CircularProgressView pressView;
    public final RecyclerView rvImage;
    public final RecyclerView rvVoice;
    public final LinearLayout operationView;
    public final TextView pauseView;

    public final EditText etInput;
    public final ImageView ivVoice;
    public final ImageView ivRecord;
    public final ImageView ivKeyboard;
    public final ImageView ivPicture;
    public final CircularProgressView progressVoice;
    public final ImageView ivWaveLeft;
    public final ImageView ivWaveRight;

    /**
     * 15 is the count of observed LiveData fields of the Impl.
     */
    public MessFragmentEditMessagingLayoutBinding(Object _bindingComponent, View _root
        , RelativeLayout rootLayout, EditText contentEditText, ImageView ivImage, ImageView voiceIconView
        , ImageView startRecordView, ImageView playView, ImageView softView, ImageView albumView
        , CircularProgressView pressView, RecyclerView rvImage, RecyclerView rvVoice
        , LinearLayout operationView, TextView pauseView) {
        super(_bindingComponent, _root, 15);
        this.rootLayout = rootLayout;
        this.contentEditText = contentEditText;
        this.ivImage = ivImage;
        this.voiceIconView = voiceIconView;
        this.startRecordView = startRecordView;
        this.playView = playView;
        this.softView = softView;
        this.albumView = albumView;
        this.pressView = pressView;
        this.rvImage = rvImage;
        this.rvVoice = rvVoice;
        this.operationView = operationView;
        this.pauseView = pauseView;
        this.etInput = contentEditText;
        this.ivVoice = voiceIconView;
        this.ivRecord = startRecordView;
        this.ivKeyboard = softView;
        this.ivPicture = albumView;
        this.progressVoice = pressView;
        this.ivWaveLeft = _root.findViewById(R.id.ivWaveLeft);
        this.ivWaveRight = _root.findViewById(R.id.ivWaveRight);
    }

    public abstract void setViewModel(MessagingViewModel viewModel);
}

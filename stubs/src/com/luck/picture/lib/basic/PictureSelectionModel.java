/*
 * Stand-in for PictureSelector (not served): the options of one picker, camera or preview, set in a
 * chain and kept (options()), and its start. There is no picker screen here, so starting one opens
 * nothing and no result comes back.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener;
import com.luck.picture.lib.interfaces.OnMediaEditInterceptListener;

import java.util.ArrayList;

public class PictureSelectionModel {
    private static final String TAG = "PictureSelector";

    private final Context context;
    private final Bundle options = new Bundle();
    private ImageEngine imageEngine;
    private CompressFileEngine compressEngine;
    private CropEngine cropEngine;
    private UriToFileTransformEngine sandboxFileEngine;
    private OnMediaEditInterceptListener editMediaInterceptListener;
    private OnBitmapWatermarkEventListener bitmapWatermarkListener;

    PictureSelectionModel(Context context, int chooseMode, boolean camera) {
        this.context = context;
        options.putInt("chooseMode", chooseMode);
        options.putBoolean("camera", camera);
    }

    /** The options set so far, by setter name. */
    public Bundle options() {
        return options;
    }

    private PictureSelectionModel put(String name, int value) {
        options.putInt(name, value);
        return this;
    }

    private PictureSelectionModel put(String name, boolean value) {
        options.putBoolean(name, value);
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropEngine engine) {
        cropEngine = engine;
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        sandboxFileEngine = engine;
        return this;
    }

    public PictureSelectionModel setEditMediaInterceptListener(OnMediaEditInterceptListener listener) {
        editMediaInterceptListener = listener;
        return this;
    }

    public PictureSelectionModel setAddBitmapWatermarkListener(OnBitmapWatermarkEventListener listener) {
        bitmapWatermarkListener = listener;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int value) {
        return put("maxSelectNum", value);
    }

    public PictureSelectionModel setMaxVideoSelectNum(int value) {
        return put("maxVideoSelectNum", value);
    }

    public PictureSelectionModel setImageSpanCount(int value) {
        return put("imageSpanCount", value);
    }

    public PictureSelectionModel setSelectionMode(int value) {
        return put("selectionMode", value);
    }

    public PictureSelectionModel setFilterVideoMaxSecond(int value) {
        return put("filterVideoMaxSecond", value);
    }

    public PictureSelectionModel setRecordVideoMinSecond(int value) {
        return put("recordVideoMinSecond", value);
    }

    public PictureSelectionModel setRecordVideoMaxSecond(int value) {
        return put("recordVideoMaxSecond", value);
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return put("minimumCompressSize", kb);
    }

    public PictureSelectionModel setOutputCameraDir(String dir) {
        options.putString("outputCameraDir", dir);
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean value) {
        return put("isPreviewImage", value);
    }

    public PictureSelectionModel isPreviewVideo(boolean value) {
        return put("isPreviewVideo", value);
    }

    public PictureSelectionModel isDisplayCamera(boolean value) {
        return put("isDisplayCamera", value);
    }

    public PictureSelectionModel isGif(boolean value) {
        return put("isGif", value);
    }

    public PictureSelectionModel isChat(boolean value) {
        return put("isChat", value);
    }

    public PictureSelectionModel isOriginalControl(boolean value) {
        return put("isOriginalControl", value);
    }

    public PictureSelectionModel isWatermark(boolean value) {
        return put("isWatermark", value);
    }

    public PictureSelectionModel isCompress(boolean value) {
        return put("isCompress", value);
    }

    public PictureSelectionModel isEnableCrop(boolean value) {
        return put("isEnableCrop", value);
    }

    public PictureSelectionModel isZoomAnim(boolean value) {
        return put("isZoomAnim", value);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return put("freeStyleCropEnabled", value);
    }

    public PictureSelectionModel previewEggs(boolean value) {
        return put("previewEggs", value);
    }

    public PictureSelectionModel synOrAsy(boolean value) {
        return put("synOrAsy", value);
    }

    /** Starts the picker; its result would come to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        start("picker", requestCode);
    }

    /** Starts the camera; its result would come to onActivityResult under requestCode. */
    public void forResultActivity(int requestCode) {
        start("camera", requestCode);
    }

    /** Shows list full screen from position. */
    public void startActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list,
            boolean prohibitScreenshot) {
        Log.i(TAG, "no preview screen here: " + list.size() + " item(s) from " + position + " not shown");
    }

    private void start(String what, int requestCode) {
        Log.i(TAG, "no " + what + " screen here: request " + requestCode + " from " + context + " gets no result");
    }
}

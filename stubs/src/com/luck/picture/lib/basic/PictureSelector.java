/*
 * Stand-in for PictureSelector (not served): the entry to the picker, camera and preview, and the
 * reader of the chosen media in a result Intent. There is no picker screen here: opening one shows
 * nothing and no result comes back; a result Intent made by the app's own camera is read as usual.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** The gallery picker for chooseMode (SelectMimeType). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(context, chooseMode, false);
    }

    /** The camera for chooseMode (SelectMimeType). */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(context, chooseMode, true);
    }

    /** The full-screen preview of media. */
    public PictureSelectionModel openPreview() {
        return new PictureSelectionModel(context, 0, false);
    }

    /** The chosen media in a result Intent (PictureConfig.EXTRA_RESULT_SELECTION); empty if none. */
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = data == null ? null
                : data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<>() : list;
    }
}

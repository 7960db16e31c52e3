/*
 * Stand-in for PictureSelector (not served): the answer of an engine for one file: the source path
 * and the path of its result (compressed, copied ...).
 */
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}

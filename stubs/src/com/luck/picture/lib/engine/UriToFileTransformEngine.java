/*
 * Stand-in for PictureSelector (not served): copies a chosen item (a path or content uri) into the
 * app's own storage; answers the copy's path.
 */
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriToFileTransformEngine {
    void onUriToFileAsyncTransform(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener call);
}

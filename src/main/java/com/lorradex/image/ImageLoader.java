/*
 * Loads an image for a PageKey through a chained ImageRequest and reports the outcome to an
 * ImageCallback. The shorter load overloads fill in CENTER_INSIDE scaling and forward to the full
 * ones. The full ones set key, size, cache directory, RGB_565 config and scale type, then hand
 * over a LoadCallback that routes failure to deliverError and success to deliverResult.
 * deliverResult wraps a byte[] or Bitmap result in ImageData, with a size read from the response
 * headers. Both deliver methods do nothing when the callback is null.
 */
package com.lorradex.image;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lorradex.fetch.ImageRequest;
import com.lorradex.dm.LoadCallback;
import com.lorradex.load.SpinnerTitleClickListener;
import com.lorradex.dm.StepListener2;
import com.lorradex.meta.ClassInfo;
import com.lorradex.page.PageKey;

import java.util.Map;

@ClassInfo({0, 1, 591, 35})
public class ImageLoader {
    // Returns a new callback that ignores both outcomes, usable where a non-null ImageCallback
    // must be passed but results are not needed.
    public static NoOpCallback noOpCallback() {
        return new NoOpCallback();
    }
    // Has an empty body, so the cancel() call at the end of each load does nothing unless a
    // subclass overrides this method.
    public void cancel() {

    }

    public void load(PageKey pageKey,
                     ImageCallback callback,
                     int width,
                     int height,
                     String cacheDir) {
        load(pageKey, callback, width, height, ImageView.ScaleType.CENTER_INSIDE, cacheDir);
    }

    // Forwards to the nine-argument overload with CENTER_INSIDE; requestTime, loadSetp and headers
    // pass through unchanged.
    public void load(PageKey pageKey,
                     ImageCallback callback,
                     int width,
                     int height,
                     String cacheDir,
                     int requestTime,
                     StepListener2 loadSetp,boolean headers) {
        load(pageKey, callback, width, height, ImageView.ScaleType.CENTER_INSIDE, cacheDir, requestTime, loadSetp,headers);
    }


    public void load(PageKey pageKey,
                     ImageCallback callback,
                     int width,
                     int height,
                     ImageView.ScaleType type,
                     String cacheDir) {
        // pageKey must be non-null, since its source and key fields are read directly. The boolean
        // given to requestTime is true only when cacheDir is neither null nor empty.
        ImageRequest.create(pageKey.source)
                .key(pageKey.key)
                .width(width)
                .height(height)
                .cacheDir(cacheDir)
                .config(Bitmap.Config.RGB_565)
                .scaleType(type)
                .requestTime(!TextUtils.isEmpty(cacheDir))
                .to(new LoadCallback() {
                    @Override
                    public void onFailed(int code, String msg, Throwable throwable) {
                        deliverError(code, msg, throwable, callback);
                    }

                    @Override
                    public void onSuccess(SpinnerTitleClickListener response) {
                        deliverResult(response, callback);
                    }
                });
        cancel();
    }

    public void load(PageKey pageKey,
                     ImageCallback callback,
                     int width,
                     int height,
                     ImageView.ScaleType type,
                     String cacheDir,
                     int requestTime,
                     StepListener2 loadSetp,boolean headers) {
        // Same chain as the six-argument load, plus loadSetp and headers. The int requestTime goes
        // as a second argument to to(...) and is separate from the boolean requestTime flag set
        // from cacheDir.
        ImageRequest.create(pageKey.source)
                .key(pageKey.key)
                .width(width)
                .height(height)
                .cacheDir(cacheDir)
                .config(Bitmap.Config.RGB_565)
                .scaleType(type)
                .loadSetp(loadSetp)
                .headers(headers)
                .requestTime(!TextUtils.isEmpty(cacheDir))
                .to(new LoadCallback() {
                    @Override
                    public void onFailed(int code, String msg, Throwable throwable) {
                        deliverError(code, msg, throwable, callback);
                    }

                    @Override
                    public void onSuccess(SpinnerTitleClickListener response) {
                        deliverResult(response, callback);
                    }
                }, requestTime);

        cancel();
    }

    public void deliverResult(SpinnerTitleClickListener response, ImageCallback callback) {
        if (callback != null) {
            // response must be non-null here, because getResult and getHeaders are called on it
            // directly.
            Object result = response.getResult();
            int size = parseImageSize(response);
            // The result type picks the ImageData form. A byte[] keeps the raw bytes that isGif
            // inspects, and a Bitmap keeps the decoded image. Anything else, including null,
            // becomes error code 0 with no throwable.
            if (result instanceof byte[]) {
                callback.onSuccess2(response, new ImageData((byte[]) result,size));
            } else if (result instanceof Bitmap) {
                callback.onSuccess2(response, new ImageData((Bitmap) result,size));
            } else {
                callback.onError(0, "not bitmap or gif result!",null);
            }
        }
    }

    // Reads the "image_size" response header; 0 when missing or not a number.
    private int parseImageSize(SpinnerTitleClickListener response){
        Map headers = response.getHeaders();
        if(headers != null) {
            try {
                Object size = headers.get("image_size");
                // A header value that is not a String also yields 0. For example, "1024" gives
                // 1024, while "12kb" makes parseInt throw, and the catch turns that into 0.
                if (size != null && size instanceof String) {
                    return Integer.parseInt((String) size);
                }
            } catch (Throwable th) {

            }
        }
        return 0;
    }

    // Passes code, message and throwable through unchanged.
    public void deliverError(int code, String msg, Throwable throwable, ImageCallback callback) {
        if (callback != null) {
            callback.onError(code, msg, throwable);
        }
    }

    // onSuccess2 gets both the raw response and the wrapped ImageData. onError gets the loader's
    // code and message, or code 0 from deliverResult for an unsupported result type.
    public interface ImageCallback {
        void onSuccess2(SpinnerTitleClickListener response, ImageData imagePreloader);
        void onError(int code, String msg, Throwable throwable);
    }
    @ClassInfo({0, 1, 591, 189})
    public static class NoOpCallback implements ImageCallback {

        @Override
        public void onSuccess2(SpinnerTitleClickListener response, ImageData imagePreloader) {

        }

        @Override
        public void onError(int code, String msg, Throwable throwable) {

        }
    }
}

/*
 * Forwards every read and write on a video media record, plus its JSON export, through a single
 * Function call. A handler-built instance turns each accessor into a coded SparseArray and returns
 * whatever the handler replies. A delegate-built instance decodes that array in apply and runs the
 * matching accessor. Both sides must agree on all 44 codes, and each instance uses only the field
 * its constructor set.
 */
package com.lorradex.cache;

import android.util.SparseArray;

import com.lorradex.lk.ATSKeep;
import com.lorradex.si.ClassInfo;

import java.util.function.Function;

import org.json.JSONObject;

@ClassInfo(values = {0, 1, 1373, 68})
@ATSKeep
public class VideoInfoRelay implements MediaInfo, Function {
    // Receiving end, set only by the delegate constructor. On a handler-built instance it stays
    // null, so apply would throw for any known code.
    public MediaInfo delegate;
    // Sending end, set only by the handler constructor. On a delegate-built instance it is null,
    // so the interface methods would throw.
    public Function handler;

    public VideoInfoRelay(MediaInfo delegate) {
        this.delegate = delegate;
    }

    public VideoInfoRelay(Function handler) {
        this.handler = handler;
    }

    // Key 0 holds the operation code, key 1 the value for setters.
    @Override
    public Object apply(Object obj) {
        SparseArray arr = (SparseArray) obj;
        // Code parity does not tell reads from writes. Through 18, odd codes read and even codes
        // write. From 20 to 35 the order flips. Codes 36, 41 and 42 read without a setter, and 43
        // writes before 44 reads, so any new operation needs an explicit fresh number on both
        // sides.
        return switch ((int) arr.get(0)) {
            case 1 -> delegate.getFallbackEndCardJudge();
            case 2 -> {
                int FallbackEndCardJudge = (int) arr.get(1);
                delegate.setFallbackEndCardJudge(FallbackEndCardJudge);
                yield null;
            }
            case 3 -> delegate.getCover_height();
            case 4 -> {
                int cover_height = (int) arr.get(1);
                delegate.setCover_height(cover_height);
                yield null;
            }
            case 5 -> delegate.getCover_width();
            case 6 -> {
                int cover_width = (int) arr.get(1);
                delegate.setCover_width(cover_width);
                yield null;
            }
            case 7 -> delegate.getEndcardRender();
            case 8 -> {
                int endcardRender = (int) arr.get(1);
                delegate.setEndcardRender(endcardRender);
                yield null;
            }
            case 9 -> delegate.getSize();
            case 10 -> {
                // Key 1 must hold a Long, which setSize supplies by boxing its long. An Integer
                // from elsewhere would throw ClassCastException here.
                long size = (long) arr.get(1);
                delegate.setSize(size);
                yield null;
            }
            case 11 -> delegate.getVideo_duration();
            case 12 -> {
                // Cases 12 and 14 need a boxed Double in key 1, as setVideo_duration and setStart
                // put.
                double video_duration = (double) arr.get(1);
                delegate.setVideo_duration(video_duration);
                yield null;
            }
            case 13 -> delegate.getStart();
            case 14 -> {
                double start = (double) arr.get(1);
                delegate.setStart(start);
                yield null;
            }
            case 15 -> delegate.getPlay_speed_ratio();
            case 16 -> {
                // Needs a boxed Float; a Double would fail the cast.
                float play_speed_ratio = (float) arr.get(1);
                delegate.setPlay_speed_ratio(play_speed_ratio);
                yield null;
            }
            case 17 -> delegate.getResolution();
            case 18 -> {
                String resolution = (String) arr.get(1);
                delegate.setResolution(resolution);
                yield null;
            }
            // Read-only: no code sets width and height, so 19 just returns the delegate's array.
            case 19 -> delegate.getWidthAndHeight();
            case 20 -> delegate.getCover_url();
            case 21 -> {
                String cover_url = (String) arr.get(1);
                delegate.setCover_url(cover_url);
                yield null;
            }
            case 22 -> delegate.getVideo_url();
            case 23 -> {
                String video_url = (String) arr.get(1);
                delegate.setVideo_url(video_url);
                yield null;
            }
            case 24 -> delegate.getEndcard();
            case 25 -> {
                String endcard = (String) arr.get(1);
                delegate.setEndcard(endcard);
                yield null;
            }
            case 26 -> delegate.getPlayableZipUrl();
            case 27 -> {
                String playableZipUrl = (String) arr.get(1);
                delegate.setPlayableZipUrl(playableZipUrl);
                yield null;
            }
            case 28 -> delegate.getFileHash();
            case 29 -> {
                String fileHash = (String) arr.get(1);
                delegate.setFileHash(fileHash);
                yield null;
            }
            case 30 -> delegate.getVideoPreloadSize();
            case 31 -> {
                int videoPreloadSize = (int) arr.get(1);
                delegate.setVideoPreloadSize(videoPreloadSize);
                yield null;
            }
            case 32 -> delegate.getRewardVideoCachedType();
            case 33 -> {
                int rewardVideoCachedType = (int) arr.get(1);
                delegate.setRewardVideoCachedType(rewardVideoCachedType);
                yield null;
            }
            case 34 -> delegate.getExecuteCachedType();
            case 35 -> {
                int executeCachedType = (int) arr.get(1);
                delegate.setExecuteCachedType(executeCachedType);
                yield null;
            }
            // Read-only code whose JSONObject reply comes from the delegate.
            case 36 -> delegate.toJsonObj();
            case 37 -> delegate.getPlayableLoadingShow();
            case 38 -> {
                int playableLoadingShow = (int) arr.get(1);
                delegate.setPlayableLoadingShow(playableLoadingShow);
                yield null;
            }
            case 39 -> delegate.getPlayableLoadingHide();
            case 40 -> {
                int loadingHide = (int) arr.get(1);
                delegate.setPlayableLoadingHide(loadingHide);
                yield null;
            }
            // Codes 41 and 42 are read-only flags, and the calling side unboxes their Boolean
            // replies.
            case 41 -> delegate.isExecCallbackWhenFail();
            case 42 -> delegate.isCacheAllVideo();
            case 43 -> {
                int replayTime = (int) arr.get(1);
                delegate.setReplayTime(replayTime);
                yield null;
            }
            case 44 -> delegate.getReplayTime();
            // Unknown codes return null. A primitive getter receiving this would throw
            // NullPointerException while unboxing, whereas the String, array and JSONObject
            // getters would return null.
            default -> null;
        };
    }

    // Read code 3; case 3 replies with the delegate's Integer, unboxed here, so a null reply
    // throws.
    @Override
    public int getCover_height() {
        SparseArray arr = new SparseArray();
        arr.put(0, 3);
        return (int) handler.apply(arr);
    }

    // Read code 20, not 19, which is width and height. A null URL comes back as null, since a
    // String cast accepts null.
    @Override
    public String getCover_url() {
        SparseArray arr = new SparseArray();
        arr.put(0, 20);
        return (String) handler.apply(arr);
    }

    // Read code 5, paired with write code 6.
    @Override
    public int getCover_width() {
        SparseArray arr = new SparseArray();
        arr.put(0, 5);
        return (int) handler.apply(arr);
    }

    // Read code 24; the String cast lets a missing endcard come back as null.
    @Override
    public String getEndcard() {
        SparseArray arr = new SparseArray();
        arr.put(0, 24);
        return (String) handler.apply(arr);
    }

    @Override
    public int getEndcardRender() {
        SparseArray arr = new SparseArray();
        arr.put(0, 7);
        return (int) handler.apply(arr);
    }

    // Code 34 reads and code 35 writes the execute cached type.
    @Override
    public int getExecuteCachedType() {
        SparseArray arr = new SparseArray();
        arr.put(0, 34);
        return (int) handler.apply(arr);
    }

    // Code 1 reads and code 2 writes this value, the first pair in apply.
    @Override
    public int getFallbackEndCardJudge() {
        SparseArray arr = new SparseArray();
        arr.put(0, 1);
        return (int) handler.apply(arr);
    }

    @Override
    public String getFileHash() {
        SparseArray arr = new SparseArray();
        arr.put(0, 28);
        return (String) handler.apply(arr);
    }

    // Code 15 replies with a boxed Float from the delegate, and the float cast unboxes it.
    @Override
    public float getPlay_speed_ratio() {
        SparseArray arr = new SparseArray();
        arr.put(0, 15);
        return (float) handler.apply(arr);
    }

    // Code 39 reads the hide value and code 40 writes it, while codes 37 and 38 do the same for
    // the show value.
    @Override
    public int getPlayableLoadingHide() {
        SparseArray arr = new SparseArray();
        arr.put(0, 39);
        return (int) handler.apply(arr);
    }

    @Override
    public int getPlayableLoadingShow() {
        SparseArray arr = new SparseArray();
        arr.put(0, 37);
        return (int) handler.apply(arr);
    }

    @Override
    public String getPlayableZipUrl() {
        SparseArray arr = new SparseArray();
        arr.put(0, 26);
        return (String) handler.apply(arr);
    }

    // Code 44 reads what code 43 writes, the only pair whose setter number comes first.
    @Override
    public int getReplayTime() {
        SparseArray arr = new SparseArray();
        arr.put(0, 44);
        return (int) handler.apply(arr);
    }

    @Override
    public String getResolution() {
        SparseArray arr = new SparseArray();
        arr.put(0, 17);
        return (String) handler.apply(arr);
    }

    @Override
    public int getRewardVideoCachedType() {
        SparseArray arr = new SparseArray();
        arr.put(0, 32);
        return (int) handler.apply(arr);
    }

    // Code 9's reply must be a Long. The long cast does not widen an Integer and throws
    // ClassCastException instead.
    @Override
    public long getSize() {
        SparseArray arr = new SparseArray();
        arr.put(0, 9);
        return (long) handler.apply(arr);
    }

    // Code 13 reads the start and code 14 writes it; both carry a boxed Double.
    @Override
    public double getStart() {
        SparseArray arr = new SparseArray();
        arr.put(0, 13);
        return (double) handler.apply(arr);
    }

    @Override
    public int getVideoPreloadSize() {
        SparseArray arr = new SparseArray();
        arr.put(0, 30);
        return (int) handler.apply(arr);
    }

    // Code 11 replies with a boxed Double, unboxed here; code 12 writes it.
    @Override
    public double getVideo_duration() {
        SparseArray arr = new SparseArray();
        arr.put(0, 11);
        return (double) handler.apply(arr);
    }

    @Override
    public String getVideo_url() {
        SparseArray arr = new SparseArray();
        arr.put(0, 22);
        return (String) handler.apply(arr);
    }

    // Code 19 has no matching setter, and whatever int array the delegate returns comes back
    // through the handler.
    @Override
    public int[] getWidthAndHeight() {
        SparseArray arr = new SparseArray();
        arr.put(0, 19);
        return (int[]) handler.apply(arr);
    }

    // Code 42's reply is unboxed to boolean, so a null reply would throw NullPointerException.
    @Override
    public boolean isCacheAllVideo() {
        SparseArray arr = new SparseArray();
        arr.put(0, 42);
        return (boolean) handler.apply(arr);
    }

    @Override
    public boolean isExecCallbackWhenFail() {
        SparseArray arr = new SparseArray();
        arr.put(0, 41);
        return (boolean) handler.apply(arr);
    }

    // For setCover_height(720) the array is {0: 4, 1: 720}. Case 4 unboxes 720 into the delegate,
    // and its null reply is discarded.
    @Override
    public void setCover_height(int cover_height) {
        SparseArray arr = new SparseArray();
        arr.put(0, 4);
        arr.put(1, cover_height);
        handler.apply(arr);
    }

    // Code 21. A null URL reaches setCover_url as null, since arr.get(1) yields null either way
    // and the String cast accepts it.
    @Override
    public void setCover_url(String cover_url) {
        SparseArray arr = new SparseArray();
        arr.put(0, 21);
        arr.put(1, cover_url);
        handler.apply(arr);
    }

    // An int argument is boxed as an Integer, which matches the int casts in the receiving cases.
    @Override
    public void setCover_width(int cover_width) {
        SparseArray arr = new SparseArray();
        arr.put(0, 6);
        arr.put(1, cover_width);
        handler.apply(arr);
    }

    @Override
    public void setEndcard(String endcard) {
        SparseArray arr = new SparseArray();
        arr.put(0, 25);
        arr.put(1, endcard);
        handler.apply(arr);
    }

    @Override
    public void setEndcardRender(int endcardRender) {
        SparseArray arr = new SparseArray();
        arr.put(0, 8);
        arr.put(1, endcardRender);
        handler.apply(arr);
    }

    @Override
    public void setExecuteCachedType(int executeCachedType) {
        SparseArray arr = new SparseArray();
        arr.put(0, 35);
        arr.put(1, executeCachedType);
        handler.apply(arr);
    }

    @Override
    public void setFallbackEndCardJudge(int FallbackEndCardJudge) {
        SparseArray arr = new SparseArray();
        arr.put(0, 2);
        arr.put(1, FallbackEndCardJudge);
        handler.apply(arr);
    }

    @Override
    public void setFileHash(String fileHash) {
        SparseArray arr = new SparseArray();
        arr.put(0, 29);
        arr.put(1, fileHash);
        handler.apply(arr);
    }

    // The float is boxed as a Float, matching the float cast in case 16.
    @Override
    public void setPlay_speed_ratio(float play_speed_ratio) {
        SparseArray arr = new SparseArray();
        arr.put(0, 16);
        arr.put(1, play_speed_ratio);
        handler.apply(arr);
    }

    @Override
    public void setPlayableLoadingHide(int loadingHide) {
        SparseArray arr = new SparseArray();
        arr.put(0, 40);
        arr.put(1, loadingHide);
        handler.apply(arr);
    }

    @Override
    public void setPlayableLoadingShow(int playableLoadingShow) {
        SparseArray arr = new SparseArray();
        arr.put(0, 38);
        arr.put(1, playableLoadingShow);
        handler.apply(arr);
    }

    @Override
    public void setPlayableZipUrl(String playableZipUrl) {
        SparseArray arr = new SparseArray();
        arr.put(0, 27);
        arr.put(1, playableZipUrl);
        handler.apply(arr);
    }

    @Override
    public void setReplayTime(int replayTime) {
        SparseArray arr = new SparseArray();
        arr.put(0, 43);
        arr.put(1, replayTime);
        handler.apply(arr);
    }

    @Override
    public void setResolution(String resolution) {
        SparseArray arr = new SparseArray();
        arr.put(0, 18);
        arr.put(1, resolution);
        handler.apply(arr);
    }

    @Override
    public void setRewardVideoCachedType(int rewardVideoCachedType) {
        SparseArray arr = new SparseArray();
        arr.put(0, 33);
        arr.put(1, rewardVideoCachedType);
        handler.apply(arr);
    }

    // The long is boxed as a Long, so case 10's long cast succeeds even for sizes past the int
    // range, such as 5000000000.
    @Override
    public void setSize(long size) {
        SparseArray arr = new SparseArray();
        arr.put(0, 10);
        arr.put(1, size);
        handler.apply(arr);
    }

    // Boxed as a Double for case 14.
    @Override
    public void setStart(double start) {
        SparseArray arr = new SparseArray();
        arr.put(0, 14);
        arr.put(1, start);
        handler.apply(arr);
    }

    @Override
    public void setVideoPreloadSize(int videoPreloadSize) {
        SparseArray arr = new SparseArray();
        arr.put(0, 31);
        arr.put(1, videoPreloadSize);
        handler.apply(arr);
    }

    @Override
    public void setVideo_duration(double video_duration) {
        SparseArray arr = new SparseArray();
        arr.put(0, 12);
        arr.put(1, video_duration);
        handler.apply(arr);
    }

    @Override
    public void setVideo_url(String video_url) {
        SparseArray arr = new SparseArray();
        arr.put(0, 23);
        arr.put(1, video_url);
        handler.apply(arr);
    }

    // Code 36 has no write counterpart. The reply is cast to JSONObject, and a null reply passes
    // through as null.
    @Override
    public JSONObject toJsonObj() {
        SparseArray arr = new SparseArray();
        arr.put(0, 36);
        return (JSONObject) handler.apply(arr);
    }
}

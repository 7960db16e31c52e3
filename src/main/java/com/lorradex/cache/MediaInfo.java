package com.lorradex.cache;

import org.json.JSONObject;

/**
 * The video of an ad: address, cover, size, duration and its end-card and playable settings, as VideoInfoRelay carries it.
 */
public interface MediaInfo {
    int getCover_height();
    String getCover_url();
    int getCover_width();
    String getEndcard();
    int getEndcardRender();
    int getExecuteCachedType();
    int getFallbackEndCardJudge();
    String getFileHash();
    float getPlay_speed_ratio();
    int getPlayableLoadingHide();
    int getPlayableLoadingShow();
    String getPlayableZipUrl();
    int getReplayTime();
    String getResolution();
    int getRewardVideoCachedType();
    long getSize();
    double getStart();
    int getVideoPreloadSize();
    double getVideo_duration();
    String getVideo_url();
    int[] getWidthAndHeight();
    boolean isCacheAllVideo();
    boolean isExecCallbackWhenFail();
    void setCover_height(int cover_height);
    void setCover_url(String cover_url);
    void setCover_width(int cover_width);
    void setEndcard(String endcard);
    void setEndcardRender(int endcardRender);
    void setExecuteCachedType(int executeCachedType);
    void setFallbackEndCardJudge(int FallbackEndCardJudge);
    void setFileHash(String fileHash);
    void setPlay_speed_ratio(float play_speed_ratio);
    void setPlayableLoadingHide(int loadingHide);
    void setPlayableLoadingShow(int playableLoadingShow);
    void setPlayableZipUrl(String playableZipUrl);
    void setReplayTime(int replayTime);
    void setResolution(String resolution);
    void setRewardVideoCachedType(int rewardVideoCachedType);
    void setSize(long size);
    void setStart(double start);
    void setVideoPreloadSize(int videoPreloadSize);
    void setVideo_duration(double video_duration);
    void setVideo_url(String video_url);
    JSONObject toJsonObj();
}

package com.lorradex.cache;

import java.util.List;

import org.json.JSONObject;

/**
 * One video to cache or play: its address, cache file and folder, size, timeouts and extras, as RemotePlayerProxy carries it across the plugin boundary.
 */
public interface CacheItem {
    String getCacheParentDir();
    String getCid();
    String getCodeId();
    int getConnectTimeOutMills();
    long getCurrent();
    MediaInfo getCurrentVideoInfo();
    Object getExtra(String key);
    String getFileNameKey();
    int getHeight();
    String getLogExtra();
    JSONObject getPassThroughJson();
    int getPitayaCacheSize();
    int getPitayaCode();
    String getPitayaErrorMsg();
    float getPlaySpeedRatio();
    List getPlayTrackUrls();
    int getPlayerType();
    int getPreloadSize();
    int getReadTimeOutMills();
    int getScene();
    int getSourceType();
    String getUrl();
    int getVideoEncodeType();
    MediaInfo getVideoH264();
    MediaInfo getVideoH265();
    long getVideoSize();
    int getVideoSkipResult();
    int getWidth();
    int getWriteTimeOutMills();
    boolean isAudio();
    boolean isH265();
    boolean isPreloadAll();
    boolean isQuiet();
    void putExtra(String key, Object value);
    Object removeExtra(String key);
    void setAudio(boolean audio);
    void setCacheParentDir(String dir);
    void setCid(String cid);
    void setCodeId(String codeId);
    void setConnectTimeOutMills(int timeout);
    void setCurrent(long current);
    void setHeight(int height);
    void setLogExtra(String logExtra);
    void setPlayTrackUrls(List playTrackUrls);
    void setPlayerType(int playerType);
    void setQuiet(boolean quiet);
    void setReadTimeOutMills(int timeout);
    void setScene(int scene);
    void setSourceType(int sourceType);
    void setVideoEncodeType(int encodeType);
    void setVideoH264(MediaInfo info);
    void setVideoH265(MediaInfo info);
    void setVideoSkipResult(int skipResult);
    void setWidth(int width);
    void setWriteTimeOutMills(int timeout);
}

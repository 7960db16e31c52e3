package com.lorradex.jsbridge;

/**
 * 定义JS调用的相关api
 */

public interface NativeJsCallbacks {

    /**
     * 获取宿主参数信息
     *
     * @return 外层参数
     */
    public String getData(String path);

    /**
     * 获取模板信息
     *
     * @return 模版构建信息
     */
    public String getTemplateInfo();

    /**
     * 模板渲染结束
     */
    public void initRenderFinish();

    /**
     * 模板渲染结束
     *
     * @param masterData 模版抽取数据
     */
    public void renderDidFinish(String masterData);

    /**
     * 获取应用信息
     *
     * @return 应用信息
     */
    public String appInfo();

    /**
     * 获取广告信息内容
     *
     * @return 广告信息
     */
    public String adInfo();

    /**
     * js打点
     *
     * @param dataString 上报数据
     */
    public void dynamicTrack(String dataString);

    /**
     * 媒体播放状态变化
     *
     * @param dataString 媒体状态
     */
    public void changeVideoState(String dataString);

    /**
     * 广告打点
     *
     * @param dataString 上报数据
     */
    public void adAnalysisData(String dataString);

    /**
     * 点击事件
     *
     * @param clickStr 点击数据
     */
    public void clickEvent(String clickStr);

    /**
     * 是否控制静音
     *
     * @param value 音频状态
     */
    public void muteVideo(String value);

    /**
     * 请求暂停播放
     *
     * @param value 播放状态
     */
    public void requestPauseVideo(String value);

    /**
     * 跳过播放
     */
    public void skipVideo();

    /**
     * 取得当前播放器状态
     *
     * @return 播放器状态
     */
    public String getCurrentVideoState();

}

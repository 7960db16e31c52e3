package com.lorradex.cache2;

import java.io.File;
import java.util.Map;

/**
 * 缓存读取接口
 *
 */
public interface CacheReader {

    /**
     * 读取 缓存
     * <p>
     * 负责 读取 本地文件中的指定格式的缓存 到 内存 值中
     *
     * @param file 缓存文件
     * @return 缓存值
     */
    Map<String, Object> read(File file);
}

package com.lorradex.cache2;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 缓存写入接口
 *
 */
public interface CacheWriter {

    /**
     * 写入 缓存
     * <p>
     * 负责 将 内存 中的值 写入 到指定格式的 缓存文件中
     *
     * @param values 缓存的内存值
     * @param file   缓存文件
     * @throws IOException 缓存写入错误
     */
    void write(Map<String, Object> values, File file) throws IOException;
}

/*
 * Holds one batch of files with a separate count; the constructor stores both as given and the
 * getters return that same array and number, without checking the count against the array length.
 */
package com.lorradex.files;

import com.lorradex.meta.ClassInfo;

import java.io.File;

/**
 * 文件划分批次
 */
@ClassInfo({
        0, 1, 1650, 35
})
public class FileBatch {
    public File[] files;

    public int count;

    public FileBatch(File[] files,int count) {
        this.files = files;
        this.count = count;
    }

    /**
     * 批次数量
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取当前批次的文件数组
     */
    public File[] getFiles() {
        return files;
    }
}

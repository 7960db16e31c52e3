/*
 * Stand-in for PictureSelector (not served): an album of the gallery and how many items it holds.
 */
package com.luck.picture.lib.entity;

public class LocalMediaFolder {
    private int folderTotalNum;

    public int getFolderTotalNum() {
        return folderTotalNum;
    }
}

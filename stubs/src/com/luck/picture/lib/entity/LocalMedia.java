/*
 * Stand-in for PictureSelector (not served): one chosen photo or video: where it is (its own path,
 * and the cropped, compressed or sandbox copy the picker made), its type, size and length. Parcelable,
 * as the picker hands it back in an Intent.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LocalMedia implements Parcelable {
    private String path;
    private String cutPath;
    private String compressPath;
    private String sandboxPath;
    private String mimeType;
    private long duration;
    private int width;
    private int height;
    private long size;
    private int chooseModel;
    private int position;
    private boolean isCut;
    private boolean compressed;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        cutPath = in.readString();
        compressPath = in.readString();
        sandboxPath = in.readString();
        mimeType = in.readString();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        chooseModel = in.readInt();
        position = in.readInt();
        isCut = in.readByte() != 0;
        compressed = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeString(compressPath);
        dest.writeString(sandboxPath);
        dest.writeString(mimeType);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeInt(chooseModel);
        dest.writeInt(position);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    /** The file to use: the sandbox copy, else the compressed one, else the cropped one, else the original. */
    public String getAvailablePath() {
        String available = path;
        if (isCut()) {
            available = cutPath;
        }
        if (compressed && !TextUtils.isEmpty(compressPath)) {
            available = compressPath;
        }
        if (!TextUtils.isEmpty(sandboxPath)) {
            available = sandboxPath;
        }
        return available;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The cropped file (empty if not cropped). */
    public String getCutPath() {
        return cutPath;
    }

    /** The copy in the app's own storage (empty if none was made). */
    public String getSandboxPath() {
        return sandboxPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getChooseModel() {
        return chooseModel;
    }

    public void setChooseModel(int chooseModel) {
        this.chooseModel = chooseModel;
    }

    /** The order in which it was chosen. */
    public int getPosition() {
        return position;
    }

    /** Whether it was cropped (and the cropped file exists under cutPath). */
    public boolean isCut() {
        return isCut && !TextUtils.isEmpty(cutPath);
    }
}

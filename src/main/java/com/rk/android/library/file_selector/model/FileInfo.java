/*
 * Holds one selectable file's path, name, byte size, MIME type, numeric category and checked flag,
 * and carries it across Android parcels through writeToParcel, the Parcel constructor and CREATOR.
 * Only path, name, size and MIME type are parcelled, and those same four fields alone decide
 * equals and hashCode, so two records that differ only in category or checked state compare equal.
 * The String getters turn null into "", while the public fields keep the raw null.
 */
package com.rk.android.library.file_selector.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FileInfo implements Parcelable {
    public String path;
    public String name;
    public long size;
    public String mimeType;
    public int type;
    public boolean checked;

    public FileInfo() {
    }

    public FileInfo(int type) {
        this.type = type;
    }

    /**
     * 解析文件类型
     */
    public int typeFromName(String type) {
        // A key that matches no case keeps this default, so it comes back as 1, the same code as
        // "image"; e.g. typeFromName("system") returns 1. Codes 8 to 10 are never produced here.
        int fType = 1;
        switch (type) {
            case "image":
                fType = 1;
                break;
            case "video":
                fType = 2;
                break;
            case "document":
                fType = 3;
                break;
            case "rk_app":
                fType = 4;
                break;
            case "wechat":
                fType = 5;
                break;
            case "work_wechat":
                fType = 6;
                break;
            case "ding_talk":
                fType = 7;
                break;
            case "audio":
                fType = 13;
                break;
            case "lark":
                fType = 12;
                break;
            case "recent":
                fType = 11;
                break;
        }
        return fType;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return mimeType == null ? "" : mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class match rather than instanceof, so a subclass instance never equals a plain
        // FileInfo.
        if (obj == null || FileInfo.class != obj.getClass()) return false;
        final FileInfo fileInfo = (FileInfo) obj;
        if (size != fileInfo.size) return false;
        if (path != null ? !path.equals(fileInfo.path) : fileInfo.path != null) return false;
        if (name != null ? !name.equals(fileInfo.name) : fileInfo.name != null) return false;
        return mimeType != null ? mimeType.equals(fileInfo.mimeType) : fileInfo.mimeType == null;
    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Folds the 64-bit size into an int by XOR of its high and low halves, the same result
        // Long.hashCode gives.
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly: path, name,
        // size, then mimeType.
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.size);
        dest.writeString(this.mimeType);
    }

    /**
     * type and checked are not read, so an unparcelled record has 0 and false for them.
     */
    public FileInfo(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.size = in.readLong();
        this.mimeType = in.readString();
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}

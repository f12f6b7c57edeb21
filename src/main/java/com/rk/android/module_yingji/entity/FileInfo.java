/*
 * Holds one file entry (name, path, time text, size, a file flag and an integer type) and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order, and the framework uses CREATOR to rebuild instances from a parcel.
 * The string getters turn null into an empty string. equals and hashCode use only name, path, size
 * and time, so two entries that differ only in type or isFile are equal and share a hash.
 */
package com.rk.android.module_yingji.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
**-----------------------------------------------------------------------------------
**功能描述：文件实体类
**-----------------------------------------------------------------------------------
*/
public class FileInfo implements Parcelable{

    public String fileName;
    public String filePath;
    public String time;
    public long fileSize;
    /**
     * No constructor sets this. It stays false until setFile is called or a parcel is read.
     */
    public boolean isFile;
    public int type;

    public FileInfo() {
    }

    /**
     * Leaves name, path and time null, so their getters return empty strings until the fields are
     * set.
     */
    public FileInfo(int type) {
        this.type = type;
    }

    public FileInfo(String fileName, String filePath, int type) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.type=type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, path, size, time, type, then isFile.
     * Reordering one side without the other shifts every later read.
     */
    public FileInfo(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        time = in.readString();
        type = in.readInt();
        isFile = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors; every field
        // written here is a plain string or number.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeString(time);
        dest.writeInt(type);
        // The boolean goes out as one byte, 1 for true and 0 for false. The reading side treats
        // any nonzero byte as true.
        dest.writeByte((byte) (isFile ? 1 : 0));
    }

    /**
     * Parcelable needs this. The framework calls createFromParcel to rebuild one entry and
     * newArray to build typed arrays of entries.
     */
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
    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long sizeStr) {
        this.fileSize = sizeStr;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This is an exact class check, not instanceof, so an instance of a subclass never equals
        // a FileInfo.
        if (null == o || FileInfo.class != o.getClass()) {
            return false;
        }

        FileInfo fileInfo = (FileInfo) o;
        if (fileSize != fileInfo.fileSize) {
            return false;
        }
        if (fileName != null ? !fileName.equals(fileInfo.fileName) : fileInfo.fileName != null) {
            return false;
        }
        if (filePath != null ? !filePath.equals(fileInfo.filePath) : fileInfo.filePath != null) {
            return false;
        }
        // A null time and a non-null time are unequal, but two null times match.
        return time != null ? time.equals(fileInfo.time) : fileInfo.time == null;
    }

    @Override
    public int hashCode() {
        // Folds in the same four fields that equals compares, each step multiplied by 31, so equal
        // entries always get the same hash.
        int result = fileName != null ? fileName.hashCode() : 0;
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        // Folds the 64-bit size into an int by XORing its high and low halves. For example, size
        // 0x100000001 gives 0x100000000, which truncates to 0.
        result = 31 * result + (int) (fileSize ^ (fileSize >>> 32));
        result = 31 * result + (time != null ? time.hashCode() : 0);
        return result;
    }

}

/*
 * Holds one paged response that lists cameras, as plain serializable data: a result code and
 * message, a PageBean with paging counts, and a list of DataBean camera records, each of which may
 * carry an ExtraFieldBean with further attributes. Every field is public and can also be reached
 * through a getter and setter that only read or assign it, with no validation, no copying and no
 * required call order. The one derived value is DataBean.getStatus, which turns the integer online
 * flag into a display label. An HkVideo can go through Java serialization whole, because each
 * nested type also implements Serializable.
 */
package com.rk.android.hkvideo;

import java.io.Serializable;
import java.util.List;

/**
 * code and msg are kept as strings, so any success test on code is a string comparison left to the
 * caller. All reference fields stay null until they are set.
 */
public class HkVideo implements Serializable {

    /**
     * A fixed serialVersionUID lets data written by one build be read by another as long as the
     * fields stay compatible. Changing this number makes HkVideo objects serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -6429199146529942174L;
    public String code;
    public String msg;
    public PageBean page;
    /**
     * Serializing an HkVideo also serializes this list, so the list implementation stored here
     * must itself be serializable, as ArrayList is; otherwise writeObject throws
     * NotSerializableException. A null list is written and read back as null.
     */
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here as well.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Paging counters default to 0 when never set. Nothing ties them together, so total is not
     * checked against size or against the length of data.
     */
    public static class PageBean implements Serializable {
        public static final long serialVersionUID = -2785617606706604702L;
        /**
         * page : 1
         * size : 2
         * total : 2
         */

        public int page;
        public int size;
        public int total;

        public int getPage() {
            return page;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * One camera record. The int fields, such as isOnline, cameraType and pixel, and the long
     * fields createTime and updateTime all default to 0 when never set, and callers cannot tell
     * that apart from a real zero.
     */
    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 5959743364891607113L;

        public String cameraId;
        public int cameraType;
        public long createTime;
        public String decodetag;
        public String description;
        public ExtraFieldBean extraField;
        public String indexCode;
        /**
         * Read by getStatus, where only the value 1 counts as online.
         */
        public int isOnline;
        /**
         * Latitude and longitude are held as strings with no format check. Any numeric use needs
         * parsing by the caller, and that parsing can fail on an empty or malformed value.
         */
        public String latitude;
        public String longitude;
        public String name;
        public String parentIndexCode;
        public int pixel;
        public long updateTime;

        public String getCameraId() {
            return cameraId;
        }

        public int getCameraType() {
            return cameraType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDecodetag() {
            return decodetag;
        }

        public String getDescription() {
            return description;
        }

        public ExtraFieldBean getExtraField() {
            return extraField;
        }

        public String getIndexCode() {
            return indexCode;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getParentIndexCode() {
            return parentIndexCode;
        }

        public int getPixel() {
            return pixel;
        }

        /**
         * Derives a label from isOnline on every call instead of storing one, so it always follows
         * later setIsOnline changes. The value 1 gives "在线"; every other value gives "不在线",
         * including the default 0 and values such as 2 or -1.
         */
        public String getStatus() {
            return isOnline == 1 ? "在线" : "不在线";
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        public void setCameraType(int cameraType) {
            this.cameraType = cameraType;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDecodetag(String decodetag) {
            this.decodetag = decodetag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtraField(ExtraFieldBean extraField) {
            this.extraField = extraField;
        }

        public void setIndexCode(String indexCode) {
            this.indexCode = indexCode;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentIndexCode(String parentIndexCode) {
            this.parentIndexCode = parentIndexCode;
        }

        public void setPixel(int pixel) {
            this.pixel = pixel;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Further camera attributes, nearly all kept as unparsed strings. Only chanNum and seqIdx
         * are ints, which default to 0, and geometryfield is a list of Double.
         */
        public static class ExtraFieldBean implements Serializable {
            public static final long serialVersionUID = -1325293366902779250L;

            /**
             * Field names are used as they stand, including the upper-case DYN_ ones. Java
             * serialization matches fields by name, so after a rename, data written before it
             * comes back with that field at its default of null.
             */
            public String DYN_CITY;
            public String DYN_DIRECTION;
            public String appCode;
            public String cameraDeviceType;
            public int chanNum;
            public String deviceIdx;
            public String elevationStr;
            /**
             * enable is a string rather than a boolean, so any on/off check is a string comparison
             * left to the caller.
             */
            public String enable;
            /**
             * No length or order is enforced on this list, and its elements may be null; unboxing
             * a null element to double throws NullPointerException. The list is stored and
             * returned by reference, so changes made through getGeometryfield, or to the list
             * after setGeometryfield, affect this object.
             */
            public List<Double> geometryfield;
            public String installPlace;
            public String installPlacePinyin;
            public String latitudeStr;
            public String longitudeStr;
            public String matrixCode;
            public String pinyin;
            public String pinyinStr;
            public String recLocation;
            public String recordPos;
            public String remark;
            public int seqIdx;
            public String streamLinkType;
            public String streamType;
            public String structureFlag;
            public String treeNodeIndexcode;
            public String treeNodePath;
            public String treeNodePathStr;
            public String vagIndexCode;
            public String viewshed;

            public String getAppCode() {
                return appCode;
            }

            public String getCameraDeviceType() {
                return cameraDeviceType;
            }

            public int getChanNum() {
                return chanNum;
            }

            public String getDYN_CITY() {
                return DYN_CITY;
            }

            public String getDYN_DIRECTION() {
                return DYN_DIRECTION;
            }

            public String getDeviceIdx() {
                return deviceIdx;
            }

            public String getElevationStr() {
                return elevationStr;
            }

            public String getEnable() {
                return enable;
            }

            public List<Double> getGeometryfield() {
                return geometryfield;
            }

            public String getInstallPlace() {
                return installPlace;
            }

            public String getInstallPlacePinyin() {
                return installPlacePinyin;
            }

            public String getLatitudeStr() {
                return latitudeStr;
            }

            public String getLongitudeStr() {
                return longitudeStr;
            }

            public String getMatrixCode() {
                return matrixCode;
            }

            public String getPinyin() {
                return pinyin;
            }

            public String getPinyinStr() {
                return pinyinStr;
            }

            public String getRecLocation() {
                return recLocation;
            }

            public String getRecordPos() {
                return recordPos;
            }

            public String getRemark() {
                return remark;
            }

            public int getSeqIdx() {
                return seqIdx;
            }

            public String getStreamLinkType() {
                return streamLinkType;
            }

            public String getStreamType() {
                return streamType;
            }

            public String getStructureFlag() {
                return structureFlag;
            }

            public String getTreeNodeIndexcode() {
                return treeNodeIndexcode;
            }

            public String getTreeNodePath() {
                return treeNodePath;
            }

            public String getTreeNodePathStr() {
                return treeNodePathStr;
            }

            public String getVagIndexCode() {
                return vagIndexCode;
            }

            public String getViewshed() {
                return viewshed;
            }

            /**
             * Like every setter in these classes, this assigns without any check, so passing null
             * simply replaces the previous value with null.
             */
            public void setAppCode(String appCode) {
                this.appCode = appCode;
            }

            public void setCameraDeviceType(String cameraDeviceType) {
                this.cameraDeviceType = cameraDeviceType;
            }

            public void setChanNum(int chanNum) {
                this.chanNum = chanNum;
            }

            public void setDYN_CITY(String DYN_CITY) {
                this.DYN_CITY = DYN_CITY;
            }

            public void setDYN_DIRECTION(String DYN_DIRECTION) {
                this.DYN_DIRECTION = DYN_DIRECTION;
            }

            public void setDeviceIdx(String deviceIdx) {
                this.deviceIdx = deviceIdx;
            }

            public void setElevationStr(String elevationStr) {
                this.elevationStr = elevationStr;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public void setGeometryfield(List<Double> geometryfield) {
                this.geometryfield = geometryfield;
            }

            public void setInstallPlace(String installPlace) {
                this.installPlace = installPlace;
            }

            public void setInstallPlacePinyin(String installPlacePinyin) {
                this.installPlacePinyin = installPlacePinyin;
            }

            public void setLatitudeStr(String latitudeStr) {
                this.latitudeStr = latitudeStr;
            }

            public void setLongitudeStr(String longitudeStr) {
                this.longitudeStr = longitudeStr;
            }

            public void setMatrixCode(String matrixCode) {
                this.matrixCode = matrixCode;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public void setPinyinStr(String pinyinStr) {
                this.pinyinStr = pinyinStr;
            }

            public void setRecLocation(String recLocation) {
                this.recLocation = recLocation;
            }

            public void setRecordPos(String recordPos) {
                this.recordPos = recordPos;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSeqIdx(int seqIdx) {
                this.seqIdx = seqIdx;
            }

            public void setStreamLinkType(String streamLinkType) {
                this.streamLinkType = streamLinkType;
            }

            public void setStreamType(String streamType) {
                this.streamType = streamType;
            }

            public void setStructureFlag(String structureFlag) {
                this.structureFlag = structureFlag;
            }

            public void setTreeNodeIndexcode(String treeNodeIndexcode) {
                this.treeNodeIndexcode = treeNodeIndexcode;
            }

            public void setTreeNodePath(String treeNodePath) {
                this.treeNodePath = treeNodePath;
            }

            public void setTreeNodePathStr(String treeNodePathStr) {
                this.treeNodePathStr = treeNodePathStr;
            }

            public void setVagIndexCode(String vagIndexCode) {
                this.vagIndexCode = vagIndexCode;
            }

            public void setViewshed(String viewshed) {
                this.viewshed = viewshed;
            }
        }
    }
}

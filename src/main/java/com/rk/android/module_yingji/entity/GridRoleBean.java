/*
 * Models a user's role profile: account strings plus lists of business types, data roles, grids
 * and grid roles, with each list item being one of the nested beans. The outer bean is
 * Serializable, and so is every nested type, because Java serialization needs the list elements to
 * be serializable too. String getters return "" for null, list getters return a new empty
 * ArrayList for null, and string setters store "" in place of null.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
**-----------------------------------------------------------------------------------
**功能描述：单位信息实体类
**-----------------------------------------------------------------------------------
*/
public class GridRoleBean implements Serializable {

    /**
     * An explicit serialization id. Without it, the runtime derives an id from the class shape,
     * and any member change would make older serialized copies unreadable.
     */
    public static final long serialVersionUID = -6193925977972487119L;

    public String id;
    public String loginNm;
    public String mobile;
    public String userName;
    public List<String> bussTypeList;
    public List<DataRoleListBean> dataRoleList;
    public List<GridListBean> gridList;
    public List<GridRoleListBean> gridRoleList;

    /**
     * A null list gives back a new empty list that is not stored. Adding to that result leaves the
     * bean unchanged, so call the setter before adding items. The other three list getters behave
     * the same way.
     */
    public List<String> getBussTypeList() {
        return bussTypeList==null ? new ArrayList<String>():bussTypeList;
    }

    public List<DataRoleListBean> getDataRoleList() {
        return dataRoleList == null ? new ArrayList<DataRoleListBean>():dataRoleList;
    }

    public List<GridListBean> getGridList() {
        return gridList == null ? new ArrayList<GridListBean>():gridList;
    }

    public List<GridRoleListBean> getGridRoleList() {
        return gridRoleList == null ? new ArrayList<GridRoleListBean>():gridRoleList;
    }

    public String getId() {
        return id == null ? "":id;
    }

    public String getLoginNm() {
        return loginNm == null ? "":loginNm;
    }

    public String getMobile() {
        return mobile == null ? "":mobile;
    }

    public String getUserName() {
        return userName == null ? "":userName;
    }

    /**
     * Stores the list exactly as given, null included, unlike the string setters. The getter
     * covers the null case when the list is read.
     */
    public void setBussTypeList(List<String> bussTypeList) {
        this.bussTypeList = bussTypeList;
    }

    public void setDataRoleList(List<DataRoleListBean> dataRoleList) {
        this.dataRoleList = dataRoleList;
    }

    public void setGridList(List<GridListBean> gridList) {
        this.gridList = gridList;
    }

    public void setGridRoleList(List<GridRoleListBean> gridRoleList) {
        this.gridRoleList = gridRoleList;
    }

    /**
     * Null is stored as "", so after any string setter runs, that field is never null.
     */
    public void setId(String id) {
        this.id = id == null ? "":id;
    }

    public void setLoginNm(String loginNm) {
        this.loginNm = loginNm == null ? "":loginNm;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile == null ? "":mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "":userName;
    }

    /**
     * One data-role link between a user and a project. Every field is a string that becomes "" in
     * place of null on both read and write.
     */
    public static class DataRoleListBean implements Serializable {

        public static final long serialVersionUID = -6565177552985017205L;

        public String projectId;
        public String roleDataId;
        public String roleDataName;
        public String userId;

        public String getProjectId() {
            return projectId == null ? "":projectId;
        }

        public String getRoleDataId() {
            return roleDataId == null ? "":roleDataId;
        }

        public String getRoleDataName() {
            return roleDataName == null ? "":roleDataName;
        }

        public String getUserId() {
            return userId == null ? "":userId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId == null ? "":projectId;
        }

        public void setRoleDataId(String roleDataId) {
            this.roleDataId = roleDataId == null ? "":roleDataId;
        }

        public void setRoleDataName(String roleDataName) {
            this.roleDataName = roleDataName == null ? "":roleDataName;
        }

        public void setUserId(String userId) {
            this.userId = userId == null ? "":userId;
        }
    }

    /**
     * One grid entry. Its strings default to "", but gridLevel and gridSort are boxed Integers
     * returned as they are. They may be null, and unboxing them to int without a check throws
     * NullPointerException.
     */
    public static class GridListBean implements Serializable {

        public static final long serialVersionUID = 4894907503368636130L;

        public String bussType;
        public String centerPoints;
        public String gridCode;
        public String gridDesc;
        public String gridId;
        public Integer gridLevel;
        public String gridName;
        public String gridParent;
        public Integer gridSort;

        public String getBussType() {
            return bussType == null ? "":bussType;
        }

        public String getCenterPoints() {
            return centerPoints == null ? "":centerPoints;
        }

        public String getGridCode() {
            return gridCode == null ? "":gridCode;
        }

        public String getGridDesc() {
            return gridDesc == null ? "":gridDesc;
        }

        public String getGridId() {
            return gridId == null ? "":gridId;
        }

        public Integer getGridLevel() {
            return gridLevel;
        }

        public String getGridName() {
            return gridName == null ? "":gridName;
        }

        public String getGridParent() {
            return gridParent == null ? "":gridParent;
        }

        public Integer getGridSort() {
            return gridSort;
        }

        public void setBussType(String bussType) {
            this.bussType = bussType == null ? "":bussType;
        }

        public void setCenterPoints(String centerPoints) {
            this.centerPoints = centerPoints == null ? "":centerPoints;
        }

        public void setGridCode(String gridCode) {
            this.gridCode = gridCode == null ? "":gridCode;
        }

        public void setGridDesc(String gridDesc) {
            this.gridDesc = gridDesc == null ? "":gridDesc;
        }

        public void setGridId(String gridId) {
            this.gridId = gridId == null ? "":gridId;
        }

        /**
         * Stores null unchanged, unlike the string setters in this class.
         */
        public void setGridLevel(Integer gridLevel) {
            this.gridLevel = gridLevel;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName == null ? "":gridName;
        }

        public void setGridParent(String gridParent) {
            this.gridParent = gridParent == null ? "":gridParent;
        }

        public void setGridSort(Integer gridSort) {
            this.gridSort = gridSort;
        }
    }

    /**
     * One role granted on grids, identified by code, id and name. All three follow the same rule
     * of storing and returning "" in place of null.
     */
    public static class GridRoleListBean implements Serializable {

        public static final long serialVersionUID = 4197484169331503769L;

        /**
         * roleCode : AV1001
         * roleId : 7c9e6679742916ea958031c77a3d6f04
         * roleName : 焦点事件上报
         */

        public String roleCode;
        public String roleId;
        public String roleName;

        public String getRoleCode() {
            return roleCode == null ? "":roleCode;
        }

        public String getRoleId() {
            return roleId == null ? "":roleId;
        }

        public String getRoleName() {
            return roleName == null ? "":roleName;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode == null ? "":roleCode;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId == null ? "":roleId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName == null ? "":roleName;
        }
    }
}

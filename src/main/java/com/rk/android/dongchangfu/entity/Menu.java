/*
 * Describes one menu entry with id, name, order and level fields, icon, path, a permission flag
 * and a list of child Menu entries, so entries nest into a tree through list. Unlike the other
 * beans in this package, its accessors are plain: getters return fields unchanged, null included,
 * and setters store whatever they receive.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class Menu implements Serializable {

    public boolean isParent;
    public int id;
    public String name;
    public int orderId;
    public String appIcon;
    public String flag;
    public String bh;
    public String remark;
    public String path;
    public boolean permission;
    public int level;
    public String[] listElements;
    /**
     * Child entries, each itself a Menu, so walking the tree means recursing through getList,
     * which returns null for a leaf built with a null list.
     */
    public List<Menu> list;

    /**
     * Only bh, name and list are set here; every other field keeps its Java default (0, false or
     * null) until its setter runs.
     */
    public Menu(String bh, String name, List<Menu> list) {
        super();
        this.bh = bh;
        this.name = name;
        this.list = list;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getBh() {
        return bh;
    }

    public String getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public List<Menu> getList() {
        return list;
    }

    public String[] getListElements() {
        return listElements;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPath() {
        return path;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * setParent writes the same isParent field that this method reads.
     */
    public boolean isParent() {
        return isParent;
    }

    public boolean isPermission() {
        return permission;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<Menu> list) {
        this.list = list;
    }

    public void setListElements(String[] listElements) {
        this.listElements = listElements;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPermission(boolean permission) {
        this.permission = permission;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Holds a list of command center tasks in one Serializable object, which can be reached through
 * the public field or through the getter and setter.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.entity;

import java.io.Serializable;
import java.util.List;

public class CommandCenterData implements Serializable {
    public List<CommandCenterTask> list;

    public List<CommandCenterTask> getList() {
        return list;
    }

    public void setList(List<CommandCenterTask> list) {
        this.list = list;
    }
}

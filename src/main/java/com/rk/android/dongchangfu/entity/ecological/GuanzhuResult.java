package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class GuanzhuResult implements Serializable {

    public boolean updateResult;

    public boolean isUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(boolean updateResult) {
        this.updateResult = updateResult;
    }

}

package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class DjfbValue implements Serializable {

    public int total;
    public float level0Persent;
    public float level1Persent;
    public float level2Persent;
    public float level3Persent;
    public float level4Persent;
    public float level5Persent;
    public float level6Persent;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public float getLevel0Persent() {
        return level0Persent;
    }

    public void setLevel0Persent(float level0Persent) {
        this.level0Persent = level0Persent;
    }

    public float getLevel1Persent() {
        return level1Persent;
    }

    public void setLevel1Persent(float level1Persent) {
        this.level1Persent = level1Persent;
    }

    public float getLevel2Persent() {
        return level2Persent;
    }

    public void setLevel2Persent(float level2Persent) {
        this.level2Persent = level2Persent;
    }

    public float getLevel3Persent() {
        return level3Persent;
    }

    public void setLevel3Persent(float level3Persent) {
        this.level3Persent = level3Persent;
    }

    public float getLevel4Persent() {
        return level4Persent;
    }

    public void setLevel4Persent(float level4Persent) {
        this.level4Persent = level4Persent;
    }

    public float getLevel5Persent() {
        return level5Persent;
    }

    public void setLevel5Persent(float level5Persent) {
        this.level5Persent = level5Persent;
    }

    public float getLevel6Persent() {
        return level6Persent;
    }

    public void setLevel6Persent(float level6Persent) {
        this.level6Persent = level6Persent;
    }

}

package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class HelpData implements Serializable {

    public String title;
    public String content;

    public HelpData() {
    }

    public HelpData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

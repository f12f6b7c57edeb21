package com.rk.android.library.entity;

/**
 * EventBus 消息：what 为消息编号，obj 为消息内容，
 * msgObjOther / msgObjThird 为附带内容，totalPage 为分页消息的总页数
 */
public class MessageEvent<T> {

    public int msgWhat;
    public T msgObj;
    public Object msgObjOther;
    public Object msgObjThird;
    public long totalPage;

    public MessageEvent(int msgWhat) {
        this.msgWhat = msgWhat;
    }

    public MessageEvent(int msgWhat, T msgObj) {
        this.msgWhat = msgWhat;
        this.msgObj = msgObj;
    }

    /**
     * 分页消息：totalPage 为总页数; an int count is chosen here over the Object form, and some
     * readers take it as the int msgObjOther, so it is kept there too
     */
    public MessageEvent(int msgWhat, T msgObj, long totalPage) {
        this.msgWhat = msgWhat;
        this.msgObj = msgObj;
        this.totalPage = totalPage;
        this.msgObjOther = (int) totalPage;
    }

    public MessageEvent(int msgWhat, T msgObj, Object msgObjOther) {
        this.msgWhat = msgWhat;
        this.msgObj = msgObj;
        this.msgObjOther = msgObjOther;
    }

    public MessageEvent(int msgWhat, T msgObj, Object msgObjOther, Object msgObjThird) {
        this.msgWhat = msgWhat;
        this.msgObj = msgObj;
        this.msgObjOther = msgObjOther;
        this.msgObjThird = msgObjThird;
    }

    public int getMsgWhat() {
        return msgWhat;
    }

    public T getMsgObj() {
        return msgObj;
    }

    public Object getMsgObjOther() {
        return msgObjOther;
    }

    public Object getMsgObjThird() {
        return msgObjThird;
    }

    public long getTotalPage() {
        return totalPage;
    }
}

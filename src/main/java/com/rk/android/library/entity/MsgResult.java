/*
 * Pairs a message string with a typed result, where the message also serves as the status read by
 * isSuccess.
 */
package com.rk.android.library.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 消息返回体
 * 
 */
public class MsgResult<T> implements Serializable {
	/** serialVersionUID */
	public static final long serialVersionUID = 7748710940057258107L;

	public String msg;
	public String msgNm;
	public T result;

	public MsgResult(String msg, T result) {
		super();
		this.msg = msg;
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public String getMsgNm() {
		return msgNm;
	}

	public T getResult() {
		return result;
	}

	public boolean isSuccess() {
		// Succeeds only when msg equals exactly "success"; a null or empty msg returns false
		// rather than throwing, and msgNm plays no part.
		return !TextUtils.isEmpty(msg) && msg.equals("success") ? true : false;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMsgNm(String msgNm) {
		this.msgNm = msgNm;
	}

	public void setResult(T result) {
		this.result = result;
	}

}

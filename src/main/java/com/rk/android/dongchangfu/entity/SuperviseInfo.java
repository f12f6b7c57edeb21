/*
 * Holds one paged response of supervision events: a message string plus a Page whose items are
 * SuperviseInfoBean records. Every String getter here and in the nested bean returns "" in place
 * of null, so callers can show or compare values without null checks. The data field gets no such
 * default and is returned as stored, so getData may return null.
 */
package com.rk.android.dongchangfu.entity;

import com.rk.android.library.entity.Page;

import java.io.Serializable;

public class SuperviseInfo implements Serializable{

	/**
	 * Fixed serialization version; changing it makes instances serialized with the old value fail
	 * to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = -1482998284464934858L;
	
	public Page<SuperviseInfoBean> data;
	public String message;
	
	public Page<SuperviseInfoBean> getData() {
		return data;
	}

	public String getMessage() {
		return message == null ? "" : message;
	}

	public void setData(Page<SuperviseInfoBean> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * An inner class, not static, so each bean is created through an enclosing SuperviseInfo
	 * instance; its fields start as null and each getter turns null into "".
	 */
	public class SuperviseInfoBean implements Serializable{
		
		/**
		 * 事件id,通过他可以看到事件详情
		 */
		public String eventId;
		/**
		 * 事件创建时间
		 */
		public String createTime;
		/**
		 * 事件上报人
		 */
		public String eventUser;
		public String typeName;
		/**
		 * 事件标题
		 */
		public String eventTitle;
		/**
		 * 专项标题
		 */
		public String specialTitle;
		
		public String getCreateTime() {
			return createTime == null ? "" : createTime;
		}
		public String getEventId() {
			return eventId == null ? "" : eventId;
		}
		public String getEventTitle() {
			return eventTitle == null ? "" : eventTitle;
		}
		public String getEventUser() {
			return eventUser == null ? "" : eventUser;
		}
		public String getSpecialTitle() {
			return specialTitle == null ? "" : specialTitle;
		}
		public String getTypeName() {
			return typeName == null ? "" : typeName;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public void setEventId(String eventId) {
			this.eventId = eventId;
		}
		public void setEventTitle(String eventTitle) {
			this.eventTitle = eventTitle;
		}
		public void setEventUser(String eventUser) {
			this.eventUser = eventUser;
		}
		public void setSpecialTitle(String specialTitle) {
			this.specialTitle = specialTitle;
		}
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		
	}
}

/*
 * Serializable record of one reported item: where it is (address text, address code and name,
 * latitude and longitude), its cause code and name, who filed it and how to reach them, a title,
 * time, description and paths to attached media. Instances are filled either by the
 * sixteen-argument constructor or field by field through the public fields and plain getters and
 * setters, none of which check or convert values. The class holds no logic, so any rules on the
 * format or presence of these strings live with the code that builds or reads it.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class ReportWuranInfo implements Serializable {

	/**
	 * Fixed serialization version, so an instance written by one build can be read by another
	 * while the field layout stays compatible; changing it makes previously serialized instances
	 * unreadable.
	 */
	public static final long serialVersionUID = -1988083117516642989L;
	
	public String address;		//地址
	public String address_code;//地址code
	public String address_name;//地址名称
	public String cause_code;
	public String cause_name;
	public String codes;
	public String user;		//上报用户
	public String id;
	/**
	 * Coordinates are primitive doubles, so an unset position reads as 0.0 rather than null, and a
	 * real zero coordinate cannot be told apart from "not set" by this field alone.
	 */
	public double latitude;
	public double longitude;
	public String paths;		//文件路径
	public String person;
	public String phone;
	public String title;
	public String time;
	public String video;		//视频
	public String image;
	public String audio;
	public String desc;		//描述，详情
	
	/**
	 * Leaves every reference field null and both coordinates at 0.0, for code that fills the
	 * fields one at a time.
	 */
	public ReportWuranInfo() {
	}
	
	/**
	 * Sets sixteen fields in parameter order; user, video and audio are not parameters and stay
	 * null until their setters run. Latitude comes before longitude and both are doubles, so
	 * swapping the two arguments still compiles but stores the point with its axes exchanged.
	 */
	public ReportWuranInfo(String address, String address_code, String address_name, String cause_code, String cause_name, String codes,
						   String id, double latitude, double longitude, String paths, String person, String phone, String title,
						   String time,String image,  String desc) {
		super();
		this.address = address;
		this.address_code = address_code;
		this.address_name = address_name;
		this.cause_code = cause_code;
		this.cause_name = cause_name;
		this.codes = codes;
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.paths = paths;
		this.person = person;
		this.phone = phone;
		this.title = title;
		this.time = time;
		this.image = image;
		this.desc = desc;
	}

	public String getAddress() {
		return address;
	}
	public String getAddress_code() {
		return address_code;
	}

	public String getAddress_name() {
		return address_name;
	}

	public String getAudio() {
		return audio;
	}

	public String getCause_code() {
		return cause_code;
	}

	public String getCause_name() {
		return cause_name;
	}

	public String getCodes() {
		return codes;
	}

	public String getDesc() {
		return desc;
	}
	public String getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getPaths() {
		return paths;
	}

	public String getPerson() {
		return person;
	}

	public String getPhone() {
		return phone;
	}

	public String getTime() {
		return time;
	}
	
	public String getTitle() {
		return title;
	}

	public String getUser() {
		return user;
	}

	public String getVideo() {
		return video;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public void setAddress_code(String address_code) {
		this.address_code = address_code;
	}
	public void setAddress_name(String address_name) {
		this.address_name = address_name;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setCause_code(String cause_code) {
		this.cause_code = cause_code;
	}

	public void setCause_name(String cause_name) {
		this.cause_name = cause_name;
	}

	public void setCodes(String codes) {
		this.codes = codes;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}
	
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	public void setPaths(String paths) {
		this.paths = paths;
	}
	public void setPerson(String person) {
		this.person = person;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUser(String user) {
		this.user = user;
	}
	
	public void setVideo(String video) {
		this.video = video;
	}
}

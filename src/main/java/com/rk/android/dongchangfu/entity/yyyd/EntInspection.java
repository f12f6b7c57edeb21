/*
 * Serializable record of one enterprise enforcement check: enterprise identity and address,
 * representative details, registration and permit answers, inspectors, violation answer, time,
 * type, status, grid and media references. Most accessors pass values through unchanged, but
 * address, image and video are normalized so that their getters never return null.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * [企业执法检查]
 */
public class EntInspection implements Serializable{
	
	/**
	 * Fixed version id; changing it breaks reading back instances serialized with the old value.
	 */
	public static final long serialVersionUID = 4320365219863888034L;
	public String id;
	// 企业编码
	public String entCode;
	// 企业名称
	public String entName;
	// 企业地址
	public String address;
	// 法人姓名
	public String headName;
	// 法人电话
	public String headPhone;
	// 法人职务
	public String headPost;
	//工商注册情况
	public String compDustRegist;
	//环评情况
	public String comExamine ;
	//是否环保手续齐全
	public String compEnvProce;
	//执法检查人员1
	public String checkPerson ;
	//执法检查人员1的Id
	public String checkPersonId ;
	//执法检查人员2
	public String checkNum ;
	//是否存在违法行为
	public String comUnlawful ;
	//添加时间
	public String insertTime;
	//执法类型
	public String dirtType;
	//执法状态
	public String compStatus;
	//网格Id
	public String gridId;
	//网格名称
	public String gridName;
	//图片
	public String image;
	//视频
	public String video;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEntCode() {
		return entCode;
	}
	public void setEntCode(String entCode) {
		this.entCode = entCode;
	}
	public String getEntName() {
		return entName;
	}
	public void setEntName(String entName) {
		this.entName = entName;
	}
	/**
	 * Returns an empty string instead of null; the public field itself can still be null if left
	 * unset or assigned directly.
	 */
	public String getAddress() {
		if(address==null)return "";
		return address;
	}
	public void setAddress(String address) {
		// Null input is stored as an empty string, so after this setter the field is never null;
		// setAddress(null) then getAddress() gives "".
		this.address = address==null?"":address;
	}
	public String getHeadName() {
		return headName;
	}
	public void setHeadName(String headName) {
		this.headName = headName;
	}
	public String getHeadPhone() {
		return headPhone;
	}
	public void setHeadPhone(String headPhone) {
		this.headPhone = headPhone;
	}
	public String getHeadPost() {
		return headPost;
	}
	public void setHeadPost(String headPost) {
		this.headPost = headPost;
	}
	public String getCompDustRegist() {
		return compDustRegist;
	}
	public void setCompDustRegist(String compDustRegist) {
		this.compDustRegist = compDustRegist;
	}
	public String getComExamine() {
		return comExamine;
	}
	public void setComExamine(String comExamine) {
		this.comExamine = comExamine;
	}
	public String getCompEnvProce() {
		return compEnvProce;
	}
	public void setCompEnvProce(String compEnvProce) {
		this.compEnvProce = compEnvProce;
	}
	public String getCheckPerson() {
		return checkPerson;
	}
	public void setCheckPerson(String checkPerson) {
		this.checkPerson = checkPerson;
	}
	public String getCheckNum() {
		return checkNum;
	}
	public void setCheckNum(String checkNum) {
		this.checkNum = checkNum;
	}
	public String getComUnlawful() {
		return comUnlawful;
	}
	public void setComUnlawful(String comUnlawful) {
		this.comUnlawful = comUnlawful;
	}
	public String getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}
	public String getDirtType() {
		return dirtType;
	}
	public void setDirtType(String dirtType) {
		this.dirtType = dirtType;
	}
	public String getCompStatus() {
		return compStatus;
	}
	public void setCompStatus(String compStatus) {
		this.compStatus = compStatus;
	}
	/**
	 * The inspector id accessors sit apart from getCheckPerson; the name and id are set separately
	 * and nothing keeps them in step.
	 */
	public String getCheckPersonId() {
		return checkPersonId;
	}
	public void setCheckPersonId(String checkPersonId) {
		this.checkPersonId = checkPersonId;
	}
	public String getGridId() {
		return gridId;
	}
	public void setGridId(String gridId) {
		this.gridId = gridId;
	}
	public String getGridName() {
		return gridName;
	}
	public void setGridName(String gridName) {
		this.gridName = gridName;
	}
	/**
	 * Same null-to-empty rule as address; the value is an opaque string whose format this class
	 * never parses.
	 */
	public String getImage() {
		if(image==null)return "";
		return image;
	}
	public void setImage(String image) {
		this.image = image==null?"":image;
	}
	public String getVideo() {
		if(video==null)return "";
		return video;
	}
	/**
	 * Like setImage and setAddress this stores "" for null, whereas every other setter here stores
	 * null as given.
	 */
	public void setVideo(String video) {
		this.video = video==null?"":video;
	}
	
	
}

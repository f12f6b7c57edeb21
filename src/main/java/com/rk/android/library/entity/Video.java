/*
 * Holds the identity and connection details of one camera video source: grouping and region codes,
 * camera codes, stream and device types, cascade settings, several server and device addresses,
 * and login details. Each of its 27 fields is a public String with a plain getter and setter, so
 * no value is validated, parsed or defaulted, and a new object starts with every field null.
 */
package com.rk.android.library.entity;

import java.io.Serializable;

/**
 *
 * @describe: 视频实体
 * 
 **/
public class Video implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
	 * or retyping a field changes it, and data serialized before such a change then fails to
	 * deserialize.
	 */
	public String id;
	public String monitorId;// 监控分组ID
	/**
	 * cameraId and cameraIndexCode are separate fields with no link kept between them; setting one
	 * leaves the other untouched.
	 */
	public String cameraId;// 视频编码
	public String cameraName;// 视频名称
	public String cameraIndexCode;// 编码
	public String regionIndexCode;// 分区编码
	/**
	 * channelNum is stored as text, and nothing here checks that it holds digits.
	 */
	public String channelNum;
	public String protocolType;
	public String cmsCascadeId;
	public String basicCode;
	public String matrixCode;
	public String sn;
	/**
	 * The address fields srvIp, pagIp, ptServerIp, cascadeServerIp and deviceIp are plain strings
	 * with no format check, so an empty or malformed value surfaces only where it is used.
	 */
	public String srvIp;
	public String pagIp;
	/**
	 * Port values, here and in cascadeServerPort, devicePort and port, are strings too; a caller
	 * needing an int port has to parse them and deal with a null or non-numeric value itself.
	 */
	public String pagPort;
	public String ptServerIp;
	public String streamType;// 流类型
	public String deviceType;// 设备类型
	public String cascadeType;// 级联类型
	public String cascadeServerIp;
	public String cascadeServerPort;
	public String sim;
	public String deviceIp;
	public String devicePort;
	public String userName;
	public String password;
	public String port;

	public String getBasicCode() {
		return basicCode;
	}

	public String getCameraId() {
		return cameraId;
	}

	public String getCameraIndexCode() {
		return cameraIndexCode;
	}

	public String getCameraName() {
		return cameraName;
	}

	public String getCascadeServerIp() {
		return cascadeServerIp;
	}

	public String getCascadeServerPort() {
		return cascadeServerPort;
	}

	public String getCascadeType() {
		return cascadeType;
	}

	public String getChannelNum() {
		return channelNum;
	}

	public String getCmsCascadeId() {
		return cmsCascadeId;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public String getDevicePort() {
		return devicePort;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getId() {
		return id;
	}

	public String getMatrixCode() {
		return matrixCode;
	}

	public String getMonitorId() {
		return monitorId;
	}

	public String getPagIp() {
		return pagIp;
	}

	public String getPagPort() {
		return pagPort;
	}

	public String getPassword() {
		return password;
	}

	public String getPort() {
		return port;
	}

	public String getProtocolType() {
		return protocolType;
	}

	public String getPtServerIp() {
		return ptServerIp;
	}

	public String getRegionIndexCode() {
		return regionIndexCode;
	}

	public String getSim() {
		return sim;
	}

	public String getSn() {
		return sn;
	}

	public String getSrvIp() {
		return srvIp;
	}

	public String getStreamType() {
		return streamType;
	}

	public String getUserName() {
		return userName;
	}

	public void setBasicCode(String basicCode) {
		this.basicCode = basicCode;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public void setCameraIndexCode(String cameraIndexCode) {
		this.cameraIndexCode = cameraIndexCode;
	}

	public void setCameraName(String cameraName) {
		this.cameraName = cameraName;
	}

	public void setCascadeServerIp(String cascadeServerIp) {
		this.cascadeServerIp = cascadeServerIp;
	}

	public void setCascadeServerPort(String cascadeServerPort) {
		this.cascadeServerPort = cascadeServerPort;
	}

	public void setCascadeType(String cascadeType) {
		this.cascadeType = cascadeType;
	}

	public void setChannelNum(String channelNum) {
		this.channelNum = channelNum;
	}

	public void setCmsCascadeId(String cmsCascadeId) {
		this.cmsCascadeId = cmsCascadeId;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public void setDevicePort(String devicePort) {
		this.devicePort = devicePort;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMatrixCode(String matrixCode) {
		this.matrixCode = matrixCode;
	}

	public void setMonitorId(String monitorId) {
		this.monitorId = monitorId;
	}

	public void setPagIp(String pagIp) {
		this.pagIp = pagIp;
	}

	public void setPagPort(String pagPort) {
		this.pagPort = pagPort;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}

	public void setPtServerIp(String ptServerIp) {
		this.ptServerIp = ptServerIp;
	}

	public void setRegionIndexCode(String regionIndexCode) {
		this.regionIndexCode = regionIndexCode;
	}

	public void setSim(String sim) {
		this.sim = sim;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setSrvIp(String srvIp) {
		this.srvIp = srvIp;
	}

	public void setStreamType(String streamType) {
		this.streamType = streamType;
	}

	/**
	 * Like every setter in this class, it stores the value exactly as given, null included, with
	 * no trimming or check.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}

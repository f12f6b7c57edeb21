/*
 * Serializable record of one discharge outlet belonging to an enterprise, covering its kind,
 * address, serial, codes and names, coordinates, discharge direction, marker image, pollution
 * code, linked transmitter, standard, enabled state, start date, flag, radius and pollutant list.
 * It can be built at once through the 22-argument constructor or field by field through the no-arg
 * constructor and setters. Every field but flag is a String, so numeric parsing is left to
 * callers.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

public class EntOutport implements Serializable{



	/**
	 * 排口种类
	 */
	public String pollTypeName;
	/**
	 * address地址
	 */
	public String address;
	/**
	 * Fixed version id; changing it breaks reading back instances serialized with the old value.
	 */
	public static final long serialVersionUID = 5368651094531389537L;
	// 编号
	public String serial;
	public String entCode;
	public String pollTypeCode;
	/**
	 * 排口信息编码
	 */
	public String outportInfoCode;
	/**
	 * 排口信息名称
	 */
	public String outportInfoName;
	
	/**
	 * Coordinates kept as strings, unlike EntChangeHistory's Double xais and yais; convert before
	 * any arithmetic and expect null when unset.
	 */
	public String xais;
	public String yais;
	
	/**
	 * 排放去向
	 */
	public String outportWayCode;
	
	public String letDirection;
	
	public String remark;
	/**
	 * 排口标识：mark
	 */
	public String portsignImage;
	/**
	 * 产排污代码
	 */
	public String produceCount;
	/**
	 * 数传仪（dtu） 关联：relation
	 */
	public String dtuMn;
	/**
	 * 执行标准
	 */
	public String standardTypeId;
	/**
	 * 是否启用：state
	 */
	public String state;
	/**
	 * 排口名称：pkname
	 */
	public String outportCtrlId;
	
	public String beginDate;
	
	/**
	 * Note the capital P, unlike outportWayCode; the accessors keep that spelling, as in
	 * getOutPortWayName.
	 */
	public String outPortWayName;
	
	/**
	 * Boxed Integer and the only non-String field; null when unset, so unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer flag;
	
	/**
	 * Stored as text; parse before numeric use.
	 */
	public String radius;//半径
	/**
	 * A single String, not a list; it is set only through setPollList because the full constructor
	 * has no parameter for it.
	 */
	public String pollList;
	
		/**
		 * Takes 22 arguments, most of them adjacent Strings, so swapping two at a call site still
		 * compiles; the parameter order differs from the field declaration order, and pollList
		 * stays null.
		 */
		public EntOutport(String entCode, String pollTypeCode,
				String pollTypeName, String serial, String address, String beginDate,
				String dtuMn, Integer flag, String letDirection,
				String outportCtrlId, String outportInfoCode,
				String outportInfoName, String outportWayCode,
				String outPortWayName, String portsignImage,
				String produceCount, String radius, String remark,
				String standardTypeId, String state, String xais, String yais) {
			super();
			this.entCode = entCode;
			this.pollTypeCode = pollTypeCode;
			this.pollTypeName = pollTypeName;
			this.serial = serial;
			this.address = address;
			this.beginDate = beginDate;
			this.dtuMn = dtuMn;
			this.flag = flag;
			this.letDirection = letDirection;
			this.outportCtrlId = outportCtrlId;
			this.outportInfoCode = outportInfoCode;
			this.outportInfoName = outportInfoName;
			this.outportWayCode = outportWayCode;
			this.outPortWayName = outPortWayName;
			this.portsignImage = portsignImage;
			this.produceCount = produceCount;
			this.radius = radius;
			this.remark = remark;
			this.standardTypeId = standardTypeId;
			this.state = state;
			this.xais = xais;
			this.yais = yais;
		}
		/**
		 * address
		 */
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		/**
		 * 排口种类
		 * @return the pollTypeName
		 */
		public String getPollTypeName() {
			return pollTypeName;
		}
		/**
		 * 排口种类
		 * @param pollTypeName the pollTypeName to set
		 */
		public void setPollTypeName(String pollTypeName) {
			this.pollTypeName = pollTypeName;
		}
		public String getBeginDate() {
			return beginDate;
		}
		public void setBeginDate(String beginDate) {
			this.beginDate = beginDate;
		}
		/**
		 * Leaves every field null, including flag, until the setters fill them in.
		 */
		public EntOutport() {
		}
		public String getRadius() {
			return radius;
		}
		public void setRadius(String radius) {
			this.radius = radius;
		}
		public String getPollList() {
			return pollList;
		}
		public void setPollList(String pollList) {
			this.pollList = pollList;
		}
		/**
		 * getYais and getXais return the raw strings exactly as set, so no unit, precision or
		 * range is checked here.
		 */
		public String getYais() {
			return yais;
		}
		public void setYais(String yais) {
			this.yais = yais;
		}
		public String getXais() {
			return xais;
		}
		public void setXais(String xais) {
			this.xais = xais;
		}
		public String getSerial() {
			return serial;
		}
		public void setSerial(String serial) {
			this.serial = serial;
		}
		public String getDtuMn() {
			return dtuMn;
		}
		public void setDtuMn(String dtuMn) {
			this.dtuMn = dtuMn;
		}
		public String getStandardTypeId() {
			return standardTypeId;
		}
		public void setStandardTypeId(String standardTypeId) {
			this.standardTypeId = standardTypeId;
		}
		public String getOutportWayCode() {
			return outportWayCode;
		}
		public void setOutportWayCode(String outportWayCode) {
			this.outportWayCode = outportWayCode;
		}
		public String getOutPortWayName() {
			return outPortWayName;
		}
		public void setOutPortWayName(String outPortWayName) {
			this.outPortWayName = outPortWayName;
		}
		public String getEntCode() {
			return entCode;
		}
		public void setEntCode(String entCode) {
			this.entCode = entCode;
		}
		public String getPollTypeCode() {
			return pollTypeCode;
		}
		public void setPollTypeCode(String pollTypeCode) {
			this.pollTypeCode = pollTypeCode;
		}
		public String getOutportInfoCode() {
			return outportInfoCode;
		}
		public void setOutportInfoCode(String outportInfoCode) {
			this.outportInfoCode = outportInfoCode;
		}
		public String getOutportInfoName() {
			return outportInfoName;
		}
		public void setOutportInfoName(String outportInfoName) {
			this.outportInfoName = outportInfoName;
		}
		public String getRemark() {
			return remark;
		}
		public void setRemark(String remark) {
			this.remark = remark;
		}
		/**
		 * @return the portsignImage
		 */
		public String getPortsignImage() {
			return portsignImage;
		}
		/**
		 * @param portsignImage the portsignImage to set
		 */
		public void setPortsignImage(String portsignImage) {
			this.portsignImage = portsignImage;
		}
		/**
		 * @return the produceCount
		 */
		public String getProduceCount() {
			return produceCount;
		}
		/**
		 * @param produceCount the produceCount to set
		 */
		public void setProduceCount(String produceCount) {
			this.produceCount = produceCount;
		}
		public String getState() {
			return state;
		}
		public void setState(String state) {
			this.state = state;
		}
		public String getOutportCtrlId() {
			return outportCtrlId;
		}
		public void setOutportCtrlId(String outportCtrlId) {
			this.outportCtrlId = outportCtrlId;
		}
		public Integer getFlag() {
			return flag;
		}
		public void setFlag(Integer flag) {
			this.flag = flag;
		}
		public String getLetDirection() {
			return letDirection;
		}
		public void setLetDirection(String letDirection) {
			this.letDirection = letDirection;
		}

}

package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * One entry of the company scale list held by EntDict.
 */
public class CompanyScope implements Serializable{
	public static final long serialVersionUID = -3888139334392333916L;
	public String scopeName;

	/**
	 * Only scopeName appears wherever this object is turned into text, and null comes back when it
	 * is unset.
	 */
	@Override
	public String toString() {
		return scopeName ;
	}

	/**
	 * id and flag are boxed and may be null; unboxing a null throws NullPointerException.
	 */
	public Long id;
	public String code;
	public Integer flag;
	public String note;

	/**
	 * 
	 * @param id
	 * @param code
	 * @param flag
	 * @param note
	 * @param scopeName
	 */
	public CompanyScope(Long id, String code, Integer flag, String note,
			String scopeName) {
		super();
		this.id = id;
		this.code = code;
		this.flag = flag;
		this.note = note;
		this.scopeName = scopeName;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the flag
	 */
	public Integer getFlag() {
		return flag;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @return the scopeName
	 */
	public String getScopeName() {
		return scopeName;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param flag
	 *            the flag to set
	 */
	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @param note
	 *            the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @param scopeName
	 *            the scopeName to set
	 */
	public void setScopeName(String scopeName) {
		this.scopeName = scopeName;
	}

	/**
	 * Leaves every field null.
	 */
	public CompanyScope() {
	}
}

/*
 * Serializable wrapper for a single boolean update outcome, which must be given at construction
 * because the only constructor takes it.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/*
 * 数据更新接口返回的数据的实体类
 */
public class UpdateResult implements Serializable {

	public static final long serialVersionUID = 4337372642340875261L;
	
	public boolean updateResult;		//  数据更新状态

	public UpdateResult(boolean updateResult) {
		super();
		this.updateResult = updateResult;
	}

	public boolean isUpdateResult() {
		return updateResult;
	}

	public void setUpdateResult(boolean updateResult) {
		this.updateResult = updateResult;
	}
	
}

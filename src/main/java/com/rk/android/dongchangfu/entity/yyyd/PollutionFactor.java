package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：污染因子（可带下级因子）
 * viewType: 0 一级因子, 1 二级因子, 2 子项分组. Two factors are the same when their ids are the
 * same, so the adapter's selection list finds a factor that was created again.
 */
public class PollutionFactor implements Serializable {

	public static final long serialVersionUID = 1L;

	public String id;
	public String name;
	public List<PollutionFactor> child;
	public int viewType;

	public PollutionFactor() {
	}
	public PollutionFactor(String id, String name) {
		this.id = id;
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<PollutionFactor> getChild() {
		return child;
	}
	public void setChild(List<PollutionFactor> child) {
		this.child = child;
	}
	public int getViewType() {
		return viewType;
	}
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PollutionFactor)) return false;
		PollutionFactor other = (PollutionFactor) o;
		return id != null && id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}
}

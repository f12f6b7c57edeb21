/*
 * Serializable page of Updata items: content holds the list, while totalElements and totalPages
 * carry the counts as Strings.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.List;

public class UpdataContent implements Serializable {
	public String totalElements;
	public String totalPages;
	public List<Updata> content;

	/**
	 * Returns the stored list itself, possibly null, so check it before iterating.
	 */
	public List<Updata> getContent() {
		return content;
	}

	public String getTotalElements() {
		return totalElements;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setContent(List<Updata> content) {
		this.content = content;
	}

	public void setTotalElements(String totalElements) {
		this.totalElements = totalElements;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}

/*
 * Serializable pair that holds one User together with a list of Menu entries, kept as the same
 * references passed in.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class UserMenu implements Serializable {
	public User user;
	public List<Menu> menu;
	public static final long serialVersionUID = 7052907657783611182L;

	/**
	 * Either argument may be null.
	 */
	public UserMenu(User user, List<Menu> menu) {
		this.user = user;
		this.menu = menu;
	}

	public List<Menu> getMenu() {
		return menu;
	}

	public User getUser() {
		return user;
	}

	public void setMenu(List<Menu> menu) {
		this.menu = menu;
	}

	public void setUser(User user) {
		this.user = user;
	}

}

/*
 * Serializable pairing of an int icon value with a display name, set through the constructor or
 * setters; there is no no-arg constructor.
 */
package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

public class EntDetailItem implements Serializable {

	public static final long serialVersionUID = 8841505441033519399L;
	
	public int ico;
	public String name;

	public EntDetailItem(int ico, String name) {
		this.ico = ico;
		this.name = name;
	}

	public int getIco() {
		return ico;
	}

	public String getName() {
		return name;
	}

	public void setIco(int ico) {
		this.ico = ico;
	}

	public void setName(String name) {
		this.name = name;
	}
}

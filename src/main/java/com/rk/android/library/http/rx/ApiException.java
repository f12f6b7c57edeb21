/*
 * Checked IOException that RxHelper raises when a response reports failure or is null.
 */
package com.rk.android.library.http.rx;

import java.io.IOException;

/**
 * 处理返回异常的结果
 */
public class ApiException extends IOException {
	public ApiException() {
		super();
	}

	public ApiException(String message) {
		super(message);
	}
}

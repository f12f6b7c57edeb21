package util;

import app.util4.ToastUtils2;

/**
 * The toast helpers of {@link ToastUtils2} under the name ToastUtil, which some callers use.
 */
public class ToastUtil extends ToastUtils2 {
}

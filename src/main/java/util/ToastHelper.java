package util;

import app.util4.ToastUtils2;

/**
 * The toast helpers of {@link ToastUtils2} under the name ToastHelper, which some callers use.
 */
public class ToastHelper extends ToastUtils2 {
}

/* Stand-in for the Tencent QQ open SDK (not served): receives the outcome of a QQ call. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

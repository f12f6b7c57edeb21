package app.verify;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

/**
 * 拿到认证参数后发起扫脸；参数获取失败时报告错误。
 */
public class CertifyCallback {

    public final VerifyService verifyService;
    public final ICallback alipayCallback;
    public final VerifyService.ErrorCallback errorCallback;

    public CertifyCallback(VerifyService verifyService, ICallback alipayCallback,
                           VerifyService.ErrorCallback errorCallback) {
        this.verifyService = verifyService;
        this.alipayCallback = alipayCallback;
        this.errorCallback = errorCallback;
    }

    public void onCertifyParams(String certifyId, String url) {
        verifyService.certify(certifyId, url, alipayCallback);
    }

    public void onError(int code, String description) {
        if (errorCallback != null) {
            errorCallback.onError(code, description);
        }
    }
}

package app.verify;

/**
 * Addresses and client credentials of the single-sign-on (Weex) service, set once at start-up
 * by AppUtils2.initWeex. The Weex pages and gateway calls are found under these addresses.
 */
public class ServerConfig {

    /** Root of the Weex pages (offline bundles). */
    public static String baseUrl = "";
    /** Gateway of the sign-on service. */
    public static String ssoBaseUrl = "";
    public static String ssoUrl = "";
    public static String loginUrl = "";
    public static String userCenterUrl = "";
    public static String alipayParamUrl = "";
    public static String appId = "";
    public static String appSecret = "";
    public static int appEnv;

    /**
     * Sets the addresses; a null gateway or user-center address means the same host as the
     * pages.
     */
    public static void configure(String host, String ssoHost, String userCenterHost, String clientId, String clientSecret, int env) {
        baseUrl = withSlash(host);
        ssoBaseUrl = ssoHost == null ? baseUrl : withSlash(ssoHost);
        String userCenterBase = userCenterHost == null ? baseUrl : withSlash(userCenterHost);
        ssoUrl = ssoBaseUrl;
        loginUrl = baseUrl + "login.js";
        userCenterUrl = userCenterBase + "usercenter.js";
        alipayParamUrl = ssoBaseUrl + "alipay/param";
        appId = clientId;
        appSecret = clientSecret;
        appEnv = env;
    }

    private static String withSlash(String url) {
        if (url == null) return "";
        return url.endsWith("/") ? url : url + "/";
    }
}

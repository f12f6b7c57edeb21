/* Stand-in for the vendor "alromex" log-upload library (no public artifact; the repo has only its
 * com.alromex.upload part): the app and device facts sent when registering with the log server. */
package com.alromex.bean;

public class AppBean {
    public String appBuild;
    public String appDisplayName;
    public String appId;
    public String appVersion;
    public String deviceId;
    public String deviceModel;
    public String deviceName;
    public String os_version;
}

package app.util2;

/** The device and app facts sent with the device-information upload. */
public class ClientInfo {
    public byte kind;
    public String imei, imsi, simSerial, packageName, model, manufacturer, device, appName, appVersion,
            sdkVersion, screenSize, operatorName, networkState, networkType, networkName, mobileNetworkCode,
            wifiMac, wifiSsid, cellId, cellArea, reserved, extra, tag, macAddress, identifiers;

    public ClientInfo(byte kind) {
        this.kind = kind;
    }
}

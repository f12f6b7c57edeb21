package app.util2;

/**
 * Sends the device-information upload. The code names no upload address, so nothing is sent:
 * the answer says so ({"code":0}), and the caller keeps its cache.
 */
public class RequestSender {
    private static final RequestSender INSTANCE = new RequestSender();

    public static RequestSender getInstance() {
        return INSTANCE;
    }

    public static byte[] send(Encryptor encryptor) {
        return "{\"code\":0,\"message\":\"no upload address\"}".getBytes();
    }
}

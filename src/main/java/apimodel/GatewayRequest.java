package apimodel;

import java.util.List;
import java.util.Map;

/** A call through the API gateway: method, address, parameters, body and the app's signing key. */
public class GatewayRequest {
    public enum Method { GET, POST_FORM, POST_STRING, POST_BYTES, PUT_FORM, PUT_STRING, PUT_BYTES, DELETE }

    public Method method = Method.GET;
    public String host;
    public String path;
    public int timeout = 10000;
    public Map<String, String> headers;
    public Map<String, String> querys;
    public Map<String, String> bodies;
    public String stringBody;
    public byte[] bytesBody;
    public List<String> signHeaderPrefixList;
    public String appKey;
    public String appSecret;
}

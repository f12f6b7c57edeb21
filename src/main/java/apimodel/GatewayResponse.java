package apimodel;

import java.util.Map;

/** The answer of a gateway call: status, headers and body text. */
public class GatewayResponse {
    public int statusCode;
    public String contentType;
    public String requestId;
    public String errorMessage;
    public Map<String, String> headers;
    public String body;

    public GatewayResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}

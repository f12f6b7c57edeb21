package request;

import app.network.ApiRequest;

/**
 * Makes a back-end request for the given address; the caller adds its parameters and sends it.
 */
public class RequestFactory {

    public static ApiRequest create(String url) {
        return new ApiRequest(url);
    }
}

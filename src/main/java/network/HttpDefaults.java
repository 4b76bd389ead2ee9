package network;

import coil3.Extras.Key;

public abstract class HttpDefaults {
    /**
     * Requests default to GET with the shared empty headers and no body.
     */
    public static final Key DEFAULT_METHOD = new Key("GET");
    public static final Key EMPTY_HEADERS = new Key(NetworkHeaders.EMPTY);
    public static final Key EMPTY_BODY = new Key(null);
}

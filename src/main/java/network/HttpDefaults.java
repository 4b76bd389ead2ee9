/*
 * Shared defaults wrapped in Value: the GET method, an empty header set and a null body.
 */
package network;

import image.Value;

public abstract class HttpDefaults {
    public static final Value DEFAULT_METHOD = new Value("GET");
    public static final Value EMPTY_HEADERS = new Value(NetworkHeaders.EMPTY);
    public static final Value EMPTY_BODY = new Value(null);
}

package filters.request;

/**
 * Request without uri, tokens, connection provider or params.
 */
public class EmptyRequest extends ApiRequest {
    public static final int DEFAULT_TYPE = 0;

    protected EmptyRequest() {
        // Type 0, so RequestTask sends this request without a body.
        super(null, DEFAULT_TYPE, null, null, null, null);
    }
}

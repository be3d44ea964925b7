package sdk.pendo.io.d3;

/**
 * Plain stand-in for the Pendo SDK's command consumer (sdk.pendo.io.d3.e, an obfuscated
 * interface), which is not served.
 */
public interface e {
    void accept(Object value);
}

package sdk.pendo.io.settings;

/**
 * Plain stand-in for the Pendo SDK's clear action (sdk.pendo.io.settings.l, an obfuscated class),
 * which is not served. The stand-in shows no guides, so there is nothing to clear.
 */
public final class l {
    private l() {
    }

    public static void a() {
    }
}

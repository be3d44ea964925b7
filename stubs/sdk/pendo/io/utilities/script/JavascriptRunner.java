package sdk.pendo.io.utilities.script;

/**
 * Plain stand-in for the Pendo SDK's script runner (sdk.pendo.io.utilities.script.JavascriptRunner),
 * which is not served. There is no script engine, so no code runs and the result is always null.
 */
public final class JavascriptRunner {
    private JavascriptRunner() {
    }

    public static <T> T runCode(String script, Class<T> resultType, Object context) {
        return null;
    }
}

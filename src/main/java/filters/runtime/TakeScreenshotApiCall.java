/*
 * Holds no fields; its toString always yields the class name followed by empty braces.
 */
package filters.runtime;

public class TakeScreenshotApiCall {
    public TakeScreenshotApiCall() {}

    @Override
    public String toString() {
        return "TakeScreenshotApiCall{" + "}";
    }
}

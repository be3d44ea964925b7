/*
 * Empty type; the constructor's boolean argument is not stored.
 */
package pe.ixvenex;

public final class CaptureFlags {
    public CaptureFlags(boolean flag) {}
}

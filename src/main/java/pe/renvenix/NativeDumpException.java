/*
 * Unchecked exception with a fixed message about a native minidump and no cause.
 */
package pe.renvenix;

public class NativeDumpException extends RuntimeException {

  public NativeDumpException() {
    super("Native exception read from a minidump file");
  }
}

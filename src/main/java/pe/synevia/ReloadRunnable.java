/*
 * Runnable that calls reload() on the Details instance given when it was built.
 */
package pe.synevia;

public final class ReloadRunnable implements Runnable {

  public final Details owner;

  public ReloadRunnable(Details owner) {
    this.owner = owner;
  }

  public final void run() {
    owner.reload();
  }
}

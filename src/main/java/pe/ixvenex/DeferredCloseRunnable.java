package pe.ixvenex;

public final class DeferredCloseRunnable implements Runnable {
    public final z2 owner;

    public DeferredCloseRunnable(z2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        z2 o = owner;
        // All updates and the check of o.b happen under o.a, so close sees one consistent state.
        synchronized (o.a) {
            o.c = true;
            o.d.d();
            if (o.b == 0) {
                o.close();
            }
        }
    }
}

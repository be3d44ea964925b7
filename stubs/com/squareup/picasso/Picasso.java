/*
 * Stand-in for Picasso's image loader singleton (com.squareup.picasso, not served): only the
 * teardown that ResidentManager.refresh calls on logout. The app loads no images through it,
 * so nothing creates one and SharedContext.instance stays null.
 */
package com.squareup.picasso;

public class Picasso {
    public boolean shutdown;

    /** Stops this instance once; later calls do nothing. */
    public void shutdown() {
        shutdown = true;
    }
}

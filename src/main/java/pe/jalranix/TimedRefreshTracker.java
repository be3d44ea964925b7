/*
 * Decides when tasks must be fetched again. A fetch is needed after an explicit request flag or
 * once the service task interval has passed since the last retrieve.
 */
package pe.jalranix;

import filters.prefs.AppPreferences;
import filters.api2.ErrorResponseHandler;
import filters.api2.RetrievalController;

public class TimedRefreshTracker extends RetrievalController {

    /**
     * This starts at construction time, so a new tracker counts as fresh until the first interval
     * runs out.
     */
    public long lastUpdateTime = System.currentTimeMillis();

    @Override
    public void retrieve(ErrorResponseHandler retrievable) {
        ErrorResponseHandler response = retrievable;
        // The time is stamped before delegating, so the interval counts from when the request
        // started.
        lastUpdateTime = System.currentTimeMillis();
        super.retrieve(response);
    }

    @Override
    public boolean getRetrieveRequired() {
        long current = System.currentTimeMillis();
        // The interval is in seconds, and currentTimeMillis is in milliseconds. With 300 s and a
        // last update at 1,000,000 ms, the data is valid up to 1,300,000, and only a later time
        // counts as expired.
        long timeValid = lastUpdateTime + (AppPreferences.getServiceTaskInterval() * 1000);
        boolean intervalExpired = current > timeValid;
        return retrieveRequired || intervalExpired;
    }
}

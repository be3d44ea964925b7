/*
 * Channel listener whose preparing-log callback leaves every log untouched and returns at once.
 */
package filters.analytics;

import com.microsoft.appcenter.channel.AbstractChannelListener;
import com.microsoft.appcenter.ingestion.models.Log;

/**
 * Listener that ignores every log.
 */
public final class NoOpListener extends AbstractChannelListener {

    @Override
    public void onPreparingLog(Log log, String t) {
    }
}

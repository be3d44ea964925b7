package filters.ingestion;

import filters.logs.BaseLog;

public class CommonSchemaEvent extends BaseLog {

    @Override
    public String getType() {
        // This fixed string is the type reported for every instance of this log.
        return "commonSchemaEvent";
    }
}

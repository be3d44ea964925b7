/*
 * A common-schema log subclass whose only change is to report commonSchemaEvent as its type.
 */
package filters.ingestion;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public class CommonSchemaEvent extends CommonSchemaLog {

    @Override
    public String getType() {
        return "commonSchemaEvent";
    }
}

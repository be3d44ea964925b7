package filters.model;

import com.microsoft.appcenter.ingestion.models.Model;

/** A record that writes itself into, and reads itself from, a JSON object (App Center's Model). */
public interface ItemListBase extends Model {
}

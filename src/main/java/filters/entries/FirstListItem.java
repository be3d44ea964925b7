package filters.entries;

/** An exception record of a crash log, read by filters.factories.FirstListFactory (App Center's Exception model). */
public class FirstListItem extends com.microsoft.appcenter.crashes.ingestion.models.Exception {
}

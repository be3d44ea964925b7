package filters.items;

/** Base of the items that mark a start (such as a session start); they carry no fields beyond the type. */
public abstract class StartItemBase extends ItemBase {
}

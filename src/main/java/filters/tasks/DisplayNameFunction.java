/*
 * Function that maps each RetryItemType to its display text using the stored Context and the
 * profile read from ResidentManager.INSTANCE on every apply call. RetryItemType.getRetryListText
 * maps its items through it.
 */
package filters.tasks;

import android.content.Context;

import pe.torvoza.ResidentManager;

/**
 * Get the display name for the item type
 */
public final class DisplayNameFunction implements com.annimon.stream.function.Function {
    public final Context context;

    @Override
    public final Object apply(Object input) {
        Context context = this.context;
        return ((RetryItemType) input).getDisplayName(context, ResidentManager.INSTANCE.getProfile());
    }

    public DisplayNameFunction(Context context) {
        this.context = context;
    }
}

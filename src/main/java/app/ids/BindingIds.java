package app.ids;

/** The view tag key under which a binding's root view holds its binding. */
public final class BindingIds {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private BindingIds() {
    }
}

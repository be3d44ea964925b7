package pe.bindingresources;

/** The view tag key under which a binding's root view holds its binding. */
public final class BindingTags {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private BindingTags() {
    }
}

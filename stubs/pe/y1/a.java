// Stands in for the data binding library's R.id under its shortened name (pe.y1.a).
package pe.y1;

public final class a {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private a() {
    }
}

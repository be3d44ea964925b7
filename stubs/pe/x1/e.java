// Stands in for the data binding runtime's DataBindingComponent under its shortened name (pe.x1.e);
// androidx.databinding.DataBindingComponent extends it, so either can be passed.
package pe.x1;

public interface e {
}

package app.binding;

/**
 * The binding component type that part of the bindings take in their constructors; the data
 * binding runtime's DataBindingComponent extends it, so the mapper's component passes as one.
 */
public interface BindingComponent {
}

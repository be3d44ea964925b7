// Stands in for the data binding runtime: the component interface the data binding compiler
// generates per app. No binding adapter here needs an instance, so it has no getters. It extends
// the names the app's bindings take it under (app.binding.BindingComponent, and pe.x1.e, the
// runtime's shortened name).
package androidx.databinding;

public interface DataBindingComponent extends app.binding.BindingComponent, pe.x1.e {
}

// Stands in for the data binding runtime: the component interface the data binding compiler
// generates per app. No binding adapter here needs an instance, so it has no getters. It extends
// the name the app's bindings also take it under (app.binding.BindingComponent).
package androidx.databinding;

public interface DataBindingComponent extends app.binding.BindingComponent {
}

package pe.lifecycle;

/**
 * The type of FabNestedScrollView.fabHelper; nothing in the app reads or sets that field, so the
 * class has no members.
 */
public class LifecycleFactory {
}

package pe.quanerel;

/**
 * Navigation used by a DeepLinkScreen to open its screen.
 */
public interface NavigationTarget {

}

package pe.quanerel;

/**
 * Default navigation of a DeepLinkScreen.
 */
public class DefaultNavigation implements NavigationTarget {

}

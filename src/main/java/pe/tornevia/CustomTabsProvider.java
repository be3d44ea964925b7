/*
 * Interface with no methods, taken as a parameter by BrowserDetector.findBrowserPackage.
 */
package pe.tornevia;

public interface CustomTabsProvider {
}

/*
 * Stateless shared implementation of the method-less CustomTabsProvider interface, reached through
 * INSTANCE.
 */
package pe.tornevia;

public final class NullProvider implements CustomTabsProvider {
    public static final NullProvider INSTANCE = new NullProvider();
}

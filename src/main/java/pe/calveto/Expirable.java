package pe.calveto;

/**
 * A class for local settings that may be in need of refreshing
 */
public abstract class Expirable {

  public long lastUpdated;

  public boolean loaded;

  public int retryCount = 0;

  public abstract void refresh();

  public abstract long getTtlSeconds();

  public abstract Integer getRetryLimit();

  public abstract boolean isEnabled();

  public boolean isValid() {
    // A lastUpdated of 0 always counts as valid. Otherwise the TTL is converted to milliseconds;
    // for example, a 60 s TTL allows 60000 ms since the last update.
    return this.lastUpdated == 0 || System.currentTimeMillis() - this.lastUpdated <= getTtlSeconds() * 1000;
  }

  public abstract boolean isRefreshable();
}

package pe.eb;

/**
 * Also Cloneable; f.b overrides clone() to match U().
 */
public interface b<T> extends Cloneable {
  m<T> N();
  /** Returns a copy of this instance. */
  b<T> U();
}

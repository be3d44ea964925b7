/*
 * Lazily transforms each source element with mapper as it is requested. Nothing is buffered, so
 * the mapped sequence has exactly the source's length.
 */
package pe.evnovel;

import java.util.Iterator;

import com.annimon.stream.function.Function;
import pe.iteratorbase.AbstractUnbufferedIterator;

/**
 * Generic 'map' implementation.
 *
 */
public class MapIterator<T, R> extends AbstractUnbufferedIterator<R> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The mapping function.
   */
  public final Function<? super T, ? extends R> mapper;

  public MapIterator(final Iterator<? extends T> source,
                     final Function<? super T, ? extends R> mapper) {
    super();
    this.source = source;
    this.mapper = mapper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public R nextElement() {
    // The mapper runs once per call to next, so its cost and any side effects happen when the
    // result is consumed, not when the iterator is built.
    return this.mapper.apply(this.source.next());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasNext() {
    return this.source.hasNext();
  }
}

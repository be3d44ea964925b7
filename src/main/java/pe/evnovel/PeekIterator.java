package pe.evnovel;

import java.util.Iterator;

import com.annimon.stream.function.Consumer;
import pe.iteratorbase.AbstractUnbufferedIterator;

/**
 * Simple {@link PeekIterator} which passes each element to an action before returning it.
 *
 */
public class PeekIterator<T> extends AbstractUnbufferedIterator<T> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The consuming function.
   */
  public final Consumer<? super T> action;

  public PeekIterator(final Iterator<? extends T> source,
                      final Consumer<? super T> action) {
    super();
    this.source = source;
    this.action = action;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public T nextElement() {

    final T v = this.source.next();
    // The action sees each element just before it is returned, and only for elements actually
    // pulled. hasNext never triggers it.
    action.accept(v);

    return v;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasNext() {

    return this.source.hasNext();
  }
}

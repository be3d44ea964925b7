package pe.evnovel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import filters.iteration.AbstractBufferedIterator;

/**
 * Generic 'distinct' implementation.
 *
 */
public class DistinctIterator<T> extends AbstractBufferedIterator<T> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The set which keeps the elements already seen.
   */
  public final Set<T> seen;

  public DistinctIterator(final Iterator<? extends T> source) {
    super();
    this.source = source;
    // Relies on the elements' equals/hashCode. A null element passes once, because HashSet holds a
    // single null.
    seen = new HashSet<>();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void computeNext() {

    T nextItem;

    // hasNextValue is reassigned on every pass, so it ends false when the source runs out with
    // only repeats left.
    while ((this.hasNextValue = this.source.hasNext())) {

      nextItem = this.source.next();
      this.nextValue = nextItem;

      if (seen.add(nextItem)) {
        // item did not exist on the hashset, it can be returned.
        break;
      }
    }
  }
}

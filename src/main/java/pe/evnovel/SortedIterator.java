package pe.evnovel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import filters.iteration.AbstractBufferedIterator;

/**
 * Sorted iterator implementation.
 * Implementation wise, this source sorts the source lazily on the first computation
 * and maintains an inner iterator from where it yields values.
 *
 */
public class SortedIterator<T> extends AbstractBufferedIterator<T> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The sorted iterator.
   */
  public Iterator<T> sortedIterator;

  /**
   * The comparator to sort elements.
   */
  public final Comparator<? super T> comparator;

  public SortedIterator(final Iterator<? extends T> source,
                        final Comparator<? super T> comparator) {

    super();
    this.source = source;
    this.comparator = comparator;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void computeNext() {

    T nextItem;
    ArrayList<T> objects;

    // The whole source is buffered in memory before the first value is produced, so a source that
    // never ends never yields.
    if (!this.computed) {

      final Iterator<? extends T> source = this.source;

      objects = new ArrayList<>();
      while (source.hasNext()) {

        nextItem = source.next();
        objects.add(nextItem);
      }

      // Collections.sort is stable, so equal elements keep their source order. A null comparator
      // falls back to natural ordering.
      Collections.sort(objects, this.comparator);

      this.sortedIterator = objects.iterator();
    }

    if ((this.hasNextValue = this.sortedIterator.hasNext())) {

      this.nextValue = this.sortedIterator.next();
    }
  }
}

/*
 * Flattens a source iterator into one sequence: each source item is mapped to an IteratorWrapper
 * whose iterator is drained before the next source item is pulled. computeNext fills the inherited
 * nextValue/hasNextValue buffer and keeps the current inner iterator between calls. For a source
 * [a, b], where a maps to [1, 2] and b to an empty iterator, the calls yield 1 and 2, then set
 * hasNextValue to false.
 */
package pe.evnovel;

import java.util.Iterator;

import com.annimon.stream.function.Function;
import filters.iteration.AbstractBufferedIterator;
import pe.stream.IteratorWrapper;

/**
 * Generic flat map implementation.
 *
 */
public class FlatMapIterator<T, R> extends AbstractBufferedIterator<R> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The function which maps each element to an {@link IteratorWrapper}
   * to export as sequence.
   */
  public final Function<? super T, ? extends IteratorWrapper<? extends R>> mapper;

  /**
   * The current inner iterable.
   */
  public Iterator<? extends R> innerIterator;

  /**
   * The current inner iterable source.
   */
  public IteratorWrapper<? extends R> innerSource;

  public FlatMapIterator(final Iterator<? extends T> source,
                         final Function<? super T, ? extends IteratorWrapper<? extends R>> mapper) {

    super();
    this.source = source;
    this.mapper = mapper;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void computeNext() {

    T sourceItem;
    IteratorWrapper<? extends R> asource;

    // The source advances only when the current inner iterator is missing or exhausted; otherwise
    // the method goes straight to taking that iterator's next value.
    if (innerIterator == null
        || !innerIterator.hasNext()) {

      while (true) {

        if (!this.source.hasNext()) {

          this.hasNextValue = false;

          if (this.innerSource != null) {

            this.innerSource = null;
          }

          return;
        }

        if (innerIterator == null
            || !innerIterator.hasNext()) {

          if (this.innerSource != null) {

            this.innerSource = null;
          }

          sourceItem = this.source.next();
          asource = this.mapper.apply(sourceItem);

          // A null mapping result is skipped: the old, exhausted inner iterator stays in place, so
          // the loop pulls another source item.
          if (asource != null) {

            this.innerIterator = asource.iterator;
            this.innerSource = asource;
          }
        }

        if (innerIterator != null
            && innerIterator.hasNext()) {

          break;
        }
      }
    }

    this.nextValue = innerIterator.next();
    this.hasNextValue = true;
  }
}

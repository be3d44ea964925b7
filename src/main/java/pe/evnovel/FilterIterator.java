package pe.evnovel;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.annimon.stream.function.Predicate;

/**
 * Generic iterator which filters elements based on the passed predicate.
 *
 */
public class FilterIterator<T> implements Iterator<T> {

  /**
   * The source iterator.
   */
  public final Iterator<? extends T> source;

  /**
   * The predicate which filters elements.
   */
  public final Predicate<? super T> predicate;

  /**
   * If a matching element was found.
   */
  public boolean nextMatched;

  /**
   * If we have calculated the next element.
   */
  public boolean hasComputed;

  /**
   * The value we may return.
   */
  public T pending;

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasNext() {

    // Looks ahead one element and caches the result until next() takes it, so repeated hasNext
    // calls never advance the source.
    if (!this.hasComputed) {

      this.nextMatched = false;
      while (this.source.hasNext()) {

        this.pending = this.source.next();
        if (this.predicate.test(this.pending)) {

          this.nextMatched = true;
          break;
        }
      }

      // Set even when nothing matched, so an exhausted source is not scanned again and next()
      // throws.
      this.hasComputed = true;
    }

    return this.nextMatched;
  }

  public FilterIterator(final Iterator<? extends T> source,
                        final Predicate<? super T> predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public T next() {

    if (!this.hasComputed) {

      this.hasNext();
    }

    if (!this.nextMatched) {

      throw new NoSuchElementException();
    }

    // Clearing the flag makes the following hasNext scan for a new match.
    this.hasComputed = false;

    return this.pending;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void remove() {
    throw new UnsupportedOperationException("remove not supported");
  }
}

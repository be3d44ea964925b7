package pe.evnovel;

import pe.iteratorbase.AbstractUnbufferedIterator;

/**
 * Simple array iterator for source.
 *
 */
public class ArrayIterator<T> extends AbstractUnbufferedIterator<T> {

  /**
   * The array.
   */
  public final T[] array;

  /**
   * The current index.
   */
  public int index;

  public ArrayIterator(final T[] array) {
    super();
    this.array = array;
    index = 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public T nextElement() {

    // Post-increment returns the current slot, then advances; calling this with index at
    // array.length throws ArrayIndexOutOfBoundsException.
    return this.array[this.index++];
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasNext() {

    return this.index < this.array.length;
  }
}

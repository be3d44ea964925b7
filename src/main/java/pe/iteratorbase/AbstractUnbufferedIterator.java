package pe.iteratorbase;

import java.util.Iterator;

/** An iterator whose subclass gives hasNext and produces each element in nextElement. */
public abstract class AbstractUnbufferedIterator<T> implements Iterator<T> {

    @Override
    public T next() {
        return nextElement();
    }

    public abstract T nextElement();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}

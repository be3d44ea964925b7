/*
 * Pairs a name with content held either as a stream or as a byte array; each constructor sets one
 * of the two and leaves the other null.
 */
package filters.runtime;

import java.io.InputStream;

/**
 * Contains named stream or a byte array.
 */
public final class NamedContent {
    public NamedContent(String name, InputStream content) {
        this.name = name;
        this.stream = content;
        this.bytes = null;
    }

    public NamedContent(String name, byte[] content) {
        this.name = name;
        this.bytes = content;
        this.stream = null;
    }

    public final String name;
    public final InputStream stream;
    public final byte[] bytes;
}

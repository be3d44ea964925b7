/*
 * One shared atomic counter that hands out 0, 1, 2 and so on, each value to only one caller.
 */
package filters.tracking;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    public static IdGenerator instance = new IdGenerator();

    public AtomicInteger nextId = new AtomicInteger(0);
}

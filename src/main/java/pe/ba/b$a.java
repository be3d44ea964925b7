/*
 * Gives each thread its own Random, created on first access.
 */
package pe.ba;

import java.util.Random;

public final class b$a extends ThreadLocal {

    @Override
    public Object initialValue() {
        return new Random();
    }
}

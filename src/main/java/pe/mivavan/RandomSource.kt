/*
 * Casts itself to RandomHolder and returns the next int from its stored Random.
 */
package pe.mivavan

import java.util.Random

abstract class RandomSource : Source() {
    override fun next(): Int {
        val random: Random = (this as RandomHolder).implStorage.get()
        return random.nextInt()
    }
}

package pe.mivavan

import java.util.Random

/** A random source that keeps one java.util.Random per thread. */
class RandomHolder : RandomSource() {
    @JvmField
    val implStorage: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}

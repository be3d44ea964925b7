package pe.mivavan

import filters.platform.Platform
import java.util.Objects

abstract class Source {
    abstract fun next(): Int

    // Shared instance that forwards every call to the platform source
    companion object Delegating : Source() {
        @JvmField
        val fallback: Source

        init {
            // Class initialisation fails with NullPointerException when no platform is set, before
            // fallback is assigned.
            Objects.requireNonNull(Platform.current)
            fallback = RandomHolder()
        }

        override fun next(): Int =
            fallback.next()
    }
}

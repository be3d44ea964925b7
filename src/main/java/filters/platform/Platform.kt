package filters.platform

/** The running platform; current is set once this object loads. */
object Platform {
    @JvmField
    val current: Any = Any()
}

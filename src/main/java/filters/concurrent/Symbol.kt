package filters.concurrent

/** A unique marker value, told apart by identity; prints as <name>. */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

package app

/**
 * A no-argument action that always returns false, for any place that expects () -> Boolean.
 */
object ConstantFalseAction: () -> Boolean {
    override fun invoke(): Boolean = false
}

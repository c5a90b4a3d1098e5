/*
 * Constant zero-argument Boolean supplier whose invoke always returns false.
 */
package welratec.trakzee.reports.addobject

object FalseProvider : Function0<Boolean> {
  override fun invoke(): Boolean = false
}

/*
 * Turns any Throwable into 0L, so a Long stream emits zero instead of failing.
 */
package welratec.trakzee.main.livecamera.mdvr

internal object ZeroOnErrorMapper : Function1<Throwable, Long> {
    override fun invoke(it: Throwable): Long = 0L
}

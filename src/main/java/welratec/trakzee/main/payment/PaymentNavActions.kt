/*
 * Wraps the single move out of the offline form as a NavDirections that holds only its action id
 * and no arguments.
 */
package welratec.trakzee.main.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bpntrack.bpntrackv2.R

/** The moves out of the offline payment form, on the payment_navigation graph. */
class PaymentNavActions private constructor() {
    companion object {
        /** To the vehicles to pay for. */
        fun actionToSelectVehicle(): NavDirections = ActionOnlyNavDirections(R.id.actionToSelectVehicle)
    }
}

/*
 * Builds NavDirections for a NavController to follow out of the prepaid form. Each one pairs an
 * action id on the graph with the arguments it carries, and only the web view move carries any.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bpntrack.bpntrackv2.R
import welratec.trakzee.models.PaymentOverviewItem

/** The moves out of the prepaid payment form, on the payment_navigation graph. */
class AddPaymentPrepaidFragmentDirections private constructor() {
    companion object {
        /** To the gateway's page for the bill (its paymentUrl), the bill handed as "paymentOverview". */
        fun actionToPaymentWebView(paymentOverview: PaymentOverviewItem): NavDirections =
            object : NavDirections {
                override fun getActionId(): Int = R.id.actionToPaymentWebView
                // The bill goes under the same constant that PaymentWebViewFragment reads back, so
                // changing either key on its own breaks the hand-off. It also compiles only
                // because PaymentOverviewItem is Serializable.
                override fun getArguments(): Bundle =
                    Bundle().apply { putSerializable(PaymentWebViewFragment.ARG_PAYMENT_OVERVIEW, paymentOverview) }
            }

        /** To the vehicles to pay for. */
        fun actionToVehicleSelection(): NavDirections = ActionOnlyNavDirections(R.id.actionToVehicleSelection)
    }
}

/*
 * Reads the bill from its arguments and loads its paymentUrl into the web view of the inflated
 * binding, then returns the binding's root.
 */
package welratec.trakzee.main.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.viewbinding.ActivityPrivacyPolicyBinding
import welratec.trakzee.models.PaymentOverviewItem

/**
 * The payment gateway's page for a bill, opened from the bill's payment_redirect_url. The gateway
 * itself is not part of the app: the page is whatever that address serves.
 */
class PaymentWebViewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivityPrivacyPolicyBinding.inflate(inflater, container, false)
        // Throws if the argument is absent or is not a PaymentOverviewItem, so the screen needs
        // the argument that actionToPaymentWebView supplies.
        val overview = requireArguments().getSerializable(ARG_PAYMENT_OVERVIEW) as PaymentOverviewItem
        // With a WebViewClient set, pages the site moves to load inside this WebView instead of
        // being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(overview.paymentUrl)
        return binding.root
    }

    companion object {
        const val ARG_PAYMENT_OVERVIEW = "paymentOverview"
    }
}

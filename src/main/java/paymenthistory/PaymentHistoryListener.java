/*
 * Single-method callback that receives a selected PaymentHistoryItem.
 */
package paymenthistory;

import welratec.trakzee.models.PaymentHistoryItem;

public interface PaymentHistoryListener {
    void onPaymentHistorySelected(PaymentHistoryItem item);

}

/*
 * Callback for opening the violations of one eco-driving summary row.
 */
package app.report.ecodriving;

import welratec.trakzee.models.EcoDrivingSummaryItem;

public interface EcoDrivingSummaryListener {
    void openViolations(EcoDrivingSummaryItem.EcoDrivingSummary data);
}

/*
 * Only declares the calls an overlay receives; no state or behaviour lives here.
 */
package app.chart;

/** Something drawn over a chart for a time range: given its range, then reset, then ended. */
public interface Overlay {
    void setRange(long start, long end);

    void reset();

    void end();
}

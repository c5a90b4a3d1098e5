package chartbase;

import reportcard.CardAdapter;

/** A chart shown above a detail report's rows, as the report's graph cards: one card a model. */
public abstract class ReportChartView<T> extends CardAdapter<T> {
}

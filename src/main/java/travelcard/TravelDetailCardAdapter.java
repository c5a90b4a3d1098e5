/*
 * Shows the travel detail's graphs as report cards: setData hands the item's graphs to CardAdapter
 * as the card list. For each card, onBind fills the title and the text view. The text is all of
 * the graph's points, one per line.
 */
package travelcard;

import android.content.Context;

import app.viewbinding.LayReportCardBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import reportcard.CardAdapter;

import welratec.trakzee.models.TravelDetailWithGraphItem;

/**
 * The travel detail's graph cards: one card per graph, each point a line of its label and value.
 */
public final class TravelDetailCardAdapter extends CardAdapter<TravelDetailWithGraphItem.Graph> {

    /** The form with defaults that the detail calls: no graphs until setData. */
    public TravelDetailCardAdapter(Context context, TravelDetailWithGraphItem data, int mask,
                                   DefaultConstructorMarker marker) {
        // Kotlin's default-argument form: bit 2 of mask marks data as left out, so mask 2 gives
        // setData(null) and mask 0 uses the data passed.
        setData((mask & 2) != 0 ? null : data);
    }

    public void setData(TravelDetailWithGraphItem data) {
        // A null item passes a null list to setItems; the base decides what that shows.
        setItems(data == null ? null : data.getGraphs());
    }

    @Override
    public void onBind(LayReportCardBinding binding, TravelDetailWithGraphItem.Graph graph) {
        binding.tvTitle.setText(graph.getTitle());
        StringBuilder text = new StringBuilder();
        for (TravelDetailWithGraphItem.Point point : graph.getPoints()) {
            // A newline goes only between points: two points give "A: 1\nB: 2", with no trailing
            // newline; a graph with no points leaves the text empty.
            text.append(text.length() > 0 ? "\n" : "").append(point.getLabel()).append(": ").append(point.getValue());
        }
        binding.tvText.setText(text);
    }
}

/*
 * Binds either RagScoreItem or FilterOption entries into title-and-text cards, choosing by runtime
 * type. A RagScoreItem shows its driver name and total score; anything else shows the
 * FilterOption's name and value. The title mapper makes the same split.
 */
package adapter;

import app.model.FilterOption;
import app.ui.FilterableAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.RagScoreItem;

/**
 * Title and value cards of the RAG score screens: on the summary a card per driver (the driver and
 * the total score), on the detail a card per part of one driver's score (its title and value).
 */
public final class RagScoreAdapter<T> extends FilterableAdapter<T, LayReportCardBinding> {

    public RagScoreAdapter() {
        super(LayReportCardBinding::inflate);
        // Any T that is not a RagScoreItem is cast to FilterOption, so any other type fails with
        // ClassCastException.
        setItemTitleMapper(item -> item instanceof RagScoreItem ? ((RagScoreItem) item).getDriverName()
                : ((FilterOption) item).getName());
    }

    @Override
    public void onBind(LayReportCardBinding binding, T item, int position) {
        if (item instanceof RagScoreItem) {
            binding.tvTitle.setText(((RagScoreItem) item).getDriverName());
            binding.tvText.setText(String.valueOf(((RagScoreItem) item).getTotalScore()));
        } else {
            binding.tvTitle.setText(((FilterOption) item).getName());
            binding.tvText.setText(((FilterOption) item).getValue());
        }
    }
}

/*
 * Runs the body of a report around one FuelSummaryBinding. The constructor ties the search box to
 * both adapters, setAdapters and setCardView decide what shows, and show routes each published
 * Resource to showItems or showError. Three states share the binding: placeholders while loading,
 * rows as cards or as a table by cardView, and the message text. Each step hides the states it
 * replaces before showing its own. Callers keep the order setAdapters, setCardView, then
 * showLoading and show for each request.
 */
package base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.FilterableAdapter;
import app.viewbinding.FuelSummaryBinding;

import com.bpntrack.bpntrackv2.R;

import data.Resource;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.HttpException;

import table.ReportTableAdapter;

/**
 * The body of a report screen, shared by the summary fragment and the detail activity: the date
 * range, the search box, the rows as cards or as a table, shimmer placeholders while loading, and
 * the message shown for an empty result or an error.
 */
final class ReportContent<T> {
    private final FuelSummaryBinding binding;
    private final Pair<Integer, Integer> shimmer;
    private ReportTableAdapter<T> tableAdapter;
    private FilterableAdapter<T, ?> cardAdapter;
    private boolean cardView;

    ReportContent(FuelSummaryBinding binding, Pair<Integer, Integer> shimmer) {
        this.binding = binding;
        this.shimmer = shimmer;
        // The card list needs a layout manager before the adapter that setAdapters attaches can
        // lay anything out.
        binding.rvCards.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Each keystroke goes to both adapters, so the search still holds after switching
                // views. The table takes the plain string, while the cards run their Filter, which
                // filters asynchronously.
                if (tableAdapter != null) {
                    tableAdapter.setSearchText(text.toString());
                }
                if (cardAdapter != null) {
                    cardAdapter.getFilter().filter(text);
                }
            }
        });
    }

    /** A screen without a card adapter shows only the table. */
    void setAdapters(ReportTableAdapter<T> table, FilterableAdapter<T, ?> cards, Function1<T, Unit> onItemClick) {
        tableAdapter = table;
        cardAdapter = cards;
        // A null adapter is skipped, so a table-only screen leaves rvCards without an adapter.
        if (table != null) {
            table.setItemClickListener(onItemClick);
        }
        if (cards != null) {
            cards.setOnItemClickListener(onItemClick);
            binding.rvCards.setAdapter(cards);
        }
    }

    void setCardView(boolean cards) {
        // A screen with cards and no table shows its cards whatever the setting.
        cardView = cardAdapter != null && (cards || tableAdapter == null);
        // Switches the shown view at once only while rows are on screen; during loading or a
        // message, the next showItems applies the choice through showRows.
        if (binding.tvMessage.getVisibility() != View.VISIBLE && binding.shimmerLayout.getVisibility() != View.VISIBLE) {
            showRows();
        }
    }

    boolean isCardView() {
        return cardView;
    }

    void setSearchText(String text) {
        binding.etSearch.setText(text);
    }

    void setDateRange(String header, Calendar from, Calendar to) {
        Context context = binding.getRoot().getContext();
        // English month names, in the device's default time zone as SimpleDateFormat uses when
        // none is set. A header gives two lines, the header then the range; an empty or null
        // header gives the range alone.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
        String range = context.getString(R.string.date_range, format.format(from.getTime()), format.format(to.getTime()));
        binding.tvDateRange.setText(header == null || header.isEmpty() ? range : header + "\n" + range);
    }

    /** Hides the rows and shows the screen's shimmer placeholders, if it has any. */
    void showLoading() {
        binding.rvCards.setVisibility(View.GONE);
        binding.layTable.getRoot().setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.GONE);
        // Old placeholders go first, so repeated loads don't stack them; a pair of a layout and 5
        // inflates five fresh copies on every load.
        binding.shimmerLayout.removeAllViews();
        if (shimmer != null) {
            LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
            for (int i = 0; i < shimmer.getSecond(); i++) {
                inflater.inflate(shimmer.getFirst(), binding.shimmerLayout, true);
            }
            binding.shimmerLayout.setVisibility(View.VISIBLE);
        }
    }

    /** The card list that a screen's card slot gives, or null. */
    @SuppressWarnings("unchecked")
    static <T> FilterableAdapter<T, ?> cards(Object adapter) {
        // An unchecked cast: null passes through, and any other object that is not a
        // FilterableAdapter throws ClassCastException.
        return (FilterableAdapter<T, ?>) adapter;
    }

    /** The rows of a response that is a list; anything else has none. */
    @SuppressWarnings("unchecked")
    static <T> ArrayList<T> rows(Object data) {
        // Only an ArrayList counts; another List or a single object gives an empty list, which
        // showItems turns into the no-data message. The elements' type is not checked.
        return data instanceof ArrayList ? (ArrayList<T>) data : new ArrayList<>();
    }

    /** Shows a request's rows, prepared by the screen, or its error; loading is shown on sending. */
    void show(Resource<Object> resource, Function1<Object, ArrayList<T>> prepareData) {
        // A Loading resource falls through both branches and leaves the screen as it is.
        if (resource instanceof Resource.Success) {
            showItems(prepareData.invoke(((Resource.Success<Object>) resource).getData()));
        } else if (resource instanceof Resource.Error) {
            showError(((Resource.Error) resource).getError());
        }
    }

    /** A screen with cards gets a menu item that switches between cards and the table. */
    void addCardMenuItem(Menu menu) {
        if (cardAdapter != null) {
            // The title names the view the item switches to: the table view while cards show.
            menu.add(Menu.NONE, R.id.menu_card, Menu.NONE, cardView ? R.string.table_view : R.string.card_view);
        }
    }

    boolean onCardMenuItem(MenuItem item) {
        if (item.getItemId() != R.id.menu_card) {
            return false;
        }
        // Flips through setCardView, so a screen with cards only stays on cards; the title is then
        // set from the result, not from the flip.
        setCardView(!cardView);
        item.setTitle(cardView ? R.string.table_view : R.string.card_view);
        return true;
    }

    void showItems(ArrayList<T> items) {
        // Placeholders go first. Both adapters get the same list even when it is empty, so a later
        // switch or search works on the current rows.
        binding.shimmerLayout.setVisibility(View.GONE);
        if (tableAdapter != null) {
            tableAdapter.setItems(items);
        }
        if (cardAdapter != null) {
            cardAdapter.setItems(items);
        }
        if (items.isEmpty()) {
            showMessage(binding.getRoot().getContext().getString(R.string.no_data_found));
        } else {
            showRows();
        }
    }

    /**
     * A failed request shows the server's own message; a server that could not be reached or
     * answered with an HTTP error, or gave no message, shows a general one.
     */
    void showError(Exception error) {
        binding.shimmerLayout.setVisibility(View.GONE);
        String message = error.getMessage();
        // A result without a message reaches here as an Exception with a null message, which also
        // gets the general text.
        if (error instanceof HttpException || error instanceof IOException || message == null || message.isEmpty()) {
            message = binding.getRoot().getContext().getString(R.string.something_went_wrong);
        }
        showMessage(message);
    }

    private void showRows() {
        // Exactly one row view shows, chosen by cardView, and the message is hidden.
        binding.tvMessage.setVisibility(View.GONE);
        binding.rvCards.setVisibility(cardView ? View.VISIBLE : View.GONE);
        binding.layTable.getRoot().setVisibility(cardView ? View.GONE : View.VISIBLE);
    }

    private void showMessage(String message) {
        // Both row views are hidden so the message stands alone; callers hide the placeholders
        // themselves.
        binding.rvCards.setVisibility(View.GONE);
        binding.layTable.getRoot().setVisibility(View.GONE);
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(View.VISIBLE);
    }
}

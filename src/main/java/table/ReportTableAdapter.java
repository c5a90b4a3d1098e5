/*
 * Renders a report into a FixTableLayout by rebuilding every view on each change. render filters
 * items into shown, then adds a title row, one row per shown item, and a bottom title row when
 * bottom texts exist. Every setter that changes appearance calls render at once. The item click
 * listener is read only at tap time, and the row header listener only when a row is built. Items
 * must implement ReportItem, because matches and itemRow cast them to it. Row positions refer to
 * shown, so they shift when a search hides rows.
 */
package table;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import reportmodel.ReportItem;
import tabledata.TableCell;
import za.TitleItem;

/**
 * Fills a FixTableLayout: the corner text and column titles, then a row per item whose first
 * cell stands in the vertical header, under the corner, and whose other cells stand under the
 * titles. A search text keeps only the rows
 * that contain it in some cell; a tapped row goes to the item click listener.
 */
public class ReportTableAdapter<T> {
    /**
     * The table's rows container is cleared and refilled on every render.
     */
    private final FixTableLayout fixTableLayout;
    /**
     * Held, not copied, so updateTitles clears and refills this same list.
     */
    private final ArrayList<TitleItem> titleItems;
    private final ArrayList<TitleItem> bottomTextItems;
    private final String cornerText;
    /**
     * Every row in set, append or sort order, whether or not the search hides it.
     */
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * The rows that pass the search, rebuilt by every render. getItem, getItemCount and all binder
     * positions index this list.
     */
    private final ArrayList<T> shown = new ArrayList<>();
    /**
     * Stored trimmed and lower-cased, so matches only has to lower-case each cell.
     */
    private String searchText = "";
    private Function1<T, Unit> itemClickListener;
    private Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> onBindRow;
    private Function4<Integer, TextView, ImageView, View, Unit> verticalHeaderBinder;
    private Function4<Integer, TextView, ImageView, View, Unit> titleBinder;
    private Function1<T, Unit> rowHeaderClickListener;
    private Function4<Integer, TextView, ImageView, View, Unit> textColorizer;

    /**
     * Renders at once, so the titles and bottom row show before any items are set.
     */
    public ReportTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
                              ArrayList<TitleItem> bottomTextItems, String cornerText) {
        this.fixTableLayout = fixTableLayout;
        this.titleItems = titleItems;
        this.bottomTextItems = bottomTextItems;
        this.cornerText = cornerText;
        render();
    }

    /**
     * Copies the given rows. null empties the table. The current search text stays applied.
     */
    public final void setItems(ArrayList<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        render();
    }

    /** Keeps only the rows with a cell containing text (ignoring case); "" shows every row. */
    public final void setSearchText(String text) {
        // A null becomes "". For example, "  Speed " is stored as "speed" and matches a cell
        // reading "SPEED 80".
        searchText = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        render();
    }

    /** The item shown at a row position, or null past the last row. */
    public final T getItem(int position) {
        // Indexes the shown rows: with 3 rows shown, position 3 returns null.
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    public final int getItemCount() {
        return shown.size();
    }

    /** The position of the column whose title item has this key, or -1. */
    public final int getColumnIndex(String key) {
        // Counts titles only, without the corner, so the second title is 1. This matches the
        // columns given to the title binder and the colorizer, but not the title click listener,
        // which counts the corner as 0. The key must not be null.
        for (int i = 0; i < titleItems.size(); i++) {
            if (key.equals(titleItems.get(i).getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Not rendered again, because onRowClick reads the field at tap time.
     */
    public void setItemClickListener(Function1<T, Unit> listener) {
        itemClickListener = listener;
    }

    /** Called for every row bound, with the row's cell texts and images, after the cells are set. */
    public final void setOnBindRow(Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> binder) {
        onBindRow = binder;
        render();
    }

    /** Binds each row's vertical header cell instead of its first cell's text. */
    public final void setVerticalHeaderBinder(Function4<Integer, TextView, ImageView, View, Unit> binder) {
        verticalHeaderBinder = binder;
        render();
    }

    /** Binds each title cell (corner first, at -1) after its text is set. */
    public final void setTitleBinder(Function4<Integer, TextView, ImageView, View, Unit> binder) {
        titleBinder = binder;
        render();
    }

    /** A tap on a row's first cell goes here instead of to the item click listener. */
    public final void setRowHeaderClickListener(Function1<T, Unit> listener) {
        // Header listeners are attached only while rows are built, so one set after the last
        // render takes effect at the next render.
        rowHeaderClickListener = listener;
    }

    /** Called for every cell under the titles, with its column, text, image and row, after it is set. */
    public final void setTextColorizer(Function4<Integer, TextView, ImageView, View, Unit> colorizer) {
        textColorizer = colorizer;
        render();
    }

    /** Shows an icon in a cell in place of its text. */
    public final void showIcon(int icon, ImageView image, TextView text) {
        image.setImageResource(icon);
        image.setVisibility(View.VISIBLE);
        text.setVisibility(View.GONE);
    }

    /** A tapped row goes to the item click listener. */
    protected void onRowClick(T item) {
        if (itemClickListener != null) {
            itemClickListener.invoke(item);
        }
    }

    /**
     * An empty search keeps every row. Otherwise one cell containing the text is enough, and the
     * first cell counts too.
     */
    private boolean matches(T item) {
        if (searchText.isEmpty()) {
            return true;
        }
        for (TableCell cell : ((ReportItem) item).getTableRowData()) {
            // Both sides are lower-cased with Locale.ROOT, so the match ignores case the same way
            // in every locale.
            if (cell.getText().toLowerCase(Locale.ROOT).contains(searchText)) {
                return true;
            }
        }
        return false;
    }

    private void render() {
        // All old rows and their listeners are dropped before the rebuild.
        LinearLayout rows = fixTableLayout.getRows();
        rows.removeAllViews();
        // shown is rebuilt from items each time, so a changed search never leaves stale rows.
        shown.clear();
        for (T item : items) {
            if (matches(item)) {
                shown.add(item);
            }
        }
        rows.addView(titleRow(titleItems, cornerText));
        for (int position = 0; position < shown.size(); position++) {
            rows.addView(itemRow(position));
        }
        // The bottom row reuses the title row layout with an empty corner, so its cells line up
        // with the columns above.
        if (!bottomTextItems.isEmpty()) {
            rows.addView(titleRow(bottomTextItems, ""));
        }
    }

    private LinearLayout titleRow(ArrayList<TitleItem> titles, String corner) {
        Context context = fixTableLayout.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // Width 0 gives the corner the default cell width.
        row.addView(cell(corner, 0, Gravity.START, true));
        for (TitleItem title : titles) {
            row.addView(cell(title.getTitle(), title.getWidth(), title.getGravity(), true));
        }
        // Title clicks go only to the top title row. The reference comparison leaves out the
        // bottom row even when it has the same titles. Column 0 is the corner.
        for (int i = 0; titleClickListener != null && titles == titleItems && i < row.getChildCount(); i++) {
            int column = i;
            LinearLayout cell = (LinearLayout) row.getChildAt(i);
            cell.setOnClickListener(view -> titleClickListener.invoke(column, (TextView) cell.getChildAt(1), cell));
        }
        // Runs for both the top and bottom title rows. i - 1 gives -1 for the corner and 0 for the
        // first title. The row itself is passed as the View.
        for (int i = 0; titleBinder != null && i < row.getChildCount(); i++) {
            LinearLayout cell = (LinearLayout) row.getChildAt(i);
            titleBinder.invoke(i - 1, (TextView) cell.getChildAt(1), (ImageView) cell.getChildAt(0), row);
        }
        return row;
    }

    private LinearLayout itemRow(int position) {
        T item = shown.get(position);
        Context context = fixTableLayout.getContext();
        LinearLayout row = new LinearLayout(context);
        // Cell 0 heads the row, and cell i + 1 goes under title i. With 3 titles and 2 cells, the
        // header gets cell 0, title 0 gets cell 1, and titles 1 and 2 get "". Cells beyond the
        // titles are ignored.
        ArrayList<TableCell> cells = ((ReportItem) item).getTableRowData();
        LinearLayout header = cell(cells.isEmpty() ? "" : cells.get(0).getText(), 0, Gravity.START, false);
        row.addView(header);
        // The table's vertical header colour overrides the default text colour of row header cells
        // only.
        if (fixTableLayout.getVerticalHeaderTextColor() != null) {
            ((TextView) header.getChildAt(1)).setTextColor(fixTableLayout.getVerticalHeaderTextColor());
        }
        ArrayList<TextView> texts = new ArrayList<>();
        ArrayList<ImageView> images = new ArrayList<>();
        for (int i = 0; i < titleItems.size(); i++) {
            TitleItem title = titleItems.get(i);
            LinearLayout cell =
                    cell(i + 1 < cells.size() ? cells.get(i + 1).getText() : "", title.getWidth(), title.getGravity(), false);
            row.addView(cell);
            texts.add((TextView) cell.getChildAt(1));
            images.add((ImageView) cell.getChildAt(0));
            // Runs while the row is built, once per column under the titles, after that cell's
            // text is set.
            if (textColorizer != null) {
                textColorizer.invoke(i, (TextView) cell.getChildAt(1), (ImageView) cell.getChildAt(0), row);
            }
        }
        // Runs after every cell is built, so it may change the header's text or icon that were
        // already set.
        if (verticalHeaderBinder != null) {
            verticalHeaderBinder.invoke(position, (TextView) header.getChildAt(1), (ImageView) header.getChildAt(0), row);
        }
        // Runs last among the binders, with the column cells in title order. The header cell is
        // not included.
        if (onBindRow != null) {
            onBindRow.invoke(position, texts, images);
        }
        if (rowHeaderClickListener != null) {
            // The header keeps its own tap, so a tap on it does not also reach the row's listener.
            header.setOnClickListener(view -> rowHeaderClickListener.invoke(item));
        }
        // Taps go through onRowClick, so a subclass's override takes effect.
        row.setOnClickListener(view -> onRowClick(item));
        return row;
    }

    /** A cell: a hidden image beside the text, so a binder can show an icon in it. */
    private LinearLayout cell(String text, int widthDp, int gravity, boolean title) {
        Context context = fixTableLayout.getContext();
        LinearLayout cell = new LinearLayout(context);
        int padding = dp(context, 8);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(gravity | Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(context);
        image.setVisibility(View.GONE);
        TextView textView = new TextView(context);
        textView.setText(text);
        if (title) {
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        }
        cell.addView(image);
        cell.addView(textView);
        // A width of 0 or less falls back to 110dp.
        int width = widthDp > 0 ? dp(context, widthDp) : dp(context, 110);
        cell.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        return cell;
    }

    private static int dp(Context context, int value) {
        // The result is truncated: 110dp at density 1.5 gives 165 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    // Members of the VOR detail screens.

    private Function3<Integer, TextView, View, Unit> titleClickListener;

    /** The rows, with the given ones added at the end. */
    public final void addData(java.util.List<T> newItems) {
        // The new rows are added after the current ones, and the whole table renders again.
        items.addAll(newItems);
        render();
    }

    public final void clearData() {
        // Empties every row through setItems. The titles and the search text stay.
        setItems(null);
    }

    /** A tapped title goes to the listener with its column: 0 the corner, 1 the first title. */
    public final void setOnTitleClickListener(Function3<Integer, TextView, View, Unit> listener) {
        titleClickListener = listener;
        render();
    }

    /** All the rows, as an export writes them. */
    public final ArrayList<T> getRows() {
        // A copy of every row, including rows the search hides. Changing the copy leaves the table
        // unchanged.
        return new ArrayList<>(items);
    }

    /** Sorts the rows with the comparator of the tapped column. */
    public final void sortItems(int column, java.util.Comparator<T> comparator) {
        // Sorts the full list in place, so the order lasts through later searches until setItems
        // replaces the rows. List.sort is stable, so rows that compare equal keep their order.
        items.sort(comparator);
        render();
    }

    // Members of the EV parameter status.

    /** Shows these column titles in place of the ones given first. */
    public final void updateTitles(ArrayList<TitleItem> titles) {
        // Cells are still placed by position, so items should supply one cell per new title after
        // the header cell.
        titleItems.clear();
        titleItems.addAll(titles);
        render();
    }
}

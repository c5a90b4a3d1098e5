/*
 * Renders what an activity shows as plain lines of text, and lets tests find and act on views by
 * their visible text. print writes the window, then the newest still-open dialog of that activity,
 * through append; views, field, tap and tapEmptyField walk the same view tree. Every walk calls
 * layOutAllRows on each RecyclerView before reading its children, so rows that would sit off
 * screen exist as children when the walk reaches them. Only visible views count, and a view that
 * is not visible drops its whole subtree.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Writes what a screen shows: its title, then every visible text, list rows included, in order. Lists
 * are read whole, rows out of view too, as a user scrolling them would.
 */
public final class ScreenPrinter {
    private ScreenPrinter() {
    }

    /**
     * The title line comes first, then one line per shown text; for example, an activity titled
     * "Trips" whose only text is a label "Today" gives "== Trips\nToday\n".
     */
    public static String print(Activity activity) {
        StringBuilder out = new StringBuilder("== ").append(activity.getTitle()).append('\n');
        append(activity.getWindow().getDecorView(), out);
        // The dialog is read after the window, so its lines follow the screen's under their own
        // "== dialog" marker, and that section is left out when no dialog is found.
        Dialog dialog = openDialog(activity);
        if (dialog != null) {
            out.append("== dialog\n");
            append(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** The dialog of the activity that was shown last and still shows, or null. */
    public static Dialog openDialog(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scanning from the end of the shown list lets the last dialog shown win over earlier ones
        // that still show.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Context context = dialogs.get(i).getContext();
            // A dialog's context may wrap the activity, for example in a theme wrapper, so base
            // contexts are unwrapped until an Activity or a non-wrapper is reached, which can then
            // be compared with the activity by identity.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialogs.get(i).isShowing() && context == activity) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The visible views under root, in the order shown, every list row included. */
    public static List<View> views(View root) {
        // Pre-order: a parent comes before its children, and children come in index order; a root
        // that is invisible or gone yields an empty list.
        List<View> views = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            views.add(root);
            // This runs before the child count is read, so every RecyclerView row is already a
            // child when the loop starts.
            layOutAllRows(root);
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return views;
    }

    /** The field that label names: the text field hinted label, or the one right after a label showing it. */
    private static TextView field(View root, String label) {
        // The views are read in one pass in screen order, and the first of three kinds of match
        // wins.
        TextView labelled = null;
        for (View view : views(root)) {
            // Once a view whose text equals the label has been seen, the next TextView in order is
            // taken, whatever its own text or hint.
            if (labelled != null && view instanceof TextView) {
                return (TextView) view;
            }
            // String.valueOf keeps a view with no hint from throwing here.
            if (view instanceof TextView && label.equalsIgnoreCase(String.valueOf(((TextView) view).getHint()))) {
                return (TextView) view;
            }
            if (view instanceof TextView && label.equalsIgnoreCase(((TextView) view).getText().toString())) {
                labelled = (TextView) view;
            } else if (view instanceof TextInputLayout && label.equalsIgnoreCase(String.valueOf(((TextInputLayout) view).getHint()))) {
                return ((TextInputLayout) view).getEditText();
            }
        }
        return null;
    }

    /** Types text into the entry field that label names; false when none does. */
    public static boolean type(View root, String label, String text) {
        TextView field = field(root, label);
        // A match that is only a plain label, or no match at all, cannot take typing.
        if (!(field instanceof EditText)) {
            return false;
        }
        // Focus is taken first, as a user tapping in would do, so that focus handling runs before
        // the text changes.
        field.requestFocus();
        field.setText(text);
        return true;
    }

    /** Taps the field or picker that label names while it shows no text; false when none. */
    public static boolean tapEmptyField(View root, String label) {
        TextView field = field(root, label);
        // The && chain clicks only a field that exists and is empty; the result is performClick's,
        // true only when a click listener ran.
        return field != null && field.length() == 0 && field.performClick();
    }

    /** Clicks the list row or the view that shows text (ignoring case); false when none does. */
    public static boolean tap(View view, String text) {
        // A view that is not visible, and everything under it, cannot be tapped.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // List rows are matched by String.valueOf of the adapter's item, not by the row's rendered
        // text, so rows that are not laid out can still be tapped.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (text.equalsIgnoreCase(String.valueOf(list.getAdapter().getItem(i)))) {
                    // No row view is passed, and the position is also given as the id.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            View clicked = view;
            // a tab's radio button (or a checkable button) checks itself on a click, with no listener of its own
            while (!(clicked instanceof android.widget.Checkable) && !clicked.hasOnClickListeners() && clicked.getParent() instanceof View) {
                clicked = (View) clicked.getParent();
            }
            // A Checkable counts as tapped even when performClick reports no listener; any other
            // view with no listener on its path returns false.
            return clicked.performClick() || clicked instanceof android.widget.Checkable;
        }
        // The search is depth first, so the first match in screen order is tapped.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            layOutAllRows(view);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays a RecyclerView out tall enough (if need be) that every row of its adapter is a child. */
    private static void layOutAllRows(View view) {
        if (!(view instanceof RecyclerView) || ((RecyclerView) view).getAdapter() == null) {
            return;
        }
        RecyclerView list = (RecyclerView) view;
        // A list not yet measured has width 0 and is given 480 instead.
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        // Height starts at the current height or 1000, whichever is larger, and doubles (1000,
        // 2000, 4000 …) until every adapter item is a child or it reaches 1 << 24 (16,777,216), so
        // the loop always ends; a list that already holds every row is not laid out again.
        for (int height = Math.max(list.getHeight(), 1000);
                list.getChildCount() < list.getAdapter().getItemCount() && height < 1 << 24; height *= 2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            // The exact size is kept at the list's current left and top, so the RecyclerView
            // attaches enough rows to fill that height.
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        }
    }

    /**
     * This keeps the same visibility and order rules as views and writes at most one text line per
     * view.
     */
    private static void append(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Each row is built afresh with getView and no view to reuse, then printed like
                // any other view.
                append(adapter.getView(i, null, (ViewGroup) view), out);
            }
            // Returning here skips the AdapterView's own children, so rows already on screen are
            // not printed twice.
            return;
        }
        if (view instanceof Chart && ((Chart<?>) view).getData() != null) {
            // a bar's label where the x axis names each index
            ValueFormatter labels = view instanceof BarLineChartBase ? ((BarLineChartBase<?>) view).getXAxis().getValueFormatter() : null;
            for (IDataSet<? extends Entry> set : ((Chart<?>) view).getData().getDataSets()) {
                out.append("chart values");
                for (Entry entry : set.getEntries()) {
                    if (labels instanceof IndexAxisValueFormatter) {
                        out.append(' ').append(labels.getFormattedValue(entry.getX()));
                    }
                    out.append(' ').append(entry.getY());
                }
                out.append('\n');
            }
        }
        if (view instanceof WebView) {
            // The URL comes from Robolectric's shadow, because the WebView is not loaded for real.
            out.append("page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        if (view instanceof MapView) {
            MapView map = (MapView) view;
            out.append("map centred at ").append(map.getMapCenter()).append('\n');
            // Only Marker overlays are printed, each by its position's string form; other overlays
            // are skipped.
            for (Overlay overlay : map.getOverlays()) {
                if (overlay instanceof Marker) {
                    out.append("marker at ").append(((Marker) overlay).getPosition()).append('\n');
                }
            }
        }
        // The Glide tag is read for every view, but a line is written only for an ImageView that
        // has both a drawable and the tag.
        Object image = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null && image != null) {
            // Glide's request names its source: "SingleRequest@...[model=SOURCE, transcodeClass=...]"
            out.append("image ").append(String.valueOf(image).replaceAll(".*\\[model=(.*), transcodeClass=.*", "$1")).append('\n');
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint, so a hint shows only while the field is empty; for example, an
            // empty field hinted "Vehicle" prints "[Vehicle]".
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append('[').append(hint).append("]\n"); // an empty field: its hint, which FIELD=TEXT names
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The group's own line comes first, then its children, with a RecyclerView's rows laid
            // out before they are counted.
            layOutAllRows(view);
            for (int i = 0; i < group.getChildCount(); i++) {
                append(group.getChildAt(i), out);
            }
        }
    }
}

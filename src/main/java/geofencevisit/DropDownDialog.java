/*
 * Builds its own vertical layout in code: a title above a ListView. setItems keeps a copy of the
 * items alongside the adapter's texts, so a tapped position maps back to its SpinnerItem. The
 * click handler closes the dialog first, then passes that item's id and text to the listener if
 * one was set.
 */
package geofencevisit;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import app.listener.DropDownSelectListener;
import welratec.trakzee.models.SpinnerItem;

/**
 * A full-screen picker of one item: a title above the list of items' texts. Tapping one tells the
 * listener its id and text and closes the picker.
 */
public final class DropDownDialog extends Dialog {
    private final TextView titleView;
    private final ListView listView;
    /**
     * Kept in the same order as the adapter's texts, because the click handler looks items up by
     * list position.
     */
    private final ArrayList<SpinnerItem> items = new ArrayList<>();
    private DropDownSelectListener listener;

    public DropDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        listView = new ListView(context);
        root.addView(titleView);
        root.addView(listView);
        setContentView(root);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SpinnerItem item = items.get(position);
            dismiss();
            if (listener != null) {
                listener.onItemSelected(item.getSpinnerId(), item.getSpinnerText());
            }
        });
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    /**
     * This sets the same view as setDialogTitle, so whichever is called last wins.
     */
    public void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    /** Shows these items, the one of selectedId marked. */
    public void setItems(ArrayList<SpinnerItem> list, String selectedId) {
        items.clear();
        items.addAll(list);
        ArrayList<String> texts = new ArrayList<>();
        for (SpinnerItem item : list) {
            texts.add(item.getSpinnerText());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        // In single choice mode a later match unchecks an earlier one, so duplicate ids leave the
        // last match checked, and no match leaves nothing checked.
        for (int i = 0; i < list.size(); i++) {
            listView.setItemChecked(i, list.get(i).getSpinnerId().equals(selectedId));
        }
    }

    public void setOnItemSelectedListener(DropDownSelectListener listener) {
        this.listener = listener;
    }
}

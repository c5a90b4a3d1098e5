/*
 * Callback through which a drop-down picker reports its choice.
 */
package app.listener;

/**
 * Told of a choice made in a drop-down picker: the chosen id (or ids, comma-joined) and the text
 * that shows it.
 */
public interface DropDownSelectListener {
    void onItemSelected(String id, String name);
}

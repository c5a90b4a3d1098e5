/*
 * A SelectionAdapter switched to single selection right after construction, with 0 passed as the
 * base constructor's second argument.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import app.adapter.SelectionAdapter;

/**
 * A list of statuses of which one is chosen: the first, until another is.
 */
public final class StatusFilterAdapter extends SelectionAdapter {

    public StatusFilterAdapter(FragmentActivity context) {
        super(context, 0);
        setSingleSelection(true);
    }
}

/*
 * All behaviour comes from SelectionAdapter. This class only fixes the constructor's second
 * argument to 0.
 */
package app.jobdetail;

import androidx.fragment.app.FragmentActivity;

import app.adapter.SelectionAdapter;

/**
 * The drivers that the driver filter offers, ticked one or many, with an "All" row on top.
 */
public final class DriverAdapter extends SelectionAdapter {

    public DriverAdapter(FragmentActivity context) {
        super(context, 0);
    }
}

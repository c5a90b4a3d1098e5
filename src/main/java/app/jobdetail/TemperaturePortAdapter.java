/*
 * Lists temperature ports as checkboxes. Each port's checked state lives on the item itself, so a
 * tap changes the shared model object, and getSelectedValues reads those flags back in list order.
 */
package app.jobdetail;

import app.ui.FilterableAdapter;
import app.viewbinding.ItemFilterOptionBinding;

import kotlin.Unit;

import welratec.trakzee.models.CalmeBexSummaryItem;

/**
 * The temperature ports, each ticked or not by a tap; the values of the ticked ones go out joined
 * by commas.
 */
public final class TemperaturePortAdapter extends FilterableAdapter<CalmeBexSummaryItem, ItemFilterOptionBinding> {

    /** The dialog that shows the port list. */
    public interface OnPortSelectedListener {
    }

    private OnPortSelectedListener onPortSelectedListener;

    public TemperaturePortAdapter() {
        super(ItemFilterOptionBinding::inflate);
        // A tap flips the item's flag and redraws every row; nothing else is notified.
        setOnItemClickListener(item -> {
            item.setCheck(!item.isCheck());
            notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBind(ItemFilterOptionBinding binding, CalmeBexSummaryItem item, int position) {
        binding.cbOption.setText(item.getTemperaturePortTitle());
        binding.cbOption.setChecked(item.isCheck());
    }

    public final void setOnPortSelectedListener(OnPortSelectedListener listener) {
        onPortSelectedListener = listener;
    }

    /**
     * Returns an empty string when no port is ticked. For example, ticked ports with values 1 and
     * 3 give "1,3", with no leading or trailing comma.
     */
    public final String getSelectedValues() {
        StringBuilder values = new StringBuilder();
        for (CalmeBexSummaryItem port : getItems()) {
            if (port.isCheck()) {
                // A separator is added only once the builder already holds a value, so the first
                // ticked port gets none.
                values.append(values.length() == 0 ? "" : ",").append(port.getTemperaturePortValue());
            }
        }
        return values.toString();
    }
}

/*
 * Keeps an editable flag and pushes it to the form's direct children as their enabled state.
 */
package welratec.trakzee.reports.addobject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** The add/edit object form: a column of fields that can be locked (read only) or open for editing. */
public class FormLayout extends LinearLayout {
    /**
     * Starts open until setIsEditable is called.
     */
    private boolean editable = true;

    public FormLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setIsEditable(boolean editable) {
        this.editable = editable;
        // Only direct children are enabled or disabled; a child group's own children keep their
        // state.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(editable);
        }
    }

    public final boolean isEditable() {
        return editable;
    }
}

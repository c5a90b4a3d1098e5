/*
 * Holds no state; the private constructor leaves it only as a namespace for nested listeners.
 */
package app.listener;

/**
 * Listeners of the object lists in the filter dialogs.
 */
public final class ObjectListenerHolder {
    private ObjectListenerHolder() {
    }

    /** Refreshes the label that counts the ticked objects. */
    public interface ObjectLabelListener {
        void updateLabel();
    }
}

/*
 * Static helpers that run a fragment transaction on a caller-supplied FragmentManager. addFragment
 * stacks a fragment into a container with slide animations and appends it to one process-wide
 * list. replaceFragment swaps out everything in the container, with no animation and no record.
 * Both can push the transaction onto the back stack, named by the fragment's simple class name,
 * and both end with commit(), which schedules the work rather than running it at once.
 */
package dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

public final class FragmentNavigator {

    public static final Companion Companion = new Companion(null);
    /**
     * This is the live list the getter hands out, so callers can change it. Only addFragment
     * appends, and nothing here removes entries, so fragments stay listed after they are popped or
     * replaced.
     */
    private static final ArrayList<Fragment> addedFragments = new ArrayList<>();

    public static final ArrayList<Fragment> getAddedFragments() {
        return addedFragments;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void addFragment(
                FragmentManager fragmentManager,
                Fragment fragment,
                int containerId,
                String tag,
                boolean addToBackStack
        ) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
            // The order is enter, exit, pop-enter, pop-exit: moving forward slides left, and
            // popping back slides right. These must be set before add() for the add to use them.
            transaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
            );
            transaction.add(containerId, fragment, tag);
            if (addToBackStack) {
                // Every fragment of the same class pushes an entry with the same name, so a pop by
                // name cannot tell those entries apart.
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            // commit() throws IllegalStateException if the manager has already saved its state,
            // and in that case the fragment is never recorded below.
            transaction.commit();
            // The fragment is recorded before the scheduled transaction has actually run.
            FragmentNavigator.getAddedFragments().add(fragment);
        }
        public final void replaceFragment(
                FragmentManager fragmentManager,
                Fragment fragment,
                int containerId,
                String tag,
                boolean addToBackStack
        ) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
            // replace removes every fragment now in the container, including ones put there by
            // addFragment, and those stay in addedFragments.
            transaction.replace(containerId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
        }
    }
}

/*
 * Holds the navigation action from the widget-edit destination to the arrangement destination. It
 * is exposed through a static Companion, so callers need no instance.
 */
package welratec.trakzee.main.tooltip;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.bpntrack.bpntrackv2.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class TooltipNavigation {
    public static final TooltipNavigation.Companion Companion = new TooltipNavigation.Companion((DefaultConstructorMarker)null);

    public TooltipNavigation() {
    }

    public static final class Companion {
        private Companion() {
        }

        public NavDirections toArrangementAction() {
            // ActionOnlyNavDirections carries only the action id and an empty argument bundle, so
            // the arrangement screen receives no arguments.
            return new ActionOnlyNavDirections(R.id.action_tooltipWidgetEditFragment_to_tooltipWidgetArrangementFragment);
        }

        /**
         * The marker parameter only selects this constructor and is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

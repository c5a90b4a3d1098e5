/*
 * Companion object whose single method returns the navigation action that moves from the
 * add-reminder fragment to the reminder vehicle list; the action carries no arguments.
 */
package welratec.trakzee.reports.reminder;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bpntrack.bpntrackv2.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReminderDirections {
   public static final ReminderDirections.Companion2 Companion = new ReminderDirections.Companion2(null);

   public static final class Companion2 {
      private Companion2() {
      }

      public Companion2(DefaultConstructorMarker marker) {
         this();
      }

      public final NavDirections actionToReminderVehicleList() {
         return new ActionOnlyNavDirections(R.id.action_addReminderFragment_to_reminderVehicleListFragment);
      }
   }
}

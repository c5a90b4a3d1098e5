/*
 * Function object that inflates the schedule report detail view binding. It is passed as the
 * single INSTANCE to the BaseActivity constructor, which uses it to build the screen's binding.
 */
package welratec.trakzee.reports.schedule;

import android.view.LayoutInflater;

import databinding.ActivityScheduleReportDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater implements Function1<LayoutInflater, ActivityScheduleReportDetailBinding> {
   /**
    * One shared instance is enough because the class holds no state.
    */
   public static final BindingInflater INSTANCE = new BindingInflater();

   BindingInflater() {
   }

   @Override
   public final ActivityScheduleReportDetailBinding invoke(LayoutInflater layoutInflater) {
      return ActivityScheduleReportDetailBinding.inflate(layoutInflater);
   }
}

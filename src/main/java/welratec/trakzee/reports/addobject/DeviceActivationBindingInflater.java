/*
 * Stateless, so a single shared INSTANCE serves every DeviceActivationActivity.
 */
package welratec.trakzee.reports.addobject;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityDeviceActivationBinding;

/**
 * Function object for ActivityDeviceActivationBinding.inflate(LayoutInflater), given to
 * BaseActivity to build this screen's binding.
 */
final class DeviceActivationBindingInflater implements Function1<LayoutInflater, ActivityDeviceActivationBinding> {
   public static final DeviceActivationBindingInflater INSTANCE = new DeviceActivationBindingInflater();

   DeviceActivationBindingInflater() {
   }

   @Override
   public final ActivityDeviceActivationBinding invoke(LayoutInflater p0) {
      // The inflater must be non-null. The binding is inflated without a parent view.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return ActivityDeviceActivationBinding.inflate(p0);
   }
}

package welratec.trakzee.reports.addobject;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityDeviceActivationBinding;

/**
 * Function reference to ActivityDeviceActivationBinding.inflate(LayoutInflater), given to
 * BaseActivity to build this screen's binding.
 */
final class DeviceActivationBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityDeviceActivationBinding> {
   public static final DeviceActivationBindingInflater INSTANCE = new DeviceActivationBindingInflater();

   DeviceActivationBindingInflater() {
      super(1, ActivityDeviceActivationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityDeviceActivationBinding;", 0);
   }

   @Override
   public final ActivityDeviceActivationBinding invoke(LayoutInflater p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return ActivityDeviceActivationBinding.inflate(p0);
   }
}

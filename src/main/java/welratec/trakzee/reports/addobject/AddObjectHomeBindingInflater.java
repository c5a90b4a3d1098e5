/*
 * Function object that lets the base fragment create FragmentAddObjectHomeBinding through its
 * three-argument inflate, which takes an inflater, an optional parent and an attach flag.
 */
package welratec.trakzee.reports.addobject;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentAddObjectHomeBinding;

final class AddObjectHomeBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final AddObjectHomeBindingInflater INSTANCE = new AddObjectHomeBindingInflater();

   AddObjectHomeBindingInflater() {
      super(3, FragmentAddObjectHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddObjectHomeBinding;", 0);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // The third argument is unboxed from Boolean, so a null flag throws.
      return this.inflate8((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
   }

   public final FragmentAddObjectHomeBinding inflate8(LayoutInflater p0, ViewGroup p1, boolean p2) {
      // Only the inflater is required. A null parent is passed straight through.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return FragmentAddObjectHomeBinding.inflate(p0, p1, p2);
   }
}

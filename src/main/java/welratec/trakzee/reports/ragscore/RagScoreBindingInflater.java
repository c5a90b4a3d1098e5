package welratec.trakzee.reports.ragscore;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.databinding.ActivityRagscoreDetailBinding;

/**
 * Function reference to {@code ActivityRagscoreDetailBinding.inflate}, used to create the screen's binding.
 */
final class RagScoreBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityRagscoreDetailBinding> {
    /**
     * One shared instance. The reference holds no state.
     */
    public static final RagScoreBindingInflater INSTANCE = new RagScoreBindingInflater();

    RagScoreBindingInflater() {
        // The arity 1, owner class, name and JVM signature describe the referenced method. They
        // must match inflate if its signature changes.
        super(1, ActivityRagscoreDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityRagscoreDetailBinding;", 0);
    }

    @Override
    public final ActivityRagscoreDetailBinding invoke(LayoutInflater layoutInflater) {
        return ActivityRagscoreDetailBinding.inflate(layoutInflater);
    }
}

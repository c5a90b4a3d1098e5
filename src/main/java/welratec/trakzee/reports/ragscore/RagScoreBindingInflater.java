/*
 * Adapts ActivityRagscoreDetailBinding.inflate to Kotlin's Function1, so Java code can pass it to
 * a base constructor that takes a binding factory.
 */
package welratec.trakzee.reports.ragscore;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import welratec.trakzee.databinding.ActivityRagscoreDetailBinding;

/**
 * Function reference to {@code ActivityRagscoreDetailBinding.inflate}, used to create the screen's binding.
 */
final class RagScoreBindingInflater implements Function1<LayoutInflater, ActivityRagscoreDetailBinding> {
    /**
     * Holds no state, so one shared instance serves every activity.
     */
    public static final RagScoreBindingInflater INSTANCE = new RagScoreBindingInflater();

    RagScoreBindingInflater() {
    }

    @Override
    public final ActivityRagscoreDetailBinding invoke(LayoutInflater layoutInflater) {
        return ActivityRagscoreDetailBinding.inflate(layoutInflater);
    }
}

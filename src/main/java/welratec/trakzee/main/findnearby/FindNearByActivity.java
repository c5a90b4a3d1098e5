/*
 * Hosts NearByFragment in R.id.container after setting up the toolbar. The "toolTipModel" extra is
 * forwarded to the fragment's arguments only when it is a TooltipBean; otherwise null is stored
 * under the same key, so the fragment always receives the key.
 */
package welratec.trakzee.main.findnearby;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.ui.BaseActivity;

import app.viewbinding.ActivityFindNearByBinding;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import dialog.FragmentNavigator;

import java.io.Serializable;

import nearby.NearByFragment;

import kotlin.Unit;

import welratec.trakzee.models.TooltipBean;

public final class FindNearByActivity extends BaseActivity<ActivityFindNearByBinding> {
    public FindNearByActivity() {
        super(FindNearByBindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        NearByFragment nearByFragment = new NearByFragment();
        TooltipBean tooltipBean = null;
        // Extras are checked first so that an intent with no extras skips the lookup and leaves
        // tooltipBean null.
        if (getIntent().getExtras() != null) {
            Serializable extra = getIntent().getSerializableExtra("toolTipModel");
            // The instanceof check also discards a null or a value of another Serializable type.
            if (extra instanceof TooltipBean) {
                tooltipBean = (TooltipBean) extra;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("toolTipModel", tooltipBean);
        FragmentNavigator.Companion companion = FragmentNavigator.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Arguments must be set before replaceFragment hands the fragment to the manager.
        nearByFragment.setArguments(bundle);
        Unit unit = Unit.INSTANCE;
        companion.replaceFragment(supportFragmentManager, nearByFragment, R.id.container, "", false);
    }
}

/*
 * Walks from the error code list to the detail of one code and checks which detail sections each
 * kind of code shows. openCode lays out the list, checks the tapped row's code, clicks the row and
 * returns the detail activity that the click started. The two tests differ only in the position
 * tapped: P0301 has DTC descriptions and hides symptoms, while P0128 has none and shows symptoms
 * and possible causes instead.
 */
package welratec.trakzee.main.healthissue;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.report.ReportTests;
import app.viewbinding.ActivityErrorCodeDetailBinding;
import app.viewbinding.ActivityErrorCodeListBinding;

import com.bpntrack.bpntrackv2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The health issue error codes: the list from the launcher, a tapped code's detail. */
@RunWith(RobolectricTestRunner.class)
public class ErrorCodeActivityTest {

    /**
     * position must be 0 or 1. The list always holds two codes, and any other position would be
     * compared with P0128 and would find no view holder.
     */
    private static ErrorCodeDetailActivity openCode(int position) {
        ErrorCodeListActivity list = ReportTests.openScreen(ErrorCodeListActivity.class);
        RecyclerView errors = ((ActivityErrorCodeListBinding) list.getBinding()).rvErrors;
        // The list is measured and laid out so that view holders exist to look up by position.
        errors.measure(0, 0);
        errors.layout(0, 0, 480, 800);
        assertEquals(2, errors.getAdapter().getItemCount());
        View row = errors.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(position == 0 ? "P0301" : "P0128", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        row.performClick();
        // The row click starts the detail screen, and openNext hands it back as an
        // ErrorCodeDetailActivity for the tests to inspect.
        return ReportTests.openNext(list, ErrorCodeDetailActivity.class);
    }

    @Test
    public void aCodeWithDtcDescriptionsShowsThemAndNotSymptoms() {
        ErrorCodeDetailActivity detail = openCode(0);
        ActivityErrorCodeDetailBinding binding = (ActivityErrorCodeDetailBinding) detail.getBinding();
        assertEquals("P0301", detail.getTitle().toString());
        assertEquals("Cylinder 1 misfire detected", binding.tvSubtitle.getText().toString());
        assertEquals(View.VISIBLE, binding.llDtcDescriptions.getVisibility());
        assertEquals(View.GONE, binding.llSymptomsAndCauses.getVisibility());
        assertEquals(2, binding.rvDtcDescriptions.getAdapter().getItemCount());
    }

    @Test
    public void aCodeWithoutDtcDescriptionsShowsSymptomsAndCauses() {
        ActivityErrorCodeDetailBinding binding = (ActivityErrorCodeDetailBinding) openCode(1).getBinding();
        assertEquals(View.GONE, binding.llDtcDescriptions.getVisibility());
        assertEquals(View.VISIBLE, binding.llSymptomsAndCauses.getVisibility());
        assertEquals(1, binding.rvSymptoms.getAdapter().getItemCount());
        assertEquals(2, binding.rvPossibleCauses.getAdapter().getItemCount());
    }
}

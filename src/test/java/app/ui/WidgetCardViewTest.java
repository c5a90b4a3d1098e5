/*
 * Binds a WidgetCardView to a bean with one data entry and checks that its content stays hidden
 * until showContent, then shows the header, the value and a progress taken from the percentage
 * text, and that a click on the content runs the retry callback.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

/** The widget card: header, value, unit and progress of its data; a tap on the content retries. */
@RunWith(RobolectricTestRunner.class)
public class WidgetCardViewTest {

    @Test
    public void aBoundCardShowsItsValueAndProgressAndATapRetries() {
        WidgetCardView card = new WidgetCardView(RuntimeEnvironment.getApplication(), null);
        ArrayList<WidgetData> data = new ArrayList<>();
        data.add(new WidgetData("18", "45%", null));
        card.bind(new WidgetBean("Running", data), 114);
        // Binding alone leaves the content layout hidden.
        assertEquals(View.GONE, card.getBinding().contentLayout.getRoot().getVisibility());
        card.showContent();
        assertEquals("Running", card.getBinding().header.getText().toString());
        assertEquals("18", card.getBinding().valueText.getText().toString());
        // The text "45%" becomes progress 45.
        assertEquals(45, card.getBinding().progressBar.getProgress());

        // A one-element array lets the lambda set a value the test can read afterwards.
        boolean[] retried = {false};
        card.setOnRetryClick(() -> {
            retried[0] = true;
            // setOnRetryClick takes a Kotlin function returning Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        card.getBinding().contentLayout.getRoot().performClick();
        assertTrue(retried[0]);
    }
}

/*
 * Checks that NavBackHandler's onNavigateUp returns whatever its wrapped function returns. It also
 * checks that two handlers are equal, with equal hash codes, only when they wrap the very same
 * function object.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function0;

import org.junit.Test;

public class NavBackHandlerTest {

    @Test
    public void navigateUpAnswersWithTheWrappedFunctionAndEqualityFollowsIt() {
        Function0<Boolean> up = () -> true;
        NavBackHandler handler = new NavBackHandler(up);
        assertTrue(handler.onNavigateUp());
        assertFalse(new NavBackHandler(() -> false).onNavigateUp());
        assertEquals(handler, new NavBackHandler(up));
        assertEquals(handler.hashCode(), new NavBackHandler(up).hashCode());
        // A second lambda with the same body is a distinct object, so the two handlers are not
        // equal.
        assertNotEquals(handler, new NavBackHandler(() -> true));
    }
}

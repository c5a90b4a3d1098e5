/*
 * Captures the generic type List of WidgetArrangementItem so Gson can deserialize JSON into that
 * list.
 */
package welratec.trakzee.fragment.dashboard;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welratec.trakzee.models.WidgetArrangementItem;

public final class WidgetListTypeToken extends TypeToken<List<? extends WidgetArrangementItem>> {
    WidgetListTypeToken() {
    }
}

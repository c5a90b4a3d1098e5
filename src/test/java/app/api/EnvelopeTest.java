/*
 * Pins how the three response wrappers read server JSON through plain Gson, with no Android
 * runtime involved. ApiResult accepts upper- or lower-case keys and treats SUCCESS or "1" as
 * success. ApiEnvelope succeeds only on a numeric 1 and exposes data.data_rows. ItemsResult
 * accepts a lower-case success value but not "1".
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

public class EnvelopeTest {
    private final Gson gson = new Gson();

    private ApiResult<List<String>> result(String json) {
        // The TypeToken keeps the List<String> type argument that a plain class literal would
        // lose.
        return gson.fromJson(json, new TypeToken<ApiResult<List<String>>>() {}.getType());
    }

    @Test
    public void apiResultSucceedsOnSuccessOrOneUnderEitherKeyCase() {
        ApiResult<List<String>> upper = result("{\"RESULT\":\"SUCCESS\",\"DATA\":[\"a\"],\"MSG\":\"ok\"}");
        assertTrue(upper.isSuccess());
        assertEquals("a", upper.getData().get(0));
        assertEquals("ok", upper.getMessage());
        assertTrue(result("{\"result\":\"1\",\"data\":[],\"message\":\"\"}").isSuccess());
        assertFalse(result("{\"RESULT\":\"FAIL\",\"MESSAGE\":\"No data\"}").isSuccess());
        assertEquals("No data", result("{\"RESULT\":\"FAIL\",\"MESSAGE\":\"No data\"}").getMessage());
        // An empty object gives a failed result whose message is empty rather than null.
        assertFalse(result("{}").isSuccess());
        assertEquals("", result("{}").getMessage());
        assertFalse(ApiResult.Companion.fail().isSuccess());
    }

    @Test
    public void envelopeSucceedsOnlyOnOneAndItemsResultOnlyOnSuccess() {
        ApiEnvelope<List<String>> envelope = gson.fromJson(
                "{\"result\":1,\"message\":\"ok\",\"data\":{\"data_rows\":[\"r\"]}}",
                new TypeToken<ApiEnvelope<List<String>>>() {}.getType());
        assertTrue(envelope.isSuccess());
        assertEquals("r", envelope.getData().getDataRows().get(0));
        // A raw class is enough here because only the result flag is checked.
        assertFalse(gson.fromJson("{\"result\":0}", ApiEnvelope.class).isSuccess());
        assertFalse(gson.fromJson("{}", ApiEnvelope.class).isSuccess());

        ItemsResult items = gson.fromJson("{\"RESULT\":\"success\",\"DATA\":[{\"id\":1}]}", ItemsResult.class);
        assertTrue(items.isSuccess());
        assertEquals(1, items.getItems().get(0).get("id").getAsInt());
        // isReady stays false for this body even though the result succeeded.
        assertFalse(items.isReady());
        assertFalse(gson.fromJson("{\"RESULT\":\"1\"}", ItemsResult.class).isSuccess());
    }
}

/*
 * Builds a request body as a JSON object, turning each non-null value into a JSON tree with Gson.
 */
package api

import com.google.gson.Gson
import com.google.gson.JsonObject

/** A request's body: the pairs given as a JSON object, in order (a null value is left out). */
object RequestParams {
    @JvmStatic
    fun build(vararg params: Pair<String, Any?>): JsonObject {
        val gson = Gson()
        val body = JsonObject()
        for ((key, value) in params) {
            // A repeated key keeps only its last non-null value, since JsonObject.add replaces an
            // existing member.
            if (value != null) body.add(key, gson.toJsonTree(value))
        }
        return body
    }
}

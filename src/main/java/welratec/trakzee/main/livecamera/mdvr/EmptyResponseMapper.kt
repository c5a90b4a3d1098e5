/*
 * Turns any Throwable into a failed ApiResult, so an error becomes an ordinary result value.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.api.ApiResult
import com.google.gson.JsonObject

internal object EmptyResponseMapper : Function1<Throwable, ApiResult<JsonObject>> {
    override fun invoke(it: Throwable): ApiResult<JsonObject> = ApiResult.fail()
}

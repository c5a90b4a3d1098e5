/*
 * Gson type token that carries the full generic type ApiResult<SnapShotResponse> for
 * deserialization.
 */
package dialog;

import app.api.ApiResult;

import com.google.gson.reflect.TypeToken;

import welratec.trakzee.models.SnapShotResponse;

public final class SnapShotResponseType extends TypeToken<ApiResult<SnapShotResponse>> {
    SnapShotResponseType() {
    }
}

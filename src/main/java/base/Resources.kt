package base

import app.api.ApiResult
import data.Resource
import data.toResource
import retrofit2.Call
import retrofit2.await as awaitBody

/** A reply as a Resource: its data when it reports success and carries data, else an error with its message. */
fun <T> toResource(result: ApiResult<T>): Resource<T> = result.toResource()

/** Suspends until the call's reply has come; an HTTP error or an empty body throws. */
suspend fun <T : Any> Call<T>.await(): T = this.awaitBody()

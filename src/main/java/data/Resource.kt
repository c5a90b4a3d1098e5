/*
 * Models a request's state as Loading, Success or Error for screens to observe, and turns
 * ApiResult replies into that state.
 */
package data

/**
 * The state of a request as the screens observe it: loading, its data, or the error that ended it.
 */
sealed class Resource<out T> {
    class Loading(val message: String? = null) : Resource<Nothing>()

    class Success<out T>(val data: T) : Resource<T>()

    class Error(val error: Exception) : Resource<Nothing>() {
        val message: String
            get() = error.message ?: ""
    }
}

/** A server result as a Resource: its data when it succeeded with data, else an error with its message. */
fun <T> app.api.ApiResult<T>.toResource(): Resource<T> {
    // data is read once into a local so the null check and the Success use the same value; a
    // success whose data is null still becomes an Error.
    val result = data
    return if (isSuccess() && result != null) Resource.Success(result) else Resource.Error(IllegalStateException(message))
}

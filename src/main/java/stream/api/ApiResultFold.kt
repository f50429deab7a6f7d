package stream.api

/**
 * Maps a Success to onSuccess(response) and a Failure to onFailure(error).
 */
inline fun <T, R> ApiResult<T>.fold(onSuccess: (T) -> R, onFailure: (ApiException) -> R): R =
    when (this) {
        is ApiResult.Success -> onSuccess(response)
        is ApiResult.Failure -> onFailure(error)
    }

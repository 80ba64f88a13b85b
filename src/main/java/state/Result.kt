/*
 * Wraps the state of a load for LiveData. The factories decide which fields are set: SUCCESS may
 * carry data (possibly null), ERROR always carries a throwable, and LOADING carries neither.
 */
package state

/** The state of a load: its status, the data once it succeeded, the error once it failed. */
data class Result<out T>(val status: Status, val data: T?, val error: Throwable?) {

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Result<T> = Result(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Throwable): Result<T> = Result(Status.ERROR, null, error)

        @JvmStatic
        fun <T> loading(): Result<T> = Result(Status.LOADING, null, null)
    }
}

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

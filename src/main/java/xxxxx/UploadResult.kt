package xxxxx

/**
 * How an upload ended. [retryable]: the failure may pass on a later try (no answer, rate limit,
 * server error). Final: no further try is due, because it passed, can't pass, or used its tries.
 */
class ResultInfo(
    val success: Boolean,
    val retryable: Boolean,
    val code: Int,
    val message: String,
    val tries: Int,
    val maxTries: Int
) {
    fun isFinal(): Boolean = success || !retryable || tries >= maxTries
}

class UploadResult(val category: String, val type: String, val subType: String, val resultInfo: ResultInfo)

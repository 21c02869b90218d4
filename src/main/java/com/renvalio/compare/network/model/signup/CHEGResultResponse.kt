package com.renvalio.compare.network.model.signup

/** The server's answer to a request that only succeeds or fails. */
data class CHEGResultResponse(val status: String?, val message: String?) {
    fun isSuccess() = status == "SUCCESS"

    fun isSuccessful() = isSuccess()
}

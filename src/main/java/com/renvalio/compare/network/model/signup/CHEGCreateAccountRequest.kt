/*
 * Carries the fields sent to create an account; Gson writes each property under its own name, such
 * as passWord and userID.
 */
package com.renvalio.compare.network.model.signup

data class CHEGCreateAccountRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val passWord: String,
    val userID: String?,
    val cobrandId: String,
    val bankDefinedCustID: String?,
    val linerMobileNo: String?,
    val recipientEmail: String,
    val deviceId: String
)

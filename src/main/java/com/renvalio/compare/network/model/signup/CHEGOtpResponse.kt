package com.renvalio.compare.network.model.signup

/**
 * The account state of a mobile number: registered (with the mobile it is registered under), new
 * to the bank's records, linked to a bank customer; userId names the account to go on with.
 */
data class CHEGOtpResponse(
    val isRegistered: Boolean?,
    val isNew: Boolean,
    val isLinked: Boolean,
    val registeredMobile: String?,
    val userId: String?
)

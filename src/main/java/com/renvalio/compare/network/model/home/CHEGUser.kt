package com.renvalio.compare.network.model.home

/** A user account as the server returns it. */
class CHEGUser(
    private val userId: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?,
    private val bankId: String?
) {
    fun userId() = userId

    fun firstName() = firstName

    fun lastName() = lastName

    fun email() = email

    /** The bank customer the account is linked to, if any. */
    fun bankId() = bankId.takeIf { it != "0" }

    fun userName() = listOfNotNull(firstName, lastName).joinToString(" ")
}

package com.renvalio.compare.network.model.home

/** A user account as the server returns it. */
class CHEGUser(
    private val userId: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val email: String?
) {
    fun userId() = userId

    fun firstName() = firstName

    fun lastName() = lastName

    fun email() = email

    fun userName() = listOfNotNull(firstName, lastName).joinToString(" ")
}

package com.renvalio.compare.network.model.analytics

/** One analytics event: what was used (eventId), on which page and screen, the kind of event and its detail. */
data class CHEGEvents(
    val eventId: String,
    val pageName: String,
    val screenId: String?,
    val eventType: String,
    val event_detail: String
)

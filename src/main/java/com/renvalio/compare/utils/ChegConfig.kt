package com.renvalio.compare.utils

/** How the module is set up in this program: a full app (not a widget) whose sign-up may be skipped. */
object ChegConfig {
    const val isWidgetUseCase = false

    fun isSkipEnabled() = true

    fun isSkipAllowed() = isSkipEnabled()
}

package com.chaos.library

/** Stand-in for the maker's JS bridge library (com.chaos, not served): answers one call from the page. */
fun interface CallbackContext {
    fun sendPluginResult(result: PluginResult)
}

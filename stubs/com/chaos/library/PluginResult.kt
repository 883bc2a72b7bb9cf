package com.chaos.library

/** Stand-in for the maker's JS bridge library (com.chaos, not served): the result a bridge call hands back to the page. */
class PluginResult(val status: Status, val message: String) {
    enum class Status { OK }
}

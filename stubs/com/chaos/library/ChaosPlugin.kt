package com.chaos.library

import android.app.Activity
import org.json.JSONArray

/** Stand-in for the maker's JS bridge library (com.chaos, not served): a named plugin the page calls by action. */
abstract class ChaosPlugin {
    lateinit var activity: Activity

    abstract fun execute(action: String, args: JSONArray, callback: CallbackContext): Boolean
}

package org.alex.alexplugin

import com.chaos.library.ChaosPlugin

/** Stand-in for the maker's bridge plugin (org.alex, not served); its actions are known nowhere, so it has none. */
class AlexChaosPlugin : ChaosPlugin()

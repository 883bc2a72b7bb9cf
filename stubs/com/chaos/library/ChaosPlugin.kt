package com.chaos.library

/** Stand-in for the maker's JS bridge library (com.chaos, not served): a named plugin the page calls by action. */
abstract class ChaosPlugin

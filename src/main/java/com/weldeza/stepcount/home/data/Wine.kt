/*
 * Mutable holder pairing a wine name with its origin, both non-null strings.
 */
package com.weldeza.stepcount.home.data

data class Wine (
        /**
         * 名称
         */
        var wineNameCn: String,

        /**
         * 产地
         */
        var countryCn: String
)

/*
 * Exposes a no-argument factory, typed as MultiAdapterInit, that builds a ViewIds.
 */
package com.weldeza.stepcount.common_ui.view

import app.res.ViewIds

typealias MultiAdapterInit=()->ViewIds
val GridViewAdapterInit:MultiAdapterInit=::ViewIds

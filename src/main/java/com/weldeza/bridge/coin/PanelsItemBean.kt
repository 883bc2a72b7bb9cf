package com.weldeza.bridge.coin

import androidx.annotation.Keep

/** Part of the coin/task answer; nothing reads its fields, so it declares none. */
@Keep
class PanelsItemBean

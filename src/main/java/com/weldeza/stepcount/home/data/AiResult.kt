package com.weldeza.stepcount.home.data

import android.graphics.RectF

// 计数结果: the box [left, top, right, bottom] of one counted object in the photo
data class AiResult(val rect: RectF)

package com.weldeza.bridge.home

import java.io.Serializable

/**
 * 相机请求配置
 */
data class CameraConfig(
    var title: String,
    var isScanQrCodeMode: Boolean = false,
    var resultPage: ResultPage):Serializable

package com.weldeza.bridge.home

/**
 * 识别类型: scanType is the action id the counting backend is asked with; isAi marks the counting types,
 * which CameraConfigFactory sends to the provider's AI page.
 */
enum class ResultType(val scanType: Int = 0, val isAi: Boolean = false) {
    TYPE_COMMON,
    TYPE_LOGO,
    TYPE_FOOD,
    TYPE_PLANT,
    TYPE_ANIMAL,
    TYPE_RED_WINE,
    TYPE_VEGETABLES,
    TYPE_FRUIT,
    TYPE_CAR,
    TYPE_MULTIPLE_BODY,
    TYPE_QR_CODE,
    TYPE_WORD_COMMON,
    TYPE_WORD_NET_PHOTO,
    TYPE_WORD_WRITE_PHOTO,
    TYPE_COMMON_SIGN,
    TYPE_GANGGUAN(1, true),
    TYEP_GANGJIN(2, true),
    TYEP_FANGMU(3, true),
    TYEP_YUANMU(4, true),
    TYEP_YAOWAN_KELI(5, true),
}

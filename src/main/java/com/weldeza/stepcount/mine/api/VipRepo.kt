/*
 * Talks to the membership backend for purchases: creating orders, fetching and caching the goods
 * catalogue, paging order history, requesting refunds and reading the user's current rights. Each
 * public call builds a parameter map and signs it through sign with PayKeys.signKey. It then hands
 * JsonRequest.request three things: a URL from getBaseUrl, a lambda that fills the JSON body, and
 * a lambda that turns the response into a model. Replies carrying a token, an order list or user
 * rights are accepted only after ParamUtils2.verify matches their signature under
 * PayKeys.verifyKey; otherwise those calls yield null. The goods catalogue is kept in goodsGroups,
 * which loadGoodList reads and its parser lambda writes.
 */
package com.weldeza.stepcount.mine.api

import android.os.Build
import android.util.Log
import app.analytics.params.base.VipStatus
import app.payment.device.CodeTimestamp as AppInfo
import app.data.security.AbstractSorter as FeatureFlags
import app.payment.device.PayKeys
import app.payment.device.ResultRecord
import app.data.security.AbstractSorter as JsonRequest
import app.data.security.ListHolder
import app.data.security.ParamUtils2
import core.base.ui.main.account.AccountManager as AccountManager2
import app.config2.AppConfig
import app.analytics.params.keys.StringDecoder
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONArray
import org.json.JSONObject
import app.config.legacy.AppContext as ContextProvider
import platform.prefs.util.AccessibilityAppScanner

object VipRepo {

    /**
     * Exposed as a plain static field for Java callers; createOrder compares channelId with it to
     * choose the order URL.
     */
    @JvmField
    val SPECIAL_CHANNEL_ID: String = StringDecoder.decode("")

    init {
        StringDecoder.decode("")
        StringDecoder.decode("")
    }

    /**
     * In-memory catalogue cache, written only by the parser lambda in loadGoodList. An empty list
     * means not loaded, so a response that parses to no groups is fetched again on the next call.
     */
    private var goodsGroups: List<VipGoodsGroup> = ArrayList()

    /**
     * Every request URL in this object starts with this value; the debug log only prints it and
     * does not change it.
     */
    private fun getBaseUrl(): String {
        val baseUrl = AppConfig.baseUrl
        if (FeatureFlags.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + baseUrl)
        }
        return baseUrl
    }

    /**
     * This key is compared against each group in parseGroups and is also sent in the getOrders and
     * getUserRight bodies.
     */
    private fun getAppKey(): String = AppConfig.appKey

    /**
     * 发起购买请求，返回校验通过的结果字符串
     */
    fun createOrder(
        goodsId: String,
        channelId: String,
        ignoreTokenError: Boolean,
        googleOrderId: String
    ): String? {
        if (FeatureFlags.isDebug()) {
            Log.e(
                StringDecoder.decode(""),
                StringDecoder.decode("") + ignoreTokenError + StringDecoder.decode("") + googleOrderId
            )
        }
        val appId = PasteManager.INSTANCE.appId
        // A missing user id becomes an empty string, so both the signed map and the body still
        // carry an entry for it.
        val userId = AccountManager2.getUserId() ?: ""
        // The millisecond timestamp is kept as text because sign takes a map of String values.
        val timestamp = System.currentTimeMillis().toString()

        // Built as a mutable map so an extra entry can be added below; every entry is both signed
        // and copied into the request body.
        val map = mutableMapOf(
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to userId,
            StringDecoder.decode("") to channelId,
            StringDecoder.decode("") to goodsId,
            StringDecoder.decode("") to timestamp,
        )

        // Only the ignoreTokenError path adds an extra entry: googleOrderId when it is non-empty,
        // otherwise goodsId. For example, an empty googleOrderId with goodsId "g1" stores "g1".
        if (ignoreTokenError) {
            if (googleOrderId.isNotEmpty()) {
                map[StringDecoder.decode("")] = googleOrderId
            } else {
                map[StringDecoder.decode("")] = goodsId
            }
        }

        map.toSortedMap()

        // Device details travel as a nested object in the body and are not part of the signature;
        // a missing Android ID or IMEI is sent as an empty string.
        val baseParam = JSONObject()
        baseParam.put(
            StringDecoder.decode(""),
            AccessibilityAppScanner.getAndroidId(ContextProvider.getContext()) ?: ""
        )
        baseParam.put(
            StringDecoder.decode(""),
            AccessibilityAppScanner.getImei(ContextProvider.getContext()) ?: ""
        )
        baseParam.put(StringDecoder.decode(""), PasteManager.INSTANCE.versionCode)
        baseParam.put(StringDecoder.decode(""), PasteManager.INSTANCE.versionFull)
        baseParam.put(StringDecoder.decode(""), Build.MODEL)
        baseParam.put(StringDecoder.decode(""), PasteManager.INSTANCE.applicationId)

        // Signing happens after the optional entry is added, so the signature covers it. If
        // signing throws, signature is null, and org.json's put with a null value leaves that key
        // out of the body.
        val signature = sign(map)
        val url: String

        // Three endpoints are possible: the special channel with ignoreTokenError and no Google
        // order id, any other ignoreTokenError call, and the default. For example,
        // SPECIAL_CHANNEL_ID with ignoreTokenError true and googleOrderId "abc" takes the second
        // branch.
        if (channelId == SPECIAL_CHANNEL_ID && ignoreTokenError && googleOrderId.isEmpty()) {
            if (FeatureFlags.isDebug()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            url = StringDecoder.decode("")
        } else if (ignoreTokenError) {
            url = StringDecoder.decode("")
        } else {
            url = StringDecoder.decode("")
        }

        if (FeatureFlags.isDebug()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + url + " ")
        }

        // The body lambda fills the request object, and the response lambda reduces the reply to a
        // verified token or null, which is what createOrder returns.
        return JsonRequest.request(
            getBaseUrl() + url,
            { obj ->
                // 添加参数
                obj.put(StringDecoder.decode(""), appId)
                obj.put(StringDecoder.decode(""), signature)
                obj.put(StringDecoder.decode(""), userId)
                obj.put(StringDecoder.decode(""), channelId)
                obj.put(StringDecoder.decode(""), goodsId)
                // This body timestamp is read again at send time and stored as a number,
                // separately from the text timestamp inside map.
                obj.put(StringDecoder.decode(""), System.currentTimeMillis())

                // 添加设备信息
                obj.put(StringDecoder.decode(""), baseParam)

                // 添加其他参数
                map.forEach { (k, v) ->
                    obj.put(k, v)
                }
            },
            { response -> parseToken(response) }
        )
    }


    /**
     * Only a JSONObject whose signature matches its timestamp and token pair passes; any other
     * input, or a failed check, gives null.
     */
    private fun parseToken(maybe: Any?): String? {
        if (maybe is JSONObject) {
            val timestamp = maybe.optLong(StringDecoder.decode(""))
            val signature = maybe.optString(StringDecoder.decode(""))
            val token = maybe.optString(StringDecoder.decode(""))
            val verifyJSons = mapOf(
                StringDecoder.decode("") to timestamp.toString(),
                StringDecoder.decode("") to token.toString(),
            )
            // Sorted so the verified pairs reach ParamUtils2.verify in key order, whatever the
            // insertion order of mapOf.
            val sortedParams = verifyJSons.toSortedMap()
            val verify = ParamUtils2.verify(sortedParams, PayKeys.verifyKey, signature)

            // The token string is the only value handed back to createOrder.
            if (verify) {
                return token
            }
        }

        return null
    }

    /**
     * 列出所有有关联的权益信息
     */
    fun loadGoodList(): List<VipGoodsGroup> {

        // A cache hit skips the network. Emptiness is the only check, so there is no expiry and a
        // loaded list is reused for the life of the object.
        if (goodsGroups.isNotEmpty()) {
            if (FeatureFlags.isDebug()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            return goodsGroups
        }

        if (FeatureFlags.isDebug()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
        }

        // Only the app id is posted; the response lambda stores the parsed groups in goodsGroups
        // before returning them.
        return JsonRequest.request(
            getBaseUrl() + StringDecoder.decode(""),
            { param ->
                param.put(StringDecoder.decode(""), PasteManager.INSTANCE.appId)
            },
            {
                goodsGroups = parseGroups(it)
                goodsGroups
            }
        )
    }

    /**
     * A null or non-array input yields an empty list. Groups whose app key differs from
     * getAppKey() are dropped; for example, three entries with one foreign key give two groups.
     */
    private fun parseGroups(maybe: Any?): List<VipGoodsGroup> {
        val groups = mutableListOf<VipGoodsGroup>()

        if (FeatureFlags.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + maybe)
        }

        if (maybe != null && maybe is JSONArray) {
            val length = maybe.length()
            for (i in 0 until length) {
                val obj = maybe.optJSONObject(i)
                if (obj != null) {
                    val optJSONObject = maybe.optJSONObject(i)
                    val appKey = optJSONObject.optString(StringDecoder.decode(""))
                    if (getAppKey() == appKey) {
                        groups.add(parseGroup(obj))
                    }
                }
            }
        }

        if (FeatureFlags.isDebug()) {
            groups.forEach {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + it.equityName)
            }
        }

        return groups
    }

    /**
     * A missing id or name comes back as optString's default, and a missing goods array becomes an
     * empty list through parseGoodsList.
     */
    private fun parseGroup(obj: JSONObject): VipGoodsGroup {
        val id = obj.optString(StringDecoder.decode(""))
        val name = obj.optString(StringDecoder.decode(""))
        val goodsArray = obj.optJSONArray(StringDecoder.decode(""))

        return VipGoodsGroup(
            id,
            name,
            parseGoodsList(goodsArray)
        )
    }

    /**
     * A null array gives an empty list, and entries that are not objects are skipped, so the
     * result can be shorter than the array.
     */
    private fun parseGoodsList(array: JSONArray?): List<VipGoods> {
        if (array == null) {
            return emptyList()
        }

        val groups = mutableListOf<VipGoods>()
        val length = array.length()

        for (i in 0 until length) {
            val obj = array.optJSONObject(i)
            if (obj != null) {
                groups.add(parseGoods(obj))
            }
        }

        return groups
    }

    /**
     * A null array gives an empty list; optString turns non-string elements such as numbers into
     * their text form.
     */
    private fun parseStringList(array: JSONArray?): List<String> {
        val groups = mutableListOf<String>()

        if (array != null) {
            val length = array.length()

            for (i in 0 until length) {
                val value = array.optString(i)

                if (value != null) {
                    groups.add(value)
                }
            }
        }

        return groups
    }

    /**
     * Reads one goods object field by field; nested channel and payload arrays go through
     * parseStringList and the extra object through parseExtra.
     */
    private fun parseGoods(maybe: JSONObject): VipGoods {
        val name = maybe.optString(StringDecoder.decode(""))
        val groupName = maybe.optString(StringDecoder.decode(""))
        val channels = maybe.optJSONArray(StringDecoder.decode(""))
        val channelList = parseStringList(channels)
        val payload = maybe.optJSONArray(StringDecoder.decode(""))
        val payloadList = parseStringList(payload)
        val rawExtra = maybe.optJSONObject(StringDecoder.decode(""))
        val extra = parseExtra(rawExtra)
        val id = maybe.optString(StringDecoder.decode(""))
        val guidanceEntry = maybe.optString(StringDecoder.decode(""))
        val userProtocol = maybe.optString(StringDecoder.decode(""))
        val lowesPrice = maybe.optString(StringDecoder.decode(""))
        val price = maybe.optString(StringDecoder.decode(""))
        val originalPrice = maybe.optString(StringDecoder.decode(""))
        val describe = maybe.optString(StringDecoder.decode(""))
        // Integer fields fall back to 0 when absent or not numeric.
        val validDay = maybe.optInt(StringDecoder.decode(""))
        val guaranteedDays = maybe.optInt(StringDecoder.decode(""))

        // Arguments are positional and follow VipGoods' parameter order, not the read order above,
        // so any change to that constructor must be mirrored here.
        return VipGoods(
            id,
            name,
            groupName,
            guidanceEntry,
            userProtocol,
            describe,
            validDay,
            guaranteedDays,
            channelList,
            payloadList,
            extra,
            lowesPrice,
            price,
            originalPrice
        )
    }

    /**
     * Only support and purpose have explicit fallbacks; every other field uses optString's
     * default.
     */
    private fun parseExtra(extra: JSONObject): GoodsExtra {
        val googlePid = extra.optString(StringDecoder.decode(""))
        val salePrice = extra.optString(StringDecoder.decode(""))
        val image = extra.optString(StringDecoder.decode(""))
        val share = extra.optString(StringDecoder.decode(""))
        val thumb = extra.optString(StringDecoder.decode(""))
        val currency = extra.optString(StringDecoder.decode(""))
        val dailycurrency = extra.optString(StringDecoder.decode(""))
        val dailyPrice = extra.optString(StringDecoder.decode(""))
        val label = extra.optString(StringDecoder.decode(""))
        val support = extra.optString(StringDecoder.decode(""), StringDecoder.decode(""))
        val purpose = extra.optString(StringDecoder.decode(""), StringDecoder.decode(""))
        val uiType = extra.optString(StringDecoder.decode(""))
        val weWebId = extra.optString(StringDecoder.decode(""))
        val weWebAppId = extra.optString(StringDecoder.decode(""))
        val weWebJpApiUrl = extra.optString(StringDecoder.decode(""))


        // dailyPrice is passed before thumb and currency, unlike the read order, because this list
        // follows GoodsExtra's parameters.
        return GoodsExtra(
            googlePid,
            salePrice,
            image,
            share,
            dailyPrice,
            thumb,
            currency,
            dailycurrency,
            label,
            support,
            purpose,
            uiType,
            weWebId,
            weWebAppId,
            weWebJpApiUrl
        )
    }

    /**
     * 获取订单列表
     */
    fun getOrders(page: Int, pageSize: Int): ListHolder<VipOrder>? {

        // Page and size are signed as text but sent as numbers; the app key is added to the body
        // without being signed.
        val timestamp = System.currentTimeMillis()
        val appId = PasteManager.INSTANCE.appId
        val userId = AccountManager2.getUserId() ?: ""

        val signParams = mapOf(
            StringDecoder.decode("") to timestamp.toString(),
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to userId,
            StringDecoder.decode("") to page.toString(),
            StringDecoder.decode("") to pageSize.toString()
        )

        // sign returns null on failure, and put then omits the signature key.
        val signature = sign(signParams.toSortedMap())

        return JsonRequest.request(
            getBaseUrl() + StringDecoder.decode(""),
            { param ->
                param.put(StringDecoder.decode(""), timestamp)
                param.put(StringDecoder.decode(""), signature)
                param.put(StringDecoder.decode(""), appId)
                param.put(StringDecoder.decode(""), userId)
                param.put(StringDecoder.decode(""), page)
                param.put(StringDecoder.decode(""), pageSize)
                param.put(StringDecoder.decode(""), getAppKey())
            },
            {parseOrderHolder(it)}
        )
    }

    /**
     * Only timestamp and success are checked against the signature. When they pass, the order
     * array is parsed into a ListHolder; otherwise the result is null.
     */
    private fun parseOrderHolder(maybe: Any?): ListHolder<VipOrder>? {
        if (maybe is JSONObject) {
            val timestamp = maybe.optLong(StringDecoder.decode(""))
            val success: Boolean = maybe.optBoolean(StringDecoder.decode(""))
            val signature: String = maybe.optString(StringDecoder.decode(""))
            val verificationData: MutableMap<String, String> = mutableMapOf(
                StringDecoder.decode("") to timestamp.toString(),
                StringDecoder.decode("") to success.toString()
            )
            val sortedParams = verificationData.toSortedMap()
            val isValid: Boolean = ParamUtils2.verify(sortedParams, PayKeys.verifyKey, signature)

            // success is copied as received, so a verified reply can still report failure with an
            // empty or partial item list.
            if (isValid) {
                val holder = ListHolder<VipOrder>()
                holder.success = success
                holder.items = parseOrders(maybe.optJSONArray(StringDecoder.decode("")))
                return holder
            }
        }

        return null
    }

    /**
     * A null array gives an empty list, and non-object entries are skipped.
     */
    private fun parseOrders(orders: JSONArray?): List<VipOrder> {
        if (orders == null) {
            return emptyList()
        }

        val groups = mutableListOf<VipOrder>()
        val length = orders.length()
        for (i in 0 until length) {
            val obj = orders.optJSONObject(i)
            if (obj != null) {
                groups.add(parseOrder(obj))
            }
        }
        return groups
    }

    /**
     * Numeric fields default to 0 when absent; the nine values are passed to VipOrder by position.
     */
    private fun parseOrder(maybe: JSONObject): VipOrder {
        val platform = maybe.optString(StringDecoder.decode(""))
        val transactionId = maybe.optString(StringDecoder.decode(""))
        val state = maybe.optInt(StringDecoder.decode(""))
        val payTime = maybe.optLong(StringDecoder.decode(""))
        val overTime = maybe.optLong(StringDecoder.decode(""))
        val id = maybe.optLong(StringDecoder.decode(""))
        val orderId = maybe.optString(StringDecoder.decode(""))
        val statusDesc = maybe.optString(StringDecoder.decode(""))
        val payTimeDesc = maybe.optString(StringDecoder.decode(""))

        return VipOrder(
            platform,
            transactionId,
            state,
            payTime,
            overTime,
            id,
            orderId,
            statusDesc,
            payTimeDesc
        )
    }

    fun refund(vipOrder: VipOrder, userName: String, phone: String, appName: String, refundReason: Int, suggest: String): ResultRecord? {

        // Only timestamp, app id and user id are signed. The user id is also appended to the URL
        // path, while the order, contact and reason fields are sent unsigned in the body.
        val timestamp = System.currentTimeMillis()
        val appId = PasteManager.INSTANCE.appId
        val userId = AccountManager2.getUserId() ?: ""

        val verifyJSons = mapOf(
            StringDecoder.decode("") to timestamp.toString(),
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to userId
        )
        val signature = sign(verifyJSons.toSortedMap())

        return JsonRequest.request(
            getBaseUrl() + StringDecoder.decode("") + userId,
            { param ->
                param.put(StringDecoder.decode(""), timestamp)
                param.put(StringDecoder.decode(""), signature)
                param.put(StringDecoder.decode(""), appId)
                param.put(StringDecoder.decode(""), vipOrder.channelId)
                param.put(StringDecoder.decode(""), vipOrder.orderId)
                param.put(StringDecoder.decode(""), userName)
                param.put(StringDecoder.decode(""), phone)
                param.put(StringDecoder.decode(""), appName)
                param.put(StringDecoder.decode(""), refundReason)
                // The constant 6 is sent as a literal number with every refund request.
                param.put(StringDecoder.decode(""), 6)
                param.put(StringDecoder.decode(""), suggest)
            },
            {
                parseRefundResult(it)
            }
        )
    }


    /**
     * Returns null without making any request when no user is logged in.
     */
    fun getUserRight(): AppInfo? {
        if (!AccountManager2.isLogin()) {
            if (FeatureFlags.isDebug()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            return null
        }

        val appId: String = PasteManager.INSTANCE.appId
        val timestamp: Long = System.currentTimeMillis()
        val userId: String = AccountManager2.getUserId() ?: ""

        if (FeatureFlags.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + userId)
        }

        // Only the app id and timestamp are signed; the user id travels in the URL path.
        val data1 = mapOf(
            StringDecoder.decode("") to appId,
            StringDecoder.decode("") to timestamp.toString()
        )

        // signature may be null if signing throws, in which case put leaves that key out of the
        // body.
        val signature: String? = sign(data1.toSortedMap())
        return JsonRequest.request(
            getBaseUrl() + StringDecoder.decode("") + userId,
            { param ->
                param.put(StringDecoder.decode(""), timestamp)
                param.put(StringDecoder.decode(""), signature)
                param.put(StringDecoder.decode(""), appId)
                param.put(StringDecoder.decode(""), getAppKey())
            },
            {
                parseUserRight(it)
            }
        )

    }

    /**
     * Wraps the reply fields in a ResultRecord without verifying them here; the signature is
     * passed on inside the record, and a non-object reply gives null.
     */
    private fun parseRefundResult(maybe: Any?): ResultRecord? {
        if (maybe is JSONObject) {
            val timestamp: String = maybe.optString(StringDecoder.decode(""))
            val success: Boolean = maybe.optBoolean(StringDecoder.decode(""))
            val code = maybe.optLong(StringDecoder.decode(""))
            val signature: String = maybe.optString(StringDecoder.decode(""))
            return ResultRecord(timestamp, success, code, signature)
        }
        return null
    }

    /**
     * Seed, version and user id are verified together. Only on success are the user id and version
     * written to VipStatus and returned as AppInfo, so a failed check leaves VipStatus unchanged.
     */
    private fun parseUserRight(maybe: Any?): AppInfo? {
        if (maybe is JSONObject) {
            val seed = maybe.optLong(StringDecoder.decode(""))
            val version = maybe.optInt(StringDecoder.decode(""))
            val signature = maybe.optString(StringDecoder.decode(""))
            val userId = maybe.optLong(StringDecoder.decode(""))

            val verifyJSons = mapOf(
                StringDecoder.decode("") to seed.toString(),
                StringDecoder.decode("") to version.toString(),
                StringDecoder.decode("") to userId.toString()
            )
            val sortedParams = verifyJSons.toSortedMap()
            val verify: Boolean = ParamUtils2.verify(sortedParams, PayKeys.verifyKey, signature)

            if (verify) {
                VipStatus.setUserId(userId)
                VipStatus.setSeed(version)
                return AppInfo(version, userId)
            }
        }

        return null
    }

    /**
     * Any exception from ParamUtils2.sign is swallowed and yields null, so callers get a signature
     * or null instead of a thrown exception.
     */
    private fun sign(data: Map<String, String>): String? {
        var result: String? = null
        try {
            result = ParamUtils2.sign(data, PayKeys.signKey)
        } catch (e: Exception) {
        }
        return result
    }
}

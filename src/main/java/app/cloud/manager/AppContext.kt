/*
 * AppContext is a process-wide singleton that holds the cloud layer's shared state: flags, keyed
 * listener sets, the white-list, allowed actions and the update handler. init() runs only once. It
 * installs providers and starts a background thread that registers preferences and receivers, sets
 * up the handler in debuggable mode, loads CloudManager and then sets ready. Most sendUpdate
 * overloads and sendSwitch do nothing until ready is set. Otherwise they broadcast to this app's
 * own package, or go through the handler. notifyKey fans each key out to the listeners registered
 * for it and to those under a catch-all key.
 */
package app.cloud.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.content.ContextCompat
import cloud.CloudEvent
import cloud.CloudStarter
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.CRC32
import kotlin.Triple
import org.cc.component.CCService
import org.cloud.library.AbstractCloudConfig
import org.cloud.library.SwitchType
import app.common.manager.BaseAppInfo
import app.common.manager.base.WorkerThreads
import app.common.manager.data.ConfigHub
import app.common.manager.util.AlarmHelper
import app.common.manager.util.AppHost
import app.common.manager.util.ByteArrayCodec
import app.usertag.UserTagManager
import app.manager.prefs.PrefsChannel
import app.broadcast.receiver.AccessibilityAppScanner
import app.broadcast.receiver.ConfigReader
import app.util.AssetUtils
import app.prefs.MultiProcessPrefs
import app.analytics.params.keys.StringDecoder
import store.AccountManager2
import store.BlockStore
import app.store.ForegroundTracker
import app.store.StatsReporter
import app.store.AppInitializer
import store.RemoteSettings
import app.store.UpdateHandler

@SuppressLint("StaticFieldLeak")
object AppContext {

	/**
	 * Returned by getSwitchInfo as the same mutable map, not a copy, so every caller shares its
	 * contents.
	 */
	@JvmField
	val switchInfo: HashMap<SwitchType, Triple<Int, String, String>> = HashMap()
	/**
	 * Read by notifyKey(key, map); every access locks on the map itself.
	 */
	@JvmField
	val listenersByKey = HashMap<String, HashSet<AccessibilityAppScanner.AbstractConverter>>()
	/**
	 * Filled by addListeners and read by notifyKey(key), both locking on the map; the decoded
	 * catch-all key receives every key.
	 */
	@JvmField
	val callbacksByKey = HashMap<String, HashSet<AccessibilityAppScanner.AccountManager2>>()
	/**
	 * Flipped once by init's compareAndSet, so any later init call returns at once.
	 */
	@JvmField
	val initStarted = AtomicBoolean(false)

	/**
	 * Set only as the last step of the startup thread, after CloudManager.load() returns.
	 */
	@JvmField
	val ready = AtomicBoolean(false)
	/**
	 * Filled by the init block below; isWhitelisted locks on it.
	 */
	@JvmField
	val whiteList: HashSet<String> = HashSet()
	/**
	 * Holds actions lowercased by addActions in debuggable mode and is guarded by
	 * synchronized(appSet).
	 */
	@JvmField
	val appSet: HashSet<String> = HashSet()

	init {
		HashSet<String>()
		hashSetOf(
			StringDecoder.decode(""),
			StringDecoder.decode(""),
			StringDecoder.decode(""),
		)
	}

	/**
	 * Decoded once when the object initialises and also placed into allowedActions.
	 */
	@JvmField
	val actionA: String = ByteArrayCodec.decode(byteArrayOf())
	@JvmField
	val actionB: String = ByteArrayCodec.decode(byteArrayOf())

	@JvmStatic
	fun getActionB() = actionB

	/**
	 * Returns a copy made under the lock, so the caller can iterate while addActions keeps
	 * writing.
	 */
	@JvmStatic
	fun getAllowedActionsCopy(): HashSet<String> =
		synchronized(appSet) { HashSet(appSet) }

	/**
	 * Unlike appSet, getAllowedActions returns this set directly, with no copy and no lock.
	 */
	@JvmField
	val allowedActions = HashSet<String>()

	@JvmStatic
	fun getAllowedActions() = allowedActions

	/**
	 * Kotlin runs initialisers in textual order, so actionA and actionB are already assigned when
	 * this block reads them.
	 */
	init {
		whiteList.addAll(
			hashSetOf(
				StringDecoder.decode(""),
				StringDecoder.decode(""),
			)
		)
		whiteList.addAll(
			hashSetOf(
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
				StringDecoder.decode(""),
			)
		)
		allowedActions.addAll(
			hashSetOf(
				actionA,
				StringDecoder.decode(""),
				actionB,
				StringDecoder.decode(""),
				StringDecoder.decode(""),
			)
		)
	}

	/**
	 * The !! turns a null decode into an exception during object initialisation; startReceiver
	 * filters on this action and ConnectivityReceiver compares against it.
	 */
	@JvmField
	val netAction: String = ByteArrayCodec.decode(byteArrayOf())!!

	/**
	 * Set by init; the startup thread reads it to decide whether to schedule the alarm.
	 */
	@JvmField
	var config: AbstractCloudConfig? = null
	@JvmField
	var cacheListener: ConfigReader.CacheListener? = null

	@JvmField
	var handler: UpdateHandler? = null
	/**
	 * Memoises isWhitelisted per key, so each key is computed once for the life of the process.
	 */
	@JvmField
	val cachedResults = HashMap<String, Boolean>()
	@JvmField
	var enabled: Boolean = true

	@JvmStatic
	fun isEnabled() = enabled

	@JvmField
	var sendEnabled: Boolean = true

	@JvmStatic
	fun getInt(key: String, default: Int): Int =
		CloudManager.INSTANCE.getInt(key, default)

	@JvmStatic
	fun getLong(key: String, default: Long): Long =
		CloudManager.INSTANCE.getLong(key, default)

	@JvmStatic
	fun getString(key: String, default: String?): String? =
		CloudManager.INSTANCE.getString(key, default)

	@JvmStatic
	fun getString(key: String, default: String?, encKey: String?): String? =
		CloudManager.INSTANCE.getString(key, default, encKey)

	@JvmStatic
	fun getConfig(): AbstractCloudConfig? {
		return config
	}

	@JvmStatic
	fun notifyUpdate(value: Long) {
		// Does nothing while handler is null, which lasts until the startup thread creates it, and
		// only in debuggable mode.
		handler?.notifyUpdate(value)
	}

	@JvmStatic
	fun sendUpdate(context: Context) {
		if (!ready.get()) return
		val intent = Intent(StringDecoder.decode(""))
		// setPackage limits delivery to this app's own receivers.
		intent.setPackage(context.packageName)
		// A failed send is swallowed, and the update is simply lost.
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	@JvmStatic
	fun sendUpdate(context: Context, value: Long) {
		// This overload has no ready check, so it broadcasts even before startup finishes.
		val intent = Intent(StringDecoder.decode(""))
		intent.setPackage(context.packageName)
		intent.putExtra(StringDecoder.decode(""), value)
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	@JvmStatic
	fun sendUpdate(context: Context, value: String) {
		if (!ready.get()) return
		val intent = Intent(StringDecoder.decode(""))
		intent.putExtra(StringDecoder.decode(""), value)
		intent.setPackage(context.packageName)
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	@JvmStatic
	fun sendUpdate(
		context: Context,
		value: Set<String>,
		index: Long,
		params: HashMap<String, ArrayList<BlockStore.Block>>
	) {
		val intent = Intent(StringDecoder.decode(""))
		intent.setPackage(context.packageName)
		// The set becomes a String[] for the extra; the HashMap travels as a Serializable extra.
		intent.putExtra(StringDecoder.decode(""), value.toTypedArray())
		intent.putExtra(StringDecoder.decode(""), params)
		intent.putExtra(StringDecoder.decode(""), index)
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	@JvmStatic
	fun sendUpdate(state: CloudEvent) {
		if (!ready.get()) return
		// The debuggable path delivers straight through the handler, which must already exist;
		// other builds broadcast instead.
		if (BaseAppInfo.isDebuggable()) {
			UpdateHandler.send(handler!!, state)
		} else {
			val intent = Intent(StringDecoder.decode(""))
			intent.putExtra(StringDecoder.decode(""), state)
			val context = BaseAppInfo.getContext()
			intent.setPackage(context.packageName)
			try {
				context.sendBroadcast(intent)
			} catch (e: Throwable) {
			}
		}
	}

	@JvmStatic
	fun notifyKey(key: String) {
		// Each set is copied under the lock and called outside it, so a callback can call
		// addListeners safely. A listener registered both under key and under the catch-all key is
		// called twice.
		synchronized(callbacksByKey) { HashSet(callbacksByKey.get(key) ?: HashSet()) }
			.forEach { it.onResult(key) }
		synchronized(callbacksByKey) { HashSet(callbacksByKey.get(StringDecoder.decode("")) ?: HashSet()) }
			.forEach { it.onResult(key) }
	}

	@JvmStatic
	fun notifyKey(key: String, map: Map<String, String>) {
		// Same copy-then-call pattern as above, for converters that also receive the map.
		synchronized(listenersByKey) { HashSet(listenersByKey.get(key) ?: HashSet()) }
			.forEach { it.onEvent(key, map) }
		synchronized(listenersByKey) { HashSet(listenersByKey.get(StringDecoder.decode("")) ?: HashSet()) }
			.forEach { it.onEvent(key, map) }
	}

	@JvmStatic
	fun sendMap(map: HashMap<String, Int>) {
		val intent = Intent(StringDecoder.decode(""))
		val context = BaseAppInfo.getContext()
		intent.setPackage(context.packageName)
		intent.putExtra(StringDecoder.decode(""), map)
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	@JvmStatic
	fun init(cloud: AbstractCloudConfig) {
		// Only the first caller proceeds, even if its startup thread is still running.
		if (!initStarted.compareAndSet(false, true)) {
			return
		}
		config = cloud
		val debuggable = BaseAppInfo.isDebuggable()
		if (!debuggable) {
			CCService.Launcher.start(Intent())
		}
		AppHost.addListener(SwitchListenerHolder)
		AssetUtils.PackedAssetLoader.setFileLocator(CacheDirProvider)
		// Routes ConfigHub string lookups to AccessibilityAppScanner.INSTANCE and wraps callbacks
		// in ForwardingCallback.
		ConfigHub.setProvider(object : ConfigHub.ConfigProvider() {
			override fun getString(
				key: String,
				default: String,
			): String {
				return AccessibilityAppScanner.INSTANCE.getString(key, default)
			}

			override fun getString(
				key: String,
				default: String,
				encKey: String,
			): String {
				return AccessibilityAppScanner.INSTANCE.getString(key, default, encKey)
			}

			override fun sendCallback(callback: BaseAppInfo.Callback?, vararg keys: String) {
				AccessibilityAppScanner.load(ForwardingCallback(callback), *keys)
			}
		})
		ForegroundTracker.register(BaseAppInfo.getApplication())
		AccountManager2.start()
		val startup = ShadowThread(
			Runnable {
				val ctx = BaseAppInfo.getContext()
				MultiProcessPrefs.register(ctx)
				val config = getConfig()
				// The safe call means a null config skips the alarm; it is scheduled only in
				// NONE_MODE.
				if (config?.getAuthMode() == AbstractCloudConfig.AuthMode.NONE_MODE) {
					AlarmHelper.schedule(BaseAppInfo.getContext())
				}
				if (debuggable) {
					val handlerThread = ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""))
					ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""))
					// The thread must start before its looper is read; HandlerThread.getLooper
					// waits until the looper is prepared.
					handlerThread.start()
					val looper: Looper = handlerThread.looper
					setHandler(UpdateHandler(looper, ctx))
					val disabledKeys = StringDecoder.decode("")
					val bundle = Bundle()
					bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""))
					// The second entry is added only when its decoded value is non-empty.
					if (!TextUtils.isEmpty(disabledKeys)) {
						bundle.putString(StringDecoder.decode(""), disabledKeys)
					}
					RemoteSettings.put(bundle, true)
					addActions(
						getActionA(),
						StringDecoder.decode(""),
						getActionB(),
						StringDecoder.decode(""),
						StringDecoder.decode(""),
					)
					BaseAppInfo.registerHook(StatsReporter())
					if (BaseAppInfo.isEnabled()) {
						sendStats()
					}
					startReceiver()
					val filter = IntentFilter(StringDecoder.decode(""))
					filter.addAction(StringDecoder.decode(""))
					filter.addAction(StringDecoder.decode(""))
					filter.addAction(StringDecoder.decode(""))
					filter.addAction(StringDecoder.decode(""))
					filter.addAction(UserTagManager.ACTION)
					filter.addAction(PrefsChannel.KEY)
					try {
						// Uses the handler created just above; a registration exception is
						// swallowed and leaves no receiver.
						ctx.registerReceiver(AppInitializer(getHandler()!!), filter)
					} catch (e: Exception) {
					}
				}
				// Registered in every mode; its callbacks run on the app worker thread's looper
				// instead of the main thread.
				val filter = IntentFilter(StringDecoder.decode(""))
				filter.addAction(StringDecoder.decode(""))
				filter.addAction(StringDecoder.decode(""))
				try {
					val receiver = ConnectivityReceiver()
					val looper = WorkerThreads.getAppThread().looper
					ctx.registerReceiver(receiver, filter, null, Handler(looper))
				} catch (e: Exception) {
				}
				CloudManager.INSTANCE.load()
				// Setting ready last means no consumer sees ready before CloudManager has loaded.
				getReadyFlag().set(true)
			},
			StringDecoder.decode(""),
		)
		ShadowThread.setThreadName(startup, StringDecoder.decode(""))
		startup.start()
		// Runs on the calling thread, alongside the startup thread, without waiting for ready.
		CloudStarter.init()
	}

	@JvmStatic
	fun addListeners(listener: AccessibilityAppScanner.AccountManager2, keys: Array<String>) {
		var keys = keys
		// An empty key array registers the listener under the catch-all key.
		if (keys.isEmpty()) keys = arrayOf(StringDecoder.decode(""))

		synchronized(callbacksByKey) {
			for (key in keys) {
				if (key == null || TextUtils.isEmpty(key)) continue
				var set = callbacksByKey.get(key)
				if (set == null) {
					set = HashSet()
					// Sets are created lazily; adding the same listener twice leaves one entry.
					callbacksByKey.put(key, set)
				}
				set.add(listener)
			}
		}
	}

	@JvmStatic
	fun setCacheListener(l: ConfigReader.CacheListener) {
		this.cacheListener = l
	}

	@JvmStatic
	fun setHandler(handler: UpdateHandler) {
		this.handler = handler
	}

	@JvmStatic
	fun addActions(vararg actions: String) {
		if (BaseAppInfo.isDebuggable()) {
			synchronized(appSet) {
				for (action in actions) {
					// Locale.US keeps the lowercasing independent of the device locale.
					appSet.add(action.lowercase(Locale.US))
				}
			}
		} else {
			// Builds that are not debuggable forward the actions through the CCService launcher
			// and keep nothing locally.
			CCService.Launcher.start(
				Intent(StringDecoder.decode("")).putExtra(
					StringDecoder.decode(""),
					actions
				)
			)
		}
	}

	@JvmStatic
	fun startReceiver() {
		val context = BaseAppInfo.getContext()
		// On API 26+ with the permission granted, it uses a default-network callback; otherwise it
		// falls back to a receiver on netAction.
		if (Build.VERSION.SDK_INT >= 26 && ContextCompat.checkSelfPermission(
				context,
				StringDecoder.decode("")
			) == PackageManager.PERMISSION_GRANTED
		) {
			val cm =
				context.getSystemService(StringDecoder.decode("")) as ConnectivityManager
			try {
				// A SecurityException is swallowed, leaving no network updates.
				cm.registerDefaultNetworkCallback(NetworkChangeCallback())
			} catch (e: SecurityException) {
			}
		} else {
			val filter = IntentFilter(netAction)
			context.registerReceiver(ConnectivityReceiver(), filter)
		}
	}

	@JvmStatic
	fun sendStats() {
		val bundle1 = Bundle()
		bundle1.putString(StringDecoder.decode(""), StringDecoder.decode(""))
		bundle1.putString(StringDecoder.decode(""), StringDecoder.decode(""))
		bundle1.putString(StringDecoder.decode(""), StringDecoder.decode(if (BaseAppInfo.isLocalMode()) "" else ""))
		// Both bundles are sent with the same numeric id; the second reports whether
		// UserTagManager is initialised.
		BaseAppInfo.send(StringDecoder.decode(""), 84066677, bundle1)
		val bundle2 = Bundle()
		bundle2.putString(StringDecoder.decode(""), StringDecoder.decode(""))
		bundle2.putString(StringDecoder.decode(""), StringDecoder.decode(""))
		bundle2.putString(StringDecoder.decode(""), UserTagManager.isInitialized().toString())
		BaseAppInfo.send(StringDecoder.decode(""), 84066677, bundle2)
	}

	@JvmStatic
	fun isSendEnabled() = sendEnabled

	@JvmStatic
	fun getHandler(): UpdateHandler? = handler

	@JvmStatic
	fun getActionA() = actionA

	@JvmStatic
	val isUsable: Boolean
		get() = getInt(StringDecoder.decode(""), 1) == 1

	@JvmStatic
	fun reportAll() {
		if (BaseAppInfo.isLocalMode()) {
			// Local mode calls reportCache and other modes call report; nothing happens when no
			// listener is set.
			if (cacheListener != null) cacheListener!!.reportCache()
		} else {
			if (cacheListener != null) cacheListener!!.report()
		}
	}

	@JvmStatic
	fun sendTarget(value: String) {
		val intent = Intent(StringDecoder.decode(""))
		val context = BaseAppInfo.getContext()
		intent.setPackage(context.packageName)
		intent.putExtra(StringDecoder.decode(""), value)
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	@JvmStatic
	fun getNetAction(): String = netAction

	/** Compares the tens digit of (CRC32 % 100) for the device name and for the key. */
	@JvmStatic
	fun matchesDevice(key: String): Boolean {
		if (!isUsable) {
			// When not usable, every key matches.
			return true
		}
		// Reduces a name to a bucket from 0 to 9. For example, a CRC of 3141592653 gives 53 after
		// % 100, then 5 after / 10.
		fun groupKey(name: String): Int {
			val hasher = CRC32()
			hasher.update(name.toByteArray(Charsets.UTF_8))
			return (hasher.value % 100L).toInt() / 10
		}

		return groupKey(BaseAppInfo.getDeviceName()) == groupKey(key)
	}

	/** True when 1 ms to 15 s have passed since the recorded time. */
	@JvmStatic
	fun isRecent(): Boolean {
		// For example, now 100000 and recorded 95000 gives an elapsed 5000, which is true; 0,
		// negatives and 15001 are false.
		val elapsed = System.currentTimeMillis() - BaseAppInfo.getFreeMemory()
		return elapsed in 1L..15000L
	}

	@JvmStatic
	fun getSwitchInfo(): HashMap<SwitchType, Triple<Int, String, String>> = switchInfo

	@JvmStatic
	fun sendSwitch(state: CloudEvent) {
		if (!ready.get()) return
		// Unlike sendUpdate(CloudEvent), it always goes through the handler and passes false.
		handler!!.send(state, false)
	}

	@JvmStatic
	fun sendCounts(counts: HashMap<String, Int>) {
		val intent = Intent(StringDecoder.decode(""))
		val context = BaseAppInfo.getContext()
		intent.setPackage(context.packageName)
		intent.putExtra(StringDecoder.decode(""), counts)
		try {
			context.sendBroadcast(intent)
		} catch (e: Throwable) {
		}
	}

	/** Cached: true for white-listed keys, else the device group match. */
	@JvmStatic
	fun isWhitelisted(key: String): Boolean {
		// Cached answers are returned without the lock, and they keep their value even if isUsable
		// changes later.
		if (cachedResults.containsKey(key)) {
			return cachedResults[key]!!
		}
		return synchronized(whiteList) {
			// A white-listed key is true whatever its device bucket.
			val result = if (whiteList.contains(key)) true else matchesDevice(key)
			cachedResults[key] = result
			result
		}
	}

	@JvmStatic
	fun getReadyFlag(): AtomicBoolean = ready

	fun findModule(type: Class<out CloudModule>, create: Boolean): CloudModule? {
		if (handler != null) {
			// With a handler present, the search compares classes exactly, so subclasses don't
			// match, and it never creates anything.
			return handler!!.modules.firstOrNull { it.javaClass == type }
		}
		if (create) {
			// Only without a handler, through a (Context) constructor; the new instance is not
			// stored anywhere.
			return type.getConstructor(Context::class.java)
				.newInstance(BaseAppInfo.getContext()) as CloudModule
		}
		return null
	}

}

package com.synerix.android.mvmaker.base

import android.content.SharedPreferences

/**
 * The program's own key-value settings: one SharedPreferences file, "app_prefs_store", opened on
 * first use through BaseSupplier.prefsProvider. Every put is written with apply(), so a value put
 * is read back at once and reaches the file shortly after.
 */
object AppPrefs {

    /**
     * The lazily opened preferences file (a lazy.SynchronizedLazyValue, so Java callers may also
     * hold it as og.o_2 or lazy.LazyValue). The other names below are the same object.
     */
    @JvmField
    val lazyPrefs: lazy.SynchronizedLazyValue<SharedPreferences> = lazyinit.LazyFactory.lazy(BaseSupplier.prefsProvider)

    @JvmField
    val prefs: lazy.SynchronizedLazyValue<SharedPreferences> = lazyPrefs

    @JvmField
    val delegate: lazy.SynchronizedLazyValue<SharedPreferences> = lazyPrefs

    @JvmField
    val holder: lazy.SynchronizedLazyValue<SharedPreferences> = lazyPrefs

    @JvmField
    val prefsHolder: lazy.SynchronizedLazyValue<SharedPreferences> = lazyPrefs

    @JvmField
    val instanceLazy: lazy.SynchronizedLazyValue<SharedPreferences> = lazyPrefs

    @JvmField
    val lazy: lazy.SynchronizedLazyValue<SharedPreferences> = lazyPrefs

    private const val KEY_FIRST_OPEN_TIME = "first_open_time"
    private const val KEY_ENVIRONMENT = "app_environment"
    private const val KEY_RES_DB_PATH = "res_db_path"
    private const val KEY_RES_DB_PENDING_DOWNLOAD = "res_db_pending_download"
    private const val KEY_RES_DB_VERSION = "res_db_version"

    @JvmStatic
    val appPrefs: SharedPreferences
        get() = lazyPrefs.value

    @JvmStatic
    fun getPrefs(): SharedPreferences = lazyPrefs.value

    @JvmStatic
    fun getPreferences(): SharedPreferences = lazyPrefs.value

    @JvmStatic
    fun prefs(): SharedPreferences = lazyPrefs.value

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = appPrefs.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        appPrefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /** A feature switch is a boolean stored under the feature's name, e.g. "Video Optimization". */
    @JvmStatic
    fun setFeatureEnabled(feature: String, enabled: Boolean) = putBoolean(feature, enabled)

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = appPrefs.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        appPrefs.edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = appPrefs.getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        appPrefs.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, defValue: String?): String? = appPrefs.getString(key, defValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        appPrefs.edit().putString(key, value).apply()
    }

    /**
     * Milliseconds of the first time the app was opened. The first read stores the current time,
     * so on the first launch the time since first open is 0.
     */
    @JvmStatic
    fun getFirstOpenTime(): Long {
        val prefs = appPrefs
        val stored = prefs.getLong(KEY_FIRST_OPEN_TIME, 0L)
        if (stored > 0L) {
            return stored
        }
        val now = System.currentTimeMillis()
        prefs.edit().putLong(KEY_FIRST_OPEN_TIME, now).apply()
        return now
    }

    /** The same stored first-open time. */
    @JvmStatic
    fun getFirstLaunchTime(): Long = getFirstOpenTime()

    /** The same stored first-open time, which stands for the install time. */
    @JvmStatic
    fun getInstallTimeMillis(): Long = getFirstOpenTime()

    /** The server environment the purchase settings are built for; "prod" unless one was stored. */
    @JvmStatic
    fun getEnvironment(): String = appPrefs.getString(KEY_ENVIRONMENT, null) ?: "prod"

    /** Path of the unzipped resource database file. */
    @JvmStatic
    fun setResDbPath(path: String?) = putString(KEY_RES_DB_PATH, path)

    /** A resource database download still to be made; null clears it. */
    @JvmStatic
    fun setPendingDownload(value: String?) = putString(KEY_RES_DB_PENDING_DOWNLOAD, value)

    /** Version of the resource database installed locally (read back as "res_db_version"). */
    @JvmStatic
    fun setLocalResDbVersion(version: Int) = putInt(KEY_RES_DB_VERSION, version)
}

/** The same preferences file as AppPrefs.appPrefs, for callers that import it by name. */
val appPrefs: SharedPreferences
    get() = AppPrefs.appPrefs

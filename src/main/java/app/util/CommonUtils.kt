package app.util

import android.app.Application
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy as fragmentViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.iap.sku.IapExportSkuBean
import app.iap.sku.IapMusicSkuBean
import app.iap.sku.IapSkuBean
import app.iap.sku.IapSpecialOfferSkuBean
import com.android.billingclient.api.SkuDetails
import com.synerix.android.lib.log.LogHelper
import com.synerix.android.media.editorbase.base.FilterData
import com.synerix.android.media.editorbase.base.MediaInfo
import com.synerix.android.mvmaker.mveditor.App
import com.synerix.android.mvmaker.mveditor.iap.VipProductConfig
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * The program's shared helpers (the name most of the tree calls them by): the log switches and
 * lazy log calls, coroutine scopes, price filling from the queried SKU details, and a few small
 * checks. Log messages come as suppliers, so a message is only built when its level is on.
 */
object CommonUtils {

    /** Lowest Android log priority (Log.VERBOSE..Log.ASSERT) that is written. */
    @JvmField
    var minLogLevel: Int = Log.INFO

    // Each switch below says whether a message that is written also goes to LogHelper (the
    // app's own log). All start from LogHelper.enabled as it is when this class loads.
    @JvmField var debugEnabled: Boolean = LogHelper.enabled
    @JvmField var logToFile: Boolean = LogHelper.enabled
    @JvmField var isFileLogEnabled: Boolean = LogHelper.enabled
    @JvmField var fileLogEnabled: Boolean = LogHelper.enabled
    @JvmField var writeToFile: Boolean = LogHelper.enabled
    @JvmField var persistLogs: Boolean = LogHelper.enabled
    @JvmField var isRecordEnabled: Boolean = LogHelper.enabled
    @JvmField var forwardLogs: Boolean = LogHelper.enabled
    @JvmField var fileLogging: Boolean = LogHelper.enabled
    @JvmField var writeLogFile: Boolean = LogHelper.enabled
    @JvmField var toFile: Boolean = LogHelper.enabled
    @JvmField var forwardToLogHelper: Boolean = LogHelper.enabled
    @JvmField var logEnabled: Boolean = LogHelper.enabled
    @JvmField var isLogForwardEnabled: Boolean = LogHelper.enabled
    @JvmField var releaseLogEnabled: Boolean = LogHelper.enabled
    @JvmField var isInternalTest: Boolean = LogHelper.enabled
    @JvmField var isDebug: Boolean = LogHelper.enabled
    @JvmField var debug: Boolean = LogHelper.enabled
    @JvmField val DEBUG: Boolean = LogHelper.enabled

    /** Display name of the effect the user last picked from the pro-features list, or null. */
    @JvmField var appName: String? = null

    /** Package tag of that effect, or null; read once by the effects board and then cleared. */
    @JvmField var packageTag: String? = null

    /** The cached access token of the resource server ("" when none). */
    @JvmField var prefix: String = ""

    /** When the token in prefix was fetched (System.currentTimeMillis), 0 when never. */
    @JvmField var lastTimeMillis: Long = 0L

    // ---- log levels -------------------------------------------------------------------------

    /** True when messages of Android log priority [level] are written. */
    @JvmStatic
    fun isLevelEnabled(level: Int): Boolean = level >= minLogLevel

    @JvmStatic fun isLoggable(level: Int): Boolean = isLevelEnabled(level)
    @JvmStatic fun isVerboseLevel(level: Int): Boolean = isLevelEnabled(level)
    @JvmStatic fun vskitLogEnable(level: Int): Boolean = isLevelEnabled(level)
    @JvmStatic fun canLog(level: Int): Boolean = isLevelEnabled(level)
    @JvmStatic fun isAtLeast(level: Int): Boolean = isLevelEnabled(level)
    @JvmStatic fun shouldLog(level: Int): Boolean = isLevelEnabled(level)

    // ---- lazy log calls ---------------------------------------------------------------------

    /** Writes the message of [message] at [level] when that level is on; also to LogHelper. */
    @JvmStatic
    fun log(level: Int, tag: String, message: () -> Any?) {
        if (!isLevelEnabled(level)) return
        val text = message().toString()
        Log.println(level, tag, text)
        if (debugEnabled) forward(level, tag, text)
    }

    private fun forward(level: Int, tag: String, text: String) {
        when (level) {
            Log.VERBOSE -> LogHelper.verbose(tag, text)
            Log.DEBUG -> LogHelper.debug(tag, text)
            Log.INFO -> LogHelper.info(tag, text)
            Log.WARN -> LogHelper.warn(tag, text)
            else -> LogHelper.print(4, tag, text)
        }
    }

    private fun logThrowable(tag: String, message: () -> Any?, throwable: Throwable?) {
        if (!isLevelEnabled(Log.ERROR)) return
        val text = message().toString()
        Log.e(tag, text, throwable)
        if (debugEnabled) {
            LogHelper.print(4, tag, if (throwable == null) text else text + "\n" + Log.getStackTraceString(throwable))
        }
    }

    @JvmStatic fun logError(tag: String, message: () -> Any?) = log(Log.ERROR, tag, message)

    /** Writes the message with the stack trace of [throwable] at error level. */
    @JvmStatic
    fun logError(tag: String, message: () -> Any?, throwable: Throwable?) = logThrowable(tag, message, throwable)
    @JvmStatic fun e(tag: String, message: () -> Any?) = log(Log.ERROR, tag, message)
    @JvmStatic fun logWarning(tag: String, message: () -> Any?) = log(Log.WARN, tag, message)
    @JvmStatic fun logWarn(tag: String, message: () -> Any?) = log(Log.WARN, tag, message)
    @JvmStatic fun logMessage(tag: String, message: () -> Any?) = log(Log.INFO, tag, message)
    @JvmStatic fun logLazy(tag: String, message: () -> Any?) = log(Log.INFO, tag, message)
    @JvmStatic fun d(tag: String, message: () -> Any?) = log(Log.DEBUG, tag, message)
    @JvmStatic fun logDeferred(tag: String, message: () -> Any?) = log(Log.DEBUG, tag, message)
    @JvmStatic fun logVerbose(tag: String, message: () -> Any?) = log(Log.VERBOSE, tag, message)

    /** Writes the message with the stack trace of [throwable] at error level. */
    @JvmStatic
    fun logErrorWithThrowable(tag: String, message: () -> Any?, throwable: Throwable?) =
        logThrowable(tag, message, throwable)

    @JvmStatic
    fun logException(tag: String, message: () -> Any?, throwable: Throwable?) =
        logThrowable(tag, message, throwable)

    // ---- coroutines ---------------------------------------------------------------------------

    private val appScope: CoroutineScope by lazy { MainScope() }

    /** A new scope on the main thread with a supervisor job, for work that outlives a screen. */
    @JvmStatic
    fun createMainScope(): CoroutineScope = MainScope()

    /** A new scope on [context]; a job is added when the context has none. */
    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** The one scope of the whole app (main thread, supervisor job), made on first use. */
    @JvmStatic
    fun appScope(): CoroutineScope = appScope

    @JvmStatic
    fun isScopeActive(scope: CoroutineScope): Boolean = scope.isActive

    /** Cancels the scope's job and with it every coroutine started in the scope. */
    @JvmStatic
    fun reset(scope: CoroutineScope) {
        scope.cancel()
    }

    @JvmStatic
    fun requireApplication(): Application = App.instance

    /** A lazy view model of [fragment], made by the given store, extras and factory. */
    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?,
    ): Lazy<VM> = fragment.fragmentViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

    // ---- sizes and small checks ------------------------------------------------------------

    /** [dp] in pixels at the display's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics))

    /** True when the clip uses any adjust filter that holds a value. */
    @JvmStatic
    fun hasEnabledVfx(filterData: FilterData): Boolean =
        filterData.adjusterFilterList.any { !it.isEmpty() }

    /** The current project's pro items (MediaEditUtils.buildProItemList), e.g. to see which rewards were watched. */
    @JvmStatic
    fun getRewardItems(context: android.content.Context, withWatermark: Boolean): List<app.iap.sku.RewardItem2> =
        app.editor.util.MediaEditUtils.buildProItemList(context, withWatermark)

    /** True when the clip plays its source reversed. */
    @JvmStatic
    fun isStickerFile(info: MediaInfo): Boolean = info.isReverse

    /** Shows the rotation in degrees and the scale of a background in [view]. */
    @JvmStatic
    fun showScaleRotateInfo(view: TextView, rotation: Float, scale: Float) =
        app.util3.CommonUtils.showRotationLabel(view, rotation, scale)

    // ---- prices -------------------------------------------------------------------------------

    /** An amount with at most two decimals and no trailing zeros: 0.1, 50, 4.99. */
    @JvmStatic
    fun formatAmount(amount: Float): String = DecimalFormat("0.##").format(amount.toDouble())

    /** Drops the decimals of a price in rupiah ("Rp 99.000,00" -> "Rp 99.000"); others unchanged. */
    @JvmStatic
    fun stripRupiahDecimals(price: String): String {
        if (!price.startsWith("Rp")) return price
        val comma = price.lastIndexOf(',')
        return if (comma > 0 && price.substring(comma + 1).all { it.isDigit() }) price.substring(0, comma) else price
    }

    /** Trial length of an ISO-8601 period ("P7D", "P1W", "P1M") in days, as text; "0" for none. */
    @JvmStatic
    fun formatTrialDays(period: String?): String {
        val m = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period ?: "") ?: return "0"
        fun part(i: Int) = m.groupValues[i].toIntOrNull() ?: 0
        return (part(1) * 365 + part(2) * 30 + part(3) * 7 + part(4)).toString()
    }

    /** Price per week of a yearly plan, with the currency symbol ("$1.25" for $64.99). */
    @JvmStatic
    fun formatWeeklyPrice(details: SkuDetails): String =
        currencySymbol(details.priceCurrencyCode) + formatAmount(details.priceAmountMicros / 52f / 1000000f)

    private fun currencySymbol(code: String?): String =
        runCatching { Currency.getInstance(code).getSymbol(Locale.getDefault()) }.getOrNull() ?: code.orEmpty()

    /** The queried details of [sku], or null when the store has not answered for it. */
    private fun details(sku: String): SkuDetails? =
        VipProductConfig.pendingItems.firstOrNull { (it as? SkuDetails)?.sku == sku } as SkuDetails?

    private fun priceOf(sku: String): String? = details(sku)?.let { stripRupiahDecimals(it.price) }

    private fun trialOf(sku: String): String? =
        details(sku)?.freeTrialPeriod?.takeIf { it.isNotEmpty() }?.let { formatTrialDays(it) }

    /** Fills the catalogue's prices and trial days from the queried SKU details it finds. */
    @JvmStatic
    fun fillSkuPrices(bean: IapSkuBean) {
        priceOf(bean.yearlySku)?.let { bean.yearlyPrice = it }
        trialOf(bean.yearlySku)?.let { bean.yearlyTrialDays = it }
        details(bean.yearlySku)?.let {
            bean.yearlyPerMonthPrice = currencySymbol(it.priceCurrencyCode) + formatAmount(it.priceAmountMicros / 12f / 1000000f)
        }
        priceOf(bean.yearlyOriginalSku)?.let { bean.yearlyOriginalPrice = it }
        priceOf(bean.monthlySku)?.let { bean.monthlyPrice = it }
        trialOf(bean.monthlySku)?.let { bean.monthlyTrialDays = it }
        priceOf(bean.lifetimeSku)?.let { bean.lifetimePrice = it }
        priceOf(bean.lifetimeOriginalSku)?.let { bean.lifetimeOriginalPrice = it }
        priceOf(bean.basicSku)?.let { bean.basicPrice = it }
        priceOf(bean.consumableSku)?.let { bean.consumablePrice = it }
    }

    /** Fills the export offer's yearly prices and trial days from the queried SKU details. */
    @JvmStatic
    fun fillTrialPrices(bean: IapExportSkuBean) {
        priceOf(bean.promoteYearlySku)?.let { bean.promoteYearlyPrice = it }
        trialOf(bean.promoteYearlySku)?.let { bean.promoteYearlyTrialDays = it }
        priceOf(bean.launchRetainYearlySku)?.let { bean.launchRetainYearlyPrice = it }
        trialOf(bean.launchRetainYearlySku)?.let { bean.launchRetainYearlyTrialDays = it }
    }

    /** Fills the reward waiting screen's offer from the queried SKU details: monthly amounts of both yearly plans. */
    @JvmStatic
    fun refreshPrices(bean: com.synerix.android.mvmaker.mveditor.reward.RewardPromoProduct) {
        priceOf(bean.promoteSkuId)?.let { bean.promoteYearlyPrice = it }
        details(bean.promoteSkuId)?.let {
            bean.monthlyPrice = currencySymbol(it.priceCurrencyCode) + formatAmount(it.priceAmountMicros / 12f / 1000000f)
        }
        details(bean.skuId)?.let {
            bean.originalPrice = currencySymbol(it.priceCurrencyCode) + formatAmount(it.priceAmountMicros / 12f / 1000000f)
        }
    }

    /** Fills the music plans' prices from the queried SKU details. */
    @JvmStatic
    fun fillMonthlyPrices(bean: IapMusicSkuBean) {
        priceOf(bean.monthlySku)?.let { bean.monthlyPrice = it }
        details(bean.yearlySku)?.let {
            bean.yearlyPrice = stripRupiahDecimals(it.price)
            bean.yearPerMonthPrice = currencySymbol(it.priceCurrencyCode) + formatAmount(it.priceAmountMicros / 12f / 1000000f)
        }
        priceOf(bean.bundleSku)?.let { bean.bundlePrice = it }
    }

    /** Fills the special offer's prices and trial days from the queried SKU details. */
    @JvmStatic
    fun fillLifetimePrices(bean: IapSpecialOfferSkuBean) {
        priceOf(bean.monthlySku)?.let { bean.monthlyPrice = it }
        priceOf(bean.yearlySku)?.let { bean.yearlyPrice = it }
        trialOf(bean.yearlySku)?.let { bean.yearlyTrialDays = it }
        priceOf(bean.yearlyOriginalSku)?.let { bean.yearlyOriginalPrice = it }
        priceOf(bean.lifetimeSku)?.let { bean.lifetimePrice = it }
        priceOf(bean.lifetimeOriginalSku)?.let { bean.lifetimeOriginalPrice = it }
        priceOf(bean.bundleSku)?.let { bean.bundlePrice = it }
        priceOf(bean.basicSku)?.let { bean.basicPrice = it }
        priceOf(bean.yearlyNoTrailSku)?.let { bean.yearlyNoTrailSkuPrice = it }
        details(bean.weeklySku)?.let {
            bean.weeklyOriginPrice = stripRupiahDecimals(it.price)
        }
    }
}

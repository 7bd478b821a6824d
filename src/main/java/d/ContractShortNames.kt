package d

import android.content.Context
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/*
 * The activity-result contracts under their short names. Their results reach the callbacks as
 * c.b_2 (the ActivityResult short name: b = result code, c = data), which is what the callbacks
 * (c.c_2 implementers) cast them to.
 */

/** ActivityResultContracts.StartActivityForResult: launched with an Intent. */
class d_2 : ActivityResultContract<Intent, Any?>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = c.b_2(resultCode, intent)
}

/** ActivityResultContracts.StartIntentSenderForResult: launched with an IntentSenderRequest. */
class e_2 : ActivityResultContract<IntentSenderRequest, Any?>() {
    private val contract = ActivityResultContracts.StartIntentSenderForResult()

    override fun createIntent(context: Context, input: IntentSenderRequest): Intent =
        contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = c.b_2(resultCode, intent)
}

package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The contract that starts an activity for its result (the Intent in, the ActivityResult back). */
typealias StartForResultContract = ActivityResultContracts.StartActivityForResult

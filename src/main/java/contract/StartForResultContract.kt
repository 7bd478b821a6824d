package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The contract that starts an activity for its result (the Intent in, the ActivityResult back). */
typealias StartForResultContract = ActivityResultContracts.StartActivityForResult

/** The extract screens' contract: starts the video picker (an Intent), gives its result as c.b_2. */
typealias ResultContract = d.d_2

/** The local music page's audio picker contract (the same: an Intent in, a c.b_2 back). */
typealias AudioPickerContract = d.d_2

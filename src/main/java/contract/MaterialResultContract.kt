package contract

import androidx.activity.result.contract.ActivityResultContracts

/** The material picker's contract: starts the picker (an Intent), gives its ActivityResult back. */
typealias MaterialResultContract = ActivityResultContracts.StartActivityForResult

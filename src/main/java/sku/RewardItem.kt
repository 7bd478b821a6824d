package sku

/** A reward entry of the pro-export list (app.iap.sku.RewardItem2) under the name its Kotlin users import. */
typealias RewardItem = app.iap.sku.RewardItem2

package app.common

// The album screen's host activity (its lifecycle scope runs the item clicks' work) under the
// names the album item click listeners cast their context to.

typealias n_2 = androidx.appcompat.app.AppCompatActivity

typealias HomeNavigator = androidx.appcompat.app.AppCompatActivity

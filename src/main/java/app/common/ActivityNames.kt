package app.common

// The album screen's host activity (its lifecycle scope runs the item clicks' work) under the
// name the album item click listener casts its context to.

typealias HomeNavigator = androidx.appcompat.app.AppCompatActivity

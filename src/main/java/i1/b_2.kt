package i1

/** The program's short name for the view model creation extras (androidx.lifecycle.viewmodel.CreationExtras). */
typealias b_2 = androidx.lifecycle.viewmodel.CreationExtras

package viewmodel

/** The extras a view model factory gets when it creates a view model (androidx CreationExtras). */
typealias ViewModelCreationExtras = androidx.lifecycle.viewmodel.CreationExtras

package vfx

/** What an effect archive's download reports (EventCollector branches 7 and 15): a VfxResource. */
typealias VfxLoadResult = VfxResource

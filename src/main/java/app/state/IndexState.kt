package app.state

/** A position kept between uses (made by ViewModelFactory kind 2, starting at 0). */
class IndexState(var index: Int)

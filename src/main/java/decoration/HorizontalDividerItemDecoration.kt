package decoration

/** Item spacing of a horizontal list (spacing, edge spacing, mode), under the name the animation pages use. */
typealias HorizontalDividerItemDecoration = app.ui.decoration.SpacingItemDecoration

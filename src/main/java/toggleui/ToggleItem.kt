package toggleui

/**
 * One row of the engineer setup list: the SetupItem ordinal and whether its switch is on.
 */
data class ToggleItem(val index: Int, val enabled: Boolean)

package rate

/** A row of the rating options: its score and label, whether it is the chosen one and whether it can still be picked. */
data class CountryRowItem(@JvmField val value: Int, @JvmField val label: String, @JvmField val selected: Boolean, @JvmField val enabled: Boolean)

package rating

/** The rating option a user picked: its icon label and its score. */
data class RateOption(@JvmField val label: String, @JvmField val value: Int)

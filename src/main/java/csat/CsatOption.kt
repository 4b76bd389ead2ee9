package csat

/** One answer of a rating survey: its label and its score. */
data class CsatOption(@JvmField val label: String, @JvmField val value: Int)

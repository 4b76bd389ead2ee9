package model

/** Languages the app can select; [code] is the ISO 639-1 code. */
enum class Language(val code: String) {
    ENGLISH("en")
}

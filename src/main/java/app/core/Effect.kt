package app.core

/** What a screen reducer asks the app to do; the browser's UI and data actions are effects too. */
interface Effect

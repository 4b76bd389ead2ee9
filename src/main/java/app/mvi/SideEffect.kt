package app.mvi

/** What the app update screen reducer asks the app to do (StateReducer.kt updateStateStep). */
interface SideEffect

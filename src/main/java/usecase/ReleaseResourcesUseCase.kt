package usecase

import preferences.PrefsHolder
import store.MemoryStore

/** Frees the in-memory caches when the last activity is destroyed. */
class ReleaseResourcesUseCase(
    private val memoryStore: MemoryStore,
    private val prefs: PrefsHolder
) {
    fun execute() {
        memoryStore.clear()
    }
}

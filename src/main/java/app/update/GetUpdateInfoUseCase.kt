package app.update

import model.UpdateInfo
import store.MemoryStore

/** The update that the init flow found, as kept in the [MemoryStore]; null when there is none. */
class GetUpdateInfoUseCase(private val memoryStore: MemoryStore) {

    fun execute(): UpdateInfo? = memoryStore.updateInfo
}

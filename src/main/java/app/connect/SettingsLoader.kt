/*
 * Emits settings data from the owner's source into flows: its args, cast to
 * LiveChatSettingsDataArgs, and a key loaded on demand.
 */
package app.connect

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsLoader(private val owner: SettingsOwner) {
    suspend fun loadArgs(collector: FlowCollector<LiveChatSettingsDataArgs>) =
        collector.emit(owner.source.args as LiveChatSettingsDataArgs)

    suspend fun loadKey(collector: FlowCollector<String>) =
        collector.emit(owner.source.loadKey())
}

package repository

import kotlinx.coroutines.flow.Flow

/** The chat as the server has it: observed live, or fetched once through [api]. */
interface ChatRepository {
    val api: ChatApi
    fun observeChat(): Flow<Any?>
}

interface ChatApi {
    suspend fun fetchChat(): Any?
}

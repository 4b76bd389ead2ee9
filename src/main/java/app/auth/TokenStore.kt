package app.auth

import store.MemoryStore

/** The init flow's access to the process's in-memory session data. */
class TokenStore(val memoryStore: MemoryStore)

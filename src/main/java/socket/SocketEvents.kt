package socket

/** A frame that came over the chat socket (nothing in this build emits one). */
interface SocketFrame

/** A failure of the chat socket (nothing in this build emits one). */
interface SocketError

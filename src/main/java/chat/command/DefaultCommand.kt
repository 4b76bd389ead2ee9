package chat.command

/** The first command of a chat command flow (FlowEmitter case 0). */
object DefaultCommand : ChatCommand()

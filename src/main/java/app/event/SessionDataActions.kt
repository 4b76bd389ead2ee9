package app.event

// The browser's data actions for the stored session that SessionManager.handle (HandlerReference
// kind 2) routes besides the reducer's own; ReloadData (the live chat's user data) and ClearData
// (the page's logout) are sent.

object ApplyData : DataAction()

object ClearData : DataAction()

object RefreshData : DataAction()

object ReloadData : DataAction()

object StoreData : DataAction()

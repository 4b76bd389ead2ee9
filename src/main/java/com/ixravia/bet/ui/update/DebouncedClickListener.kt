/*
 * Starts the view model's download on click unless the previous click recorded in
 * ClickGuard.lastClickTime was less than interval ms ago, or 300 ms when interval is null.
 */
package com.ixravia.bet.ui.update

import android.view.View
import app.shared.core.util.ClickGuard

class DebouncedClickListener(private val interval: Long? = null, private val activity: UpdateActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (System.currentTimeMillis() - ClickGuard.lastClickTime < interval ?: 300L) return
        else {
            ClickGuard.lastClickTime = System.currentTimeMillis()
            activity.vm.startDownload()
        }
    }
}

/*
 * Maps a Boolean LiveData value to VISIBLE or GONE on the info or download container of
 * UpdateActivity, chosen by idx; any other idx does nothing.
 */
package com.ixravia.bet.ui.update

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ralvivio.ralvivio.R

class VisibilityObserver<T>(val idx: Int, val activity: UpdateActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // A value that is not a Boolean throws ClassCastException here.
        val isVisible = t as Boolean
        when (idx) {
            R.id.info_cl ->
                activity.findViewById<ConstraintLayout>(R.id.info_cl).visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            R.id.download_cl ->
                activity.findViewById<ConstraintLayout>(R.id.download_cl).visibility =
                    if (isVisible) View.VISIBLE else View.GONE
        }
    }
}

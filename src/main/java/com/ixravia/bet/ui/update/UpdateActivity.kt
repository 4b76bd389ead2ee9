/*
 * Shows the update screen, starts the download through a debounced button and reacts to the view
 * model's LiveData streams. A downloaded file opens the package installer, an error shows a toast,
 * two flags toggle the info and download panels, and a progress fraction updates the bar and the
 * percentage text. vmFactory must be injected before onCreate reaches the create call, and vm must
 * be set before the button can be clicked because the listener reads activity.vm.
 */
package com.ixravia.bet.ui.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.shared.core.ui.base.BaseActivity
import app.shared.core.ui.update.UpdateViewModel
import com.ixravia.bet.BetFileProvider
import com.ralvivio.ralvivio.R
import javax.inject.Inject

class UpdateActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__update)
        vm = vmFactory.create(this)
        findViewById<TextView>(R.id.info__download_btn).setOnClickListener(DebouncedClickListener(null, this))
        vm.downloadedFile().observe(this, Observer { file ->
            val intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val uri = Uri.fromFile(file)
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                val uri = BetFileProvider.uriFor(this, file)
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        })
        vm.errorMessage().observe(this, Observer { errorMessage ->
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        })
        vm.infoVisible().observe(this, VisibilityObserver(R.id.info_cl, this))
        vm.downloadVisible().observe(this, VisibilityObserver(R.id.download_cl, this))
        vm.downloadProgress().observe(this, Observer { progress ->
            val pb = findViewById<ProgressBar>(R.id.download__pb)
            // Progress is a fraction: 0.42 with a max of 100 gives 42, and the text shows (0.42 *
            // 100).toInt() = 42 percent; toInt truncates, so 0.999 shows 99.
            pb.progress = (progress * pb.max).toInt()
            val tv = findViewById<TextView>(R.id.download__tv)
            tv.text = getString(R.string.fragment__update___download, (progress * 100).toInt())
        })
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, UpdateActivity::class.java)
    }

    @Inject
    lateinit var vmFactory: UpdateViewModel.Factory
    lateinit var vm: UpdateViewModel
}

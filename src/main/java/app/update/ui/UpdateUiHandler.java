/*
 * Turns view-model output into screen actions for UpdateFragment, choosing the action from the
 * kind fixed at construction. Each invoke casts its argument to the type that kind expects: a
 * File, a CharSequence or a Float. It returns Unit so the handler fits a one-argument Kotlin
 * function. The fragment's context and binding are read at call time, so invoke must only run
 * while the fragment is attached and its view exists.
 */
package app.update.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ui.binding.FragmentUpdateBinding;

import com.ixravia.bet.BetFileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the update screen's events by kind: 0 installs the downloaded APK,
 * 1 shows a toast, any other kind shows the download progress.
 */
public final class UpdateUiHandler implements Function1 {
    /**
     * Selects the branch in invoke and stays fixed for the handler's lifetime.
     */
    public final int kind;
    public final UpdateFragment fragment;

    public UpdateUiHandler(UpdateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        UpdateFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    File file = (File) value;
                    Intent intent;
                    // Below API 24 a plain file URI is handed to the installer; from API 24 on,
                    // file URIs may not leave the app, so a content URI from FileProvider is used
                    // instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Uri path = Uri.fromFile(file);
                        intent = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(path, "application/vnd.android.package-archive");
                    } else {
                        int defaultFlags = BetFileProvider.DEFAULT_FLAGS;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNull(file);
                        // The authority is the package name plus ".file_provider"; a provider must
                        // be declared for that authority, or getUriForFile throws.
                        Uri apkURI = FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
                        // The read grant lets the receiving installer open the content URI.
                        intent = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(apkURI, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    Intrinsics.checkNotNull(intent);
                    fragment.startActivity(intent);
                    return unit;
                }
            case 1:
                {
                    CharSequence message = (CharSequence) value;
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
                    return unit;
                }
            default:
                {
                    Float progress = (Float) value;
                    ProgressBar progressBar = ((FragmentUpdateBinding) fragment.requireBinding()).progressBar;
                    // getMax returns an int, widened to float so the product keeps its fraction
                    // until the cast.
                    float max = ((FragmentUpdateBinding) fragment.requireBinding()).progressBar.getMax();
                    Intrinsics.checkNotNull(progress);
                    // Example: progress 0.375 with max 100 gives 37.5, which truncates to 37.
                    progressBar.setProgress((int) (progress.floatValue() * max));
                    TextView progressTitle = ((FragmentUpdateBinding) fragment.requireBinding()).progressTitle;
                    // The percentage also truncates: 0.999 gives 99, so 100 shows only at exactly
                    // 1.0.
                    Object[] formatArgs = {(int) (progress * 100)};
                    progressTitle.setText(fragment.requireContext().getResources().getString(2131689603, formatArgs));
                    return unit;
                }
        }
    }
}

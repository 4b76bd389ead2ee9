/*
 * Implements a no-argument function whose invoke runs one of several unrelated bodies chosen by
 * caseIndex, each reading source cast to the type that body expects. Callers pick a body through
 * the two-argument constructor, or pass another function to the one-argument constructor, which
 * routes to the default branch. Any throwable from a body, checked or not, leaves invoke unchanged
 * through sneakyThrow.
 */
package app.persistence;

import app.classpath.ClasspathFilter;
import app.classpath.ClasspathScanner;
import app.classpath.FileSystemFactory;
import app.database.AppSqliteOpenHelper;
import app.database.DatabaseConfig;
import app.datastore.DataStoreImpl;
import app.datastore.SessionStore;
import app.events.EventRunnable;
import app.executor.ExecutorHolder;
import app.executor.ExecutorRunnable;
import app.files.FilePath;
import app.files.FileSystem;
import app.files.FileSystemProvider;
import app.migration.MigrationContainer;
import app.preferences.PreferencesFileProvider;
import app.session.SessionFlowImpl;
import app.tasks.TaskExecutor;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.lifecycle.W_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import livechat.ui.LiveChatDialogFragment;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLPeerUnverifiedException;

// Several lambda bodies in one class, selected by caseIndex.
public final class SwitchLambda extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke: 0 through 13 have their own case, and every other value,
     * including the 14 set by the delegate constructor, reaches default.
     */
    public final int caseIndex;


    /**
     * Input for the chosen branch; its required type depends on caseIndex, and a mismatch shows up
     * as ClassCastException only when invoke runs.
     */
    public final Object source;
    @Override
    public Object invoke() {
        try {
            switch (caseIndex) {
                case 0:
                    // SharedSqliteStatement passes itself with index 0 as the initializer of its
                    // cachedStatement.
                    return ((SharedSqliteStatement) this.source).createStatement();
                case 1: {
                    SessionStore store = (SessionStore) this.source;
                    // A new SessionFlowImpl is made on every call; nothing is kept here.
                    return new SessionFlowImpl(store);
                }
                case 2: {
                    DatabaseConfig databaseConfig = ((DatabaseConfig) this.source);
                    final String name = databaseConfig.name;
                    Context context =  databaseConfig.context;
                    // On API level 0x17 (23) or later, with a non-null name and noBackupDirectory
                    // set, the file goes under the no-backup files directory, so name "work.db"
                    // becomes that directory's absolute path plus "work.db"; otherwise the name is
                    // passed as is, null included.
                    SQLiteOpenHelper helper = Build.VERSION.SDK_INT >= 0x17 && name != null && databaseConfig.noBackupDirectory ? new AppSqliteOpenHelper(context, new File(context.getNoBackupFilesDir(), name).getAbsolutePath(), new MigrationContainer(5), databaseConfig.callback, databaseConfig.allowDataLoss) : new AppSqliteOpenHelper(context, databaseConfig.name, new MigrationContainer(5), databaseConfig.callback, databaseConfig.allowDataLoss);
                    // Write-ahead logging is applied after construction, from the same config.
                    helper.setWriteAheadLoggingEnabled(databaseConfig.writeAheadLogging);
                    return helper;
                }
                case 3: {
                    ClasspathScanner classpathScanner = (ClasspathScanner) this.source;
                    ClassLoader classLoader = classpathScanner.loader;
                    FileSystemProvider fileSystemProvider = classpathScanner.fileSystemProvider;
                    // An empty resource name yields the classpath directory roots; only file: URLs
                    // among them are kept, each paired with the shared provider.
                    Enumeration directoryResources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(directoryResources, "getResources(...)");
                    ArrayList directoryUrls = Collections.list(directoryResources);
                    Intrinsics.checkNotNullExpressionValue(directoryUrls, "list(...)");
                    ArrayList directoryRoots = new ArrayList();
                    for (Object item : directoryUrls) {
                        Pair root = null;
                        URL url = (URL) item;
                        Intrinsics.checkNotNull(url);
                        if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                            String separator = FilePath.SEPARATOR;
                            FilePath path = io.sentry.hints.i_2.h(new File(url.toURI()).toString());
                            root = new Pair(fileSystemProvider, path);
                        }
                        if (root != null) {
                            directoryRoots.add(root);
                        }
                    }
                    // Each jar on the classpath is found through its manifest entry.
                    Enumeration manifestResources = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(manifestResources, "getResources(...)");
                    ArrayList manifestUrls = Collections.list(manifestResources);
                    Intrinsics.checkNotNullExpressionValue(manifestUrls, "list(...)");
                    ArrayList jarRoots = new ArrayList();
                    for (Object item : manifestUrls) {
                        Pair root = null;
                        URL url = (URL) item;
                        Intrinsics.checkNotNull(url);
                        String urlText = url.toString();
                        Intrinsics.checkNotNullExpressionValue(urlText, "toString(...)");
                        // Only jar:file: URLs are handled; other schemes, and URLs with no '!',
                        // add nothing.
                        if (StringsKt.startsWith(urlText, "jar:file:", false)) {
                            int searchFrom = 0;
                            // The mask test is always true, so the search starts at the last
                            // character and lastIndexOf scans the whole string.
                            if ((6 & 2) != 0) {
                                searchFrom = StringsKt.getLastIndex(urlText);
                            }
                            Intrinsics.checkNotNullParameter(urlText, "<this>");
                            int bangIndex = urlText.lastIndexOf("!", searchFrom);
                            if (bangIndex != -1) {
                                String separator = FilePath.SEPARATOR;
                                // Index 4 skips "jar:" and the cut stops at the last '!':
                                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar",
                                // which File turns into "/a/b.jar".
                                String jarPath = urlText.substring(4, bangIndex);
                                Intrinsics.checkNotNullExpressionValue(jarPath, "substring(...)");
                                URI jarUri = URI.create(jarPath);
                                String jarFile = new File(jarUri).toString();
                                Intrinsics.checkNotNullExpressionValue(jarFile, "toString(...)");
                                FilePath jarFilePath = io.sentry.hints.i_2.h(jarFile);
                                // A file system is opened over the jar and paired with
                                // ClasspathScanner.defaultPath as its root.
                                FileSystem jarFileSystem = FileSystemFactory.create(jarFilePath, fileSystemProvider, ClasspathFilter.DEFAULT);
                                FilePath rootPath = ClasspathScanner.defaultPath;
                                root = new Pair(jarFileSystem, rootPath);
                            }
                        }
                        if (root != null) {
                            jarRoots.add(root);
                        }
                    }
                    // Directory roots come before jar roots in the result.
                    return CollectionsKt.plus(directoryRoots, jarRoots);
                }
                case 4: {
                    // The new array has the source array's length and holds only nulls.
                    return new R0.c_2[((o6.l_2[]) this.source).length];
                }
                case 5: {
                    TaskExecutor taskExecutor = (TaskExecutor) this.source;
                    // The runnable is submitted and the call returns at once, without waiting for
                    // it.
                    taskExecutor.getExecutor().execute(new EventRunnable(3, taskExecutor));
                    return Unit.INSTANCE;
                }
                case 6:
                    Executor executor = ((ExecutorHolder) this.source).executor;
                    if(executor == null) {
                        // A null executor means it was never assigned; this call throws
                        // UninitializedPropertyAccessException, so the following throw is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("executor");
                        throw null;
                    }
                    executor.execute(new ExecutorRunnable(((ExecutorHolder) this.source),1));
                  return Unit.INSTANCE;

                case 7: {
                    W_2 owner = (W_2) this.source;
                  return androidx.lifecycle.M_2.d(owner);

                }
                case 8:
                    LiveChatDialogFragment fragment = (LiveChatDialogFragment) this.source;
                  // The fragment is returned unchanged.
                  return fragment;

                case 9: {
                    // Source is another SwitchLambda; its result is cast, so a result that is not
                    // a W_2 fails here.
                    W_2 owner = (W_2) ((SwitchLambda) this.source).invoke();
                  return owner;


                }
                case 10: {
                    // The file producer runs outside the lock; only the check and the registration
                    // are guarded.
                    File file = (File) ((DataStoreImpl) this.source).fileProducer.invoke();
                    String path = file.getAbsolutePath();
                    synchronized (DataStoreImpl.activeFilesLock) {
                        Set activeFiles = DataStoreImpl.activeFiles;
                        // The absolute path keys the shared set, so when two DataStores' producers
                        // return the same file, the second invoke throws; this branch adds the
                        // path and never removes it.
                        if (activeFiles.contains(path)) {
                            String message = "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(((String) message).toString());
                        }
                        Intrinsics.checkNotNullExpressionValue(path, "it");
                        activeFiles.add(path);
                    }
                    return file;
                }
                case 11: {
                    return (int)((io.sentry.android.sqlite.c_2) this.source).m.getCount();

                }
                case 12: {
                    File file = (File) ((PreferencesFileProvider) this.source).get();
                    String name = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                    // The text after the last '.' must equal preferences_pb: "user.preferences_pb"
                    // passes, "user.pb" fails, and a name without '.' gives the empty default and
                    // fails.
                    if (!StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                        String message = "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb";
                        throw new IllegalStateException(((String) message).toString());
                    }
                    return file;
                }
                case 13: {
                  // The list is returned as given.
                  return (List) this.source;


                }
                default: {
                    List list;
                    try {
                        // Never runs; lets the checked exception below be caught from the Kotlin call.
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // An SSLPeerUnverifiedException from the delegate yields an empty list;
                        // any other exception goes to the outer catch.
                        list = (List) ((Function0) ((Lambda) this.source)).invoke();
                    }
                    catch(SSLPeerUnverifiedException ignored) {
                        list = EmptyList.INSTANCE;
                    }
                    return list;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the IllegalStateException from cases 10 and 12, is
            // rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    public SwitchLambda(final int caseIndex, Object source) {
        super(0); // arity of the lambda
        this.caseIndex = caseIndex;
        this.source = source;
    }
    public SwitchLambda(Function0 delegate) {
        super(0);
        // Index 14 has no case of its own, so invoke runs the default branch on the delegate.
        this.caseIndex = 14;
        this.source = (Lambda) delegate;
    }
}

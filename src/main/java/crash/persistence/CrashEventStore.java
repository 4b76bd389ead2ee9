/*
 * Saves report events as text files in per-session directories and trims each session's event
 * files to a limit taken from settingsProvider. persistEvent names each file from the shared
 * eventCounter, writes it through writeFile, then lists and sorts that session's files and trims
 * from the front of the sorted list. The static readFile and writeFile use UTF-8 in both
 * directions, while listAllFiles and listSessionIds enumerate stored files and session ids.
 */
package crash.persistence;

import X4.j_2;

import Z4.B_2;

import crash.persistence.b_2;

import crash.CrashFileHelper;

import report.ReportEvent;

import sort.FileComparator;

import transform.EventTransform;

import util.StringUtils;

import androidx.work.v_2;

import io.sentry.android.core.A_2;
import io.sentry.instrumentation.file.d_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {

    public static final int maxCompleteSessions;

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public final b_2 fileStore;
    public final B_2 settingsProvider;
    public final j_2 logFileManager;
    public static final EventTransform eventTransform;
    /**
     * Per-instance counter starting at 0; getAndIncrement gives each persistEvent call its own
     * number even when calls overlap on different threads.
     */
    public final AtomicInteger eventCounter;
    public static final FileComparator fileNameComparator;
    public static final CrashFileHelper fileFilter;

    public CrashEventStore(b_2 fileStore, B_2 settingsProvider, j_2 logFileManager) {
        this.eventCounter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.logFileManager = logFileManager;
    }

    public static void deleteFiles(List files) {
        File file;
        // The loop's update clause deletes each file right after it is fetched; the boolean from
        // delete is discarded.
        for(Iterator iterator = files.iterator(); iterator.hasNext(); file.delete()) {
            file = (File)iterator.next();
        }

    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        d_2 input = v_2.b(new FileInputStream(file), file);
        int read;
        try {
            // Stops on a read of 0 or -1, and bytes are decoded only after the loop, so UTF-8
            // characters split across 8 KB chunks stay intact.
            while((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        } catch (Throwable e) {
            try {
                input.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }

        input.close();
        return new String(output.toByteArray(), UTF8);
    }

    public static void writeFile(File file, String text) throws IOException {
        // FileOutputStream truncates an existing file, and try-with-resources closes the writer so
        // its buffered text reaches the file.
        try (OutputStreamWriter writer = new OutputStreamWriter(com.google.android.play.core.appupdate.b_2.h(new FileOutputStream(file), file), UTF8)) {
            writer.write(text);
        }
    }

    public final ArrayList listAllFiles() {
        ArrayList<File> files = new ArrayList<>();
        b_2 store = this.fileStore;
        files.addAll(b_2.r(((File) store.e).listFiles()));
        files.addAll(b_2.r(((File) store.f).listFiles()));
        // The listings of store.e and store.f are sorted together, while store.d's files are
        // sorted on their own and appended, so they always come last.
        Collections.sort(files, fileNameComparator);
        List lastFiles = b_2.r(((File) store.d).listFiles());
        Collections.sort(lastFiles, fileNameComparator);
        files.addAll(lastFiles);
        return files;
    }



    public final NavigableSet listSessionIds() {
        List sessionIds = b_2.r(((File) this.fileStore.c).list());
        // TreeSet drops duplicates and sorts by string order; descendingSet then puts the greatest
        // id first, so a, c, b come back as c, b, a.
        TreeSet sortedIds = new TreeSet(sessionIds);
        return sortedIds.descendingSet();
    }

    public final void persistEvent(ReportEvent event, String sessionId, boolean isCrash) {
        b_2 store = this.fileStore;
        int maxEvents = this.settingsProvider.f().a.m;

        String eventJson = EventTransform.DEFAULT.transform(event);

        int order = this.eventCounter.getAndIncrement();
        // Ten-digit padding keeps name order equal to counter order: count 42 for a crash gives
        // the pieces event, 0000000042 and _.
        String eventFileName = StringUtils.concat("event", String.format(Locale.US, "%010d", order), isCrash ? "_" : "");

        try {
            writeFile(store.m(sessionId, eventFileName), eventJson);
        } catch (IOException e) {
            A_2.u("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        CrashFileHelper fileFilter = new CrashFileHelper(3);

        File sessionDir = new File((File)store.c, sessionId);
        sessionDir.mkdirs();

        List<File> events = b_2.r(sessionDir.listFiles(fileFilter));

        FileComparator fileNameComparator = new FileComparator(4);
        Collections.sort(events, fileNameComparator);

        // delete event files until no more than maxEvents remain
        int eventCount = events.size();
        // With maxEvents 8 and 10 sorted files, the first two are passed to b_2.q and the loop
        // then returns.
        for (File eventFile : events) {
            if (eventCount <= maxEvents) {
                return;
            }

            b_2.q(eventFile);
            eventCount--;
        }
    }

    static {
        maxCompleteSessions = 15;
        eventTransform = new EventTransform();
        fileNameComparator = new FileComparator(3);
        fileFilter = new CrashFileHelper(2);
    }

}

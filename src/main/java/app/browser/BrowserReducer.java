package app.browser;

import android.os.Bundle;
import android.webkit.WebView;

import app.chat.events.LoadHistory;

import i6.t_2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import l6.a0;
import l6.i0_2;

import livechat.ui.LiveChatDialogFragment;

import p6.y_2;

import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Kinds 0 and 1 react to fragment results. Kinds 2 and 3 find the next delimiter at or after
 * startIndex and return (position, length), or null. Any other kind folds coroutine context
 * elements to check where an emission came from.
 */
public final class BrowserReducer implements Z5.p_2 {
    public final int kind;
    public final Object target;

    public BrowserReducer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object i(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = (BrowserFragment) this.target;
                    String key = (String) first;
                    Bundle bundle = (Bundle) second;
                    a6.i_2.e(key, "<unused var>");
                    a6.i_2.e(bundle, "<unused var>");
                    WebView webView = fragment.webView;
                    if (webView != null) {
                        webView.loadUrl("javascript:window.location.reload( true )");
                    }
                    // The page reloads first. If the chat dialog is open, it then gets a
                    // key_refresh_chat result so it can refresh as well.
                    if (fragment.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") != null) {
                        fragment.getChildFragmentManager().setFragmentResult("key_refresh_chat", Bundle.EMPTY);
                    }
                    return L5.m_2.a;
                }
            case 1:
                {
                    LiveChatDialogFragment fragment = (LiveChatDialogFragment) this.target;
                    String key = (String) first;
                    Bundle bundle = (Bundle) second;
                    a6.i_2.e(key, "<unused var>");
                    a6.i_2.e(bundle, "<unused var>");
                    // Chat history is reloaded whenever this result arrives, whatever its bundle
                    // holds.
                    fragment.getViewModel().events.q(LoadHistory.INSTANCE);
                    return L5.m_2.a;
                }
            case 2:
                {
                    char[] delimiters = (char[]) this.target;
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;
                    a6.i_2.e(sequence, "$this$DelimitedRangesSequence");
                    // Char delimiters always match with length 1; for example, "a,b" with ',' from
                    // 0 gives (1, 1). A negative index means no delimiter remains.
                    int index = i6.l_2.O(sequence, delimiters, startIndex, false);
                    L5.h result;
                    if (index < 0) {
                        result = null;
                    } else {
                        Integer position = index;
                        Integer length = 1;
                        result = new L5.h(position, length);
                    }
                    return result;
                }
            case 3:
                {
                    List delimiters = (List) this.target;
                    CharSequence sequence = (CharSequence) first;
                    int startIndex = (Integer) second;
                    a6.i_2.e(sequence, "$this$DelimitedRangesSequence");
                    int size = delimiters.size();
                    L5.h result = null;
                    L5.h match;
                    search: {
                        // With one delimiter a plain search is used. The empty and
                        // multiple-element checks cannot fail, since size is 1 here.
                        if (size == 1) {
                            int count = delimiters.size();
                            if (count == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (count != 1) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            String delimiter = (String) delimiters.get(0);
                            int index = i6.l_2.N(sequence, delimiter, startIndex, 4);
                            if (index >= 0) {
                                Integer position = index;
                                match = new L5.h(position, delimiter);
                            } else {
                                match = null;
                            }
                        } else {
                            // A negative start is clamped to 0. The range runs up to
                            // sequence.length() inclusive, so an empty delimiter still matches at
                            // the very end.
                            startIndex = startIndex < 0 ? 0 : startIndex;
                            f6.a_2 range = new f6.c_2(startIndex, sequence.length(), 1);
                            boolean isString = sequence instanceof String;
                            int step = range.o;
                            int last = range.n;
                            // Strings and other CharSequences take separate region comparisons.
                            // Both try every delimiter, in list order, at each position.
                            if (isString) {
                                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                    while (true) {
                                        Iterator iterator = delimiters.iterator();
                                        Object candidate;
                                        String delimiter;
                                        String text;
                                        do {
                                            if (!iterator.hasNext()) {
                                                candidate = null;
                                                break;
                                            }
                                            candidate = iterator.next();
                                            delimiter = (String) candidate;
                                            text = (String) sequence;
                                        } while (!t_2.E(0, startIndex, delimiter.length(), delimiter, text, false));
                                        String found = (String) candidate;
                                        if (found != null) {
                                            Integer position = startIndex;
                                            match = new L5.h(position, found);
                                            break search;
                                        }
                                        // The last position has been tried, so the search ends
                                        // with no match.
                                        if (startIndex == last) {
                                            break;
                                        }
                                        startIndex += step;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    Iterator iterator = delimiters.iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                    } while (!i6.l_2.T(delimiter, 0, sequence, startIndex, delimiter.length(), false));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer position = startIndex;
                                        match = new L5.h(position, found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                    if (match != null) {
                        Object position = match.m;
                        // The length is that of the matched delimiter; for example, "x::y" with
                        // "::" from 0 gives (1, 2).
                        Integer length = ((String) match.n).length();
                        result = new L5.h(position, length);
                    }
                    return result;
                }
            default:
                {
                    // The fold counts context elements that equal the collector's own.
                    // Integer.MIN_VALUE marks a mismatch, and later increments cannot
                    // realistically bring it back to zero or above.
                    y_2 collector = (y_2) this.target;
                    int count = (Integer) first;
                    P5.i_2 element = (P5.i_2) second;
                    P5.j_2 key = element.getKey();
                    P5.i_2 collectElement = collector.q.c0(key);
                    // For the Job key, the emitting job must lead back to the collector's job once
                    // scope coroutines are skipped. Any other result means an emission from a
                    // different coroutine, and it throws.
                    if (key == l6.t_2.n) {
                        a0 expectedJob = (a0) collectElement;
                        a0 job = (a0) element;
                        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
                        while (true) {
                            if (job == null) {
                                job = null;
                                break;
                            }
                            if (job == expectedJob || !(job instanceof ScopeCoroutine)) {
                                break;
                            }
                            ScopeCoroutine scopeCoroutine = (ScopeCoroutine) job;
                            l6.l_2 parentHandle = (l6.l_2) i0_2.n.get(scopeCoroutine);
                            if (parentHandle != null) {
                                job = parentHandle.getParent();
                                continue;
                            }
                            job = null;
                        }
                        if (job != expectedJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + job + ", expected child of " + expectedJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString());
                        }
                        // A Job element is counted only when the collector has a job too. When
                        // both are null, nothing is added.
                        if (expectedJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    return count;
                }
        }
    }
}

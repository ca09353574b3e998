/*
 * Polls the server for push documents and keeps the latest list, sorted newest first, in static
 * state shared by every caller. start() bumps a generation counter and begins a loop of sleep,
 * fetch and reschedule on one background thread. stop() clears isWorking, and the loop then ends
 * at its next wake-up. When a fetch returns a list that differs from the stored one, the list is
 * replaced and each registered listener receives it. finalize and update pass straight through to
 * ServerCall.
 */
package com.calratec.server.services;

import android.util.Log;

import com.calratec.signing.model.PushServerDocumentModel;
import com.calratec.signing.model.SimpleMessageModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DocumentPushService {
    private static String username;
    /**
     * Guards the replacement of documentList and the listener notification that follows it.
     */
    private static final Object documentLock = new Object();
    /**
     * Replaced whole and not changed in place by this class; getDocumentList hands out this same
     * reference.
     */
    private static List<PushServerDocumentModel> documentList = new ArrayList<PushServerDocumentModel>();
    private static final List<DocumentListChangedListener> listenerList = new ArrayList<DocumentListChangedListener>();

    /**
     * A single thread runs the submitted polls one after another, so a poll that is sleeping holds
     * back the next one.
     */
    private static final ExecutorService scheduledExecutor = Executors.newSingleThreadExecutor();
    private static boolean isWorking = false;
    /**
     * Incremented by each start(). A poll that captured an older value stops instead of
     * rescheduling, so a loop from an earlier start() drops out once a newer one has begun.
     */
    private static volatile int generation = 0;

    /**
     * Read at the start of each sleep, so setPollDelay changes the next wait and not one already
     * in progress.
     */
    private static long pollDelay = 1000; // milliseconds

    private static String TAG = "DocumentPushService";

    /**
     * Called with the new sorted list while documentLock is held.
     */
    public interface DocumentListChangedListener {
        void changed(List<PushServerDocumentModel> documentList);
    }

    public static void addListener(DocumentListChangedListener listener) {
        synchronized (listenerList) {
            listenerList.add(listener);
        }
    }

    public static void finalize(String id, CalratecServiceListener<SimpleMessageModel> listener) {
        ServerCall.finalize(id, listener);
    }

    public static List<PushServerDocumentModel> getDocumentList() {
        synchronized (documentLock) {
            // Returns the stored list itself, not a copy.
            return documentList;
        }
    }

    public static boolean getIsWorking() {
        return isWorking;
    }

    public static long getPollDelay() {
        return pollDelay;
    }

    public static String getUsername() {
        return username;
    }

    public static void removeAllListeners() {
        synchronized (listenerList) {
            listenerList.clear();
        }
    }

    public static void removeListener(DocumentListChangedListener listener) {
        synchronized (listenerList) {
            listenerList.remove(listener);
        }
    }

    /**
     * Sleeps pollDelay, then fetches only if still working. Success and failure both reschedule,
     * so the loop ends only when isWorking is false at wake-up or a later start() has begun a new
     * loop. An interrupt just cuts the sleep short.
     */
    private static void schedule() {
        // Captured before the runnable is submitted, so the runnable and its callbacks can tell
        // whether start() has been called since.
        final int scheduledGeneration = generation;
        scheduledExecutor.execute(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(pollDelay);
                } catch (InterruptedException e) {
                    Log.d(TAG, "Schedule interrupted");
                }

                if(!isWorking || scheduledGeneration != generation)
                    return;

                ServerCall.fetchDocuments(new CalratecServiceListener<PushServerDocumentModel[]>() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(TAG, "FetchDocuments failed");
                        if(scheduledGeneration == generation)
                            schedule();
                    }

                    @Override
                    public void onSuccess(PushServerDocumentModel[] documents) {
                        scheduledTask(documents);
                        if(scheduledGeneration == generation)
                            schedule();
                    }
                });
            }
        });
    }

    /**
     * A null array is ignored and the old list stays. The comparison uses List.equals after
     * sorting, so a new server order of elements that compare equal does not count as a change.
     */
    private static void scheduledTask(PushServerDocumentModel[] documents) {
        if(documents == null)
            return;

        List<PushServerDocumentModel> sortedDocuments = sortByDateDesc(Arrays.asList(documents));

        // Return if both lists are the same
        if(sortedDocuments.equals(documentList))
            return;

        synchronized (documentLock) {
            // The list is stored even when polling has stopped; only the notification is skipped.
            documentList = sortedDocuments;

            if(!isWorking)
                return;

            List<DocumentListChangedListener> listeners;
            synchronized (listenerList) {
                // Listeners are copied under their own lock, so a listener can add or remove
                // listeners during notification without disturbing this loop.
                listeners = new ArrayList<DocumentListChangedListener>(listenerList);
            }

            for (DocumentListChangedListener listener: listeners) {
                // Null entries are skipped because addListener accepts them without a check.
                if(listener == null)
                    continue;

                listener.changed(documentList);
            }
        }
    }

    public static void setPollDelay(long milliseconds) {
        // Zero makes polls follow one another with no wait.
        pollDelay = milliseconds;
    }

    public static void setUsername(String username) {
        DocumentPushService.username = username;
        // Changing the user stops polling; start() must be called again to resume.
        stop();
    }

    private static List<PushServerDocumentModel> sortByDateDesc(List<PushServerDocumentModel> documents) {
        // Sorts in place. The list from Arrays.asList is backed by the fetched array, which allows
        // set, so the array itself gets reordered.
        Collections.sort(documents, new Comparator<PushServerDocumentModel>() {
            @Override
            public int compare(PushServerDocumentModel document1, PushServerDocumentModel document2) {
                // Every document needs a non-null createdAt, or the sort throws.
                long l1 = document1.getCreatedAt().getTime();
                long l2 = document2.getCreatedAt().getTime();
                // The arguments are reversed to get descending order. With document1 at 1000 ms
                // and document2 at 2000 ms, Long.compare(2000, 1000) is positive, so document1
                // sorts after document2.
                return Long.compare(l2, l1);
            }
        });

        return documents;
    }

    public static void start() {
        // The increment comes first, so the poll scheduled next captures the new generation.
        generation++;
        schedule();
        isWorking = true;
    }

    public static void stop() {
        // Does not cancel a sleeping poll; that poll returns when it wakes and finds isWorking
        // false.
        isWorking = false;
    }

    public static void update(PushServerDocumentModel document, CalratecServiceListener<SimpleMessageModel> listener) {
        ServerCall.updatePushDocument(document, listener);
    }
}

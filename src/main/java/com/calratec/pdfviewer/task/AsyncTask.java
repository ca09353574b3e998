/*
 * Splits one task's lifecycle across threads: executeOnExecutor runs onPreExecute on the caller's
 * thread and doInBackground on an executor thread, then posts the outcome to the main looper. The
 * cancelled flag is read before the background work and again on the main thread. A cancel at any
 * point before that post runs therefore turns onPostExecute into onCancelled.
 */
package com.calratec.pdfviewer.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs doInBackground on an executor and hands its result to onPostExecute on the main thread;
 * a cancelled task gets onCancelled instead. The viewer's own copy, so it does not depend on the
 * platform class, which is deprecated.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    public enum Status { PENDING, RUNNING, FINISHED }

    public static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * A single thread, so tasks started with execute run one after another in start order.
     */
    public static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AtomicBoolean cancelled = new AtomicBoolean();
    private volatile Thread worker;
    /**
     * Not volatile or atomic, so the run-once check holds only for calls made from one thread.
     */
    private boolean started;
    private volatile Status status = Status.PENDING;

    public abstract Result doInBackground(Params... params);

    public final Status getStatus() {
        return status;
    }

    public void onPreExecute() {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled() {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        if (started) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        started = true;
        status = Status.RUNNING;
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                worker = Thread.currentThread();
                Result result = null;
                try {
                    // A task cancelled before its turn on the executor skips doInBackground, and
                    // its result stays null.
                    if (!cancelled.get()) {
                        result = doInBackground(params);
                    }
                } finally {
                    // Reached even if doInBackground throws, so status still becomes FINISHED,
                    // though nothing is posted to the main thread then.
                    worker = null;
                    status = Status.FINISHED;
                }
                final Result posted = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again here, so a cancel made after doInBackground returned still
                        // gives onCancelled, and the result is dropped.
                        if (cancelled.get()) {
                            onCancelled();
                        } else {
                            onPostExecute(posted);
                        }
                    }
                });
            }
        });
        return this;
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // True only for the first cancel call; later calls still interrupt a worker that is
        // running.
        boolean first = cancelled.compareAndSet(false, true);
        Thread running = worker;
        if (mayInterruptIfRunning && running != null) {
            running.interrupt();
        }
        return first;
    }
}

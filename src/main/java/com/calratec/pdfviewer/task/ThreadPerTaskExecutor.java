/*
 * Runs each submitted task on its own newly started thread, with no pooling or queueing.
 */
package com.calratec.pdfviewer.task;

import java.util.concurrent.Executor;

public class ThreadPerTaskExecutor implements Executor {
    public void execute(Runnable r) {
        new Thread(r).start();
    }
}

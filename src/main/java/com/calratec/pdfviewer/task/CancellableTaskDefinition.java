package com.calratec.pdfviewer.task;

/** Work on the PDF core that can be stopped part way and must be cleaned up after. */
public interface CancellableTaskDefinition<Params, Result> {
    Result doInBackground(Params... params);

    void doCancel();

    void doCleanup();
}

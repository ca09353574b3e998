/*
 * Drives one remote-signing transaction between the server and a card-side PdfRemoteSigner,
 * reporting every result through CalratecServiceListener callbacks. initialize sends the card's
 * certificate and chain to the server. sign fetches the content to sign, has the card sign it and
 * posts the signature back. waitForFinishStatus polls until the server reports the transaction
 * finished, and finalize closes the transaction on the server. Both polls retry on
 * NotFoundException, sleeping RETRY_INTERVAL on a pool thread before calling the server from the
 * main thread, and they share one retry counter plus completion flags held in this instance.
 */
package com.calratec.pdfviewer.security;

import android.os.AsyncTask;
import android.util.Log;

import com.calratec.pdfviewer.security.util.RemoteKeyPairConverter;
import com.calratec.pdfviewer.security.util.SigningCertificateHolder;
import com.calratec.server.error.NotFoundException;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.model.RemoteKeyPairInitModel;
import com.calratec.signing.model.RemoteKeyPairSignModel;
import com.calratec.signing.model.RemoteKeyPairStatusModel;
import com.calratec.signing.model.RemoteKeyPairToBeSignedModel;
import com.calratec.signing.model.SimpleMessageModel;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

public class PdfViewerRemoteSigner {

    /**
     * Upper bound on retries for one polling chain. With the check currentRetryCount <
     * RETRY_COUNT, a chain makes at most 60 retries after its first server call, so 61 calls in
     * all.
     */
    private static final int RETRY_COUNT = 60;
    /**
     * Milliseconds slept before a retry; 60 retries times 4000 ms gives about 240 s of waiting,
     * plus server time, before a poll gives up.
     */
    private static final int RETRY_INTERVAL = 4000;
    private static final String TAG = "SignLibrary.PdfVRSigner";

    /**
     * Server-side transaction key passed to every ServerCall made here.
     */
    private String transactionId;
    /**
     * Card-side signer that supplies certificates in initialize and signs the fetched content in
     * sign; initialize reports a null value as a failure.
     */
    private PdfRemoteSigner remoteSigner;
    /**
     * Shared by the to-be-signed fetch and the status poll. sign resets it and a successful fetch
     * resets it again, so the status poll starts with the full number of retries.
     */
    private int currentRetryCount = 0;

    /**
     * Set once the to-be-signed content arrives, so queued retries of the same fetch stop; sign
     * clears it before starting a new fetch.
     */
    private boolean isGetToBeSignedDataFinished;
    /**
     * Set after a finished status. Nothing in this class clears it, so once it is true every later
     * waitForFinishStatus call returns at once without calling its listener.
     */
    private boolean isWaitForFinishStatusFinished;

    public PdfViewerRemoteSigner(String transactionId, PdfRemoteSigner remoteSigner) {
        this.transactionId = transactionId;
        this.remoteSigner = remoteSigner;
    }

    /**
     * Fetches the content to sign, retrying on NotFoundException while retries remain. wait is
     * false only for the first attempt from sign, so that attempt goes out at once and each retry
     * is delayed. Example: two NotFoundExceptions followed by a success make three server calls
     * and 8 s of sleep, and leave currentRetryCount at 0.
     */
    private void getToBeSignedData(CalratecServiceListener<byte[]> listener, boolean wait) {

        // Returns without calling the listener, so a caller hears back only from the chain that
        // succeeded or failed.
        if (isGetToBeSignedDataFinished) {
            Log.i(TAG, "getToBeSignedData finished successfully");
            return;
        }

        // The AsyncTask only supplies the delay off the main thread; the server call itself is
        // made in onPostExecute, which runs on the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                Log.i(TAG, "getToBeSignedData async called");
                if (wait) {
                    try {
                        Thread.sleep(RETRY_INTERVAL);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged, and the server call still follows
                        // after a shorter delay.
                        Log.i(TAG, "Error during ServerCall getToBeSignedData");
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                // Checked again after the delay, since the fetch may have finished while this task
                // slept.
                if (isGetToBeSignedDataFinished) {
                    Log.i(TAG, "remoteKeyPairGetToBeSigned is not called, getToBeSignedData finished successfully");
                    return;
                }

                Log.i(TAG, "remoteKeyPairGetToBeSigned called");
                ServerCall.remoteKeyPairGetToBeSigned(transactionId, new CalratecServiceListener<RemoteKeyPairToBeSignedModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only NotFoundException means the content is not ready yet and is
                        // retried; any other error ends the chain at once.
                        if (e instanceof NotFoundException) {
                            if (currentRetryCount < RETRY_COUNT) {
                                currentRetryCount += 1;
                                Log.i(TAG, "GetToBeSigned retry count: " + currentRetryCount);
                                // Recursion through a new AsyncTask with wait=true, so this retry
                                // sleeps first; the shared counter, not the call depth, bounds the
                                // chain.
                                getToBeSignedData(listener, true);
                            } else {
                                // Once currentRetryCount has reached RETRY_COUNT, the 61st
                                // NotFoundException is passed to the listener unchanged.
                                listener.onFailure(e);
                            }
                        } else {
                            listener.onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(RemoteKeyPairToBeSignedModel remoteKeyPairToBeSignedModel) {
                        // The flag is set before the listener runs so that retries still queued
                        // drop out. The listener receives the server's string content decoded to
                        // bytes by RemoteKeyPairConverter.
                        isGetToBeSignedDataFinished = true;
                        currentRetryCount = 0;
                        listener.onSuccess(RemoteKeyPairConverter.stringToContent(remoteKeyPairToBeSignedModel.getToBeSignedContent()));
                    }
                });

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Logged right after scheduling, before the delay or the server call has happened.
        Log.i(TAG, "getToBeSignedData executed");

    }

    /**
     * Overload that takes a listener, so it does not override Object.finalize() and the garbage
     * collector never calls it; it only forwards the transaction's finalize request to the server.
     */
    public void finalize(CalratecServiceListener<Void> listener) {

        ServerCall.remoteKeyPairFinalize(transactionId, listener);
    }

    /**
     * Reads the certificates through remoteSigner, converts each one to a string and sends them
     * with transactionId to the server, passing the server's reply or the first failure to the
     * listener.
     */
    public void initialize(final CalratecServiceListener<SimpleMessageModel> listener) {

        // A missing signer is reported through the listener rather than thrown.
        if (remoteSigner == null) {
            listener.onFailure(new NullPointerException("remoteSigner is null"));
            return;
        }
        Log.i(TAG, "initialize started");
        final RemoteKeyPairInitModel remoteKeyPairInitModel = new RemoteKeyPairInitModel();

        remoteSigner.readCertificates(new CalratecServiceListener<SigningCertificateHolder>() {
            @Override
            public void onSuccess(SigningCertificateHolder value) {

                // Conversion errors, and anything ServerCall throws synchronously, reach
                // listener.onFailure instead of escaping the callback.
                try {

                    Log.i(TAG, "PdfRemoteSigner readCertificates done");
                    // The holder's signing certificate, not a bare key, is what gets converted and
                    // stored as the public key.
                    remoteKeyPairInitModel.setPublicKey(RemoteKeyPairConverter.certificateToString(value.getPublicKey()));

                    ArrayList<String> certificateChainList = new ArrayList<>();
                    // The list sent to the server keeps the chain in the holder's array order.
                    for (X509Certificate certificate : value.getCertificateChain()) {
                        certificateChainList.add(RemoteKeyPairConverter.certificateToString(certificate));
                    }

                    remoteKeyPairInitModel.setCertificateChain(certificateChainList);
                    remoteKeyPairInitModel.setTransactionId(transactionId);

                    ServerCall.remoteKeyPairInitialize(remoteKeyPairInitModel, new CalratecServiceListener<SimpleMessageModel>() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.i(TAG, "Error during RemoteKeyPair Initialize");
                            listener.onFailure(e);
                        }

                        @Override
                        public void onSuccess(SimpleMessageModel remoteKeyPairStatusModel) {
                            Log.i(TAG, "RemoteKeyPair Initialized");
                            listener.onSuccess(remoteKeyPairStatusModel);
                        }
                    });
                } catch (Exception e) {
                    listener.onFailure(e);
                }

            }

            @Override
            public void onFailure(Exception e) {
                listener.onFailure(e);
            }
        });
    }

    /**
     * Each step starts only inside the previous step's success callback: fetch, card signature,
     * then upload. The first failure at any step goes to the listener, and no later step runs.
     */
    public void sign(final CalratecServiceListener<SimpleMessageModel> listener) {
        currentRetryCount = 0;
        // Clearing the flag lets a new fetch run after an earlier sign succeeded; without it
        // getToBeSignedData would return at once and the listener would never be called.
        isGetToBeSignedDataFinished = false;
        getToBeSignedData(new CalratecServiceListener<byte[]>() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "Error during getToBeSigned fetch");
                listener.onFailure(e);
            }

            @Override
            public void onSuccess(byte[] toBeSigned) {

                Log.i(TAG, "getToBeSigned fetched");

                // With TCKKSigner this step can wait for PIN entry, and a cancelled PIN dialog
                // arrives here as onFailure.
                remoteSigner.sign(toBeSigned, new CalratecServiceListener<byte[]>() {
                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure(e);
                    }

                    @Override
                    public void onSuccess(byte[] signedData) {

                        Log.i(TAG, "Signed by pinpad");
                        RemoteKeyPairSignModel remoteKeyPairSignModel = new RemoteKeyPairSignModel();
                        // The signed bytes are turned into the string form that the server model
                        // carries, the reverse of the decoding done on fetch.
                        remoteKeyPairSignModel.setSignedContent(RemoteKeyPairConverter.contentToString(signedData));

                        ServerCall.remoteKeyPairSign(transactionId, remoteKeyPairSignModel, new CalratecServiceListener<SimpleMessageModel>() {
                            @Override
                            public void onFailure(Exception e) {
                                Log.i(TAG, "Error during ServerCall RemoteKeyPair sign");
                                listener.onFailure(e);
                            }

                            @Override
                            public void onSuccess(SimpleMessageModel remoteKeyPairStatusModel) {
                                Log.i(TAG, "RemoteKeyPair signed");
                                listener.onSuccess(remoteKeyPairStatusModel);
                            }
                        });
                    }
                });
            }
        }, false);
    }

    /**
     * Polls the transaction status until it reads finished, then calls listener.onSuccess(null).
     * Unlike the fetch, even the first poll sleeps first, so a successful first check takes at
     * least 4 s. It uses the same currentRetryCount as the fetch and does not reset it.
     */
    public void waitForFinishStatus(CalratecServiceListener<Void> listener) {

        if (isWaitForFinishStatusFinished) {
            Log.i(TAG, "waitForFinishStatus finished successfully");
            return;
        }


        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                Log.i(TAG, "waitForFinishStatus async called");
                try {
                    Thread.sleep(RETRY_INTERVAL);
                } catch (InterruptedException e) {
                    Log.i(TAG, "Error during waitForFinishStatus");
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

                // Rechecked after the sleep so that a chain which already saw finished does not
                // query the server again.
                if (isWaitForFinishStatusFinished) {
                    Log.i(TAG, "remoteKeyPairGetToBeSigned is not called, waitForFinishStatus finished successfully");
                    return;
                }

                Log.i(TAG, "remoteKeyPairGetToBeSigned called");
                ServerCall.remoteKeyPairGetStatus(transactionId, new CalratecServiceListener<RemoteKeyPairStatusModel>() {
                    @Override
                    public void onFailure(Exception e) {
                        // A missing status (NotFoundException) and an unfinished status both use
                        // up a retry; any other error fails at once.
                        if (e instanceof NotFoundException) {
                            if (currentRetryCount < RETRY_COUNT) {
                                currentRetryCount += 1;
                                Log.i(TAG, "GetToBeSigned retry count: " + currentRetryCount);
                                waitForFinishStatus(listener);
                            } else {
                                listener.onFailure(e);
                            }
                        } else {
                            listener.onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(RemoteKeyPairStatusModel remoteKeyPairStatusModel) {

                        // The match ignores case, so FINISHED also counts; any other status value
                        // is polled again.
                        if (remoteKeyPairStatusModel.getStatus().equalsIgnoreCase("finished")) {
                            listener.onSuccess(null);
                            isWaitForFinishStatusFinished = true;
                        } else {
                            if (currentRetryCount < RETRY_COUNT) {
                                currentRetryCount += 1;
                                Log.i(TAG, "GetToBeSigned retry count: " + currentRetryCount);
                                waitForFinishStatus(listener);
                            } else {
                                // When the retries run out on unfinished statuses, the caller gets
                                // a NotFoundException created here rather than a server error.
                                listener.onFailure(new NotFoundException("Status can not be achieved"));
                            }
                        }
                    }
                });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        Log.i(TAG, "getToBeSignedData executed");
    }

}

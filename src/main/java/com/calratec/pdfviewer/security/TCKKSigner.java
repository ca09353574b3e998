/*
 * Acts as the card-based PdfRemoteSigner on top of IDCardSignerService. readCertificates reads the
 * signing certificate and then its chain. sign sends the data either through the reader's own pin
 * pad or, after collecting a PIN in an on-screen dialog from showPinPad, with that PIN. Card
 * insert and remove events reach a RemoteSignerTokenHandler through one listener object made in
 * the constructor, which setTokenHandler registers and clearTokenHandler removes. Results are
 * delivered through CalratecServiceListener callbacks.
 */
package com.calratec.pdfviewer.security;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calratec.pdfviewer.security.util.SigningCertificateHolder;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.R;
import com.calratec.tckkreaderlib.idcardsigner.IDCardSignerService;
import com.calratec.tckkreaderlib.idcardsigner.IDCardSignerServiceEventListener;
import com.calratec.tckkreaderlib.idcardsigner.callback.IDCardSignerServiceCallback;

import java.security.cert.X509Certificate;

public class TCKKSigner  implements PdfRemoteSigner{

    /**
     * Used to build the on-screen PIN dialog, so it needs to be a context that can show dialogs,
     * such as an Activity.
     */
    private Context context;
    /**
     * May be null; readCertificates, isTokenAvailable and clearTokenHandler check for that.
     */
    private IDCardSignerService idCardSignerService;
    private RemoteSignerTokenHandler tokenHandler;
    /**
     * A single instance created once, so the same object can be added in setTokenHandler and later
     * removed in clearTokenHandler.
     */
    private IDCardSignerServiceEventListener listener;

    private static final String TAG = "SignLibrary.TCKKSigner";

    public TCKKSigner(Context context, IDCardSignerService idCardSignerService) {
        this.idCardSignerService = idCardSignerService;
        this.context = context;

        // Only card insertion and removal reach tokenHandler, while reader attach and detach are
        // just logged. setTokenHandler registers this listener only after storing a non-null
        // handler.
        this.listener = new IDCardSignerServiceEventListener() {
            public void cardInserted() {
                Log.v(TAG, "CardReader Inserted");
                tokenHandler.tokenInserted();
            }

            public void cardRemoved() {
                Log.v(TAG, "CardReader Removed");
                tokenHandler.tokenRemoved();
            }

            public void cardReaderAttached() {
                Log.v(TAG, "CardReader Attached");
            }

            public void cardReaderDetached() {
                Log.v(TAG, "CardReader Detached");
            }
        };
    }

    /**
     * Shows a digit PIN dialog and reports the outcome through listener: entered with the typed
     * PIN on the positive button, canceled on the negative button or when the dialog is cancelled.
     */
    private void showPinPad(final PinPadPasswordListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pinpad, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();

        Button oneButton = view.findViewById(R.id.oneButton);
        Button twoButton = view.findViewById(R.id.twoButton);
        Button threeButton = view.findViewById(R.id.threeButton);
        Button four = view.findViewById(R.id.fourButton);
        Button five = view.findViewById(R.id.fiveButton);
        Button six = view.findViewById(R.id.sixButton);
        Button seven = view.findViewById(R.id.sevenButton);
        Button eight = view.findViewById(R.id.eightButton);
        Button nine= view.findViewById(R.id.nineButton);
        Button zero = view.findViewById(R.id.zeroButton);
        Button delete = view.findViewById(R.id.deleteButton);

        final EditText pinText = view.findViewById(R.id.pinText);

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText() returns the field's Editable; append changes it and setText writes it
                // back, so each press adds one digit at the end.
                pinText.setText(pinText.getText().append("1"));
            }
        });

        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("2"));
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("3"));
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("4"));
            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("5"));
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("6"));
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("7"));
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("8"));
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("9"));
            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinText.setText(pinText.getText().append("0"));
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character; an empty field is left as it is, which avoids
                // calling substring(0, -1).
                String text = pinText.getText().toString();
                if(!text.isEmpty()) {
                    pinText.setText(text.substring(0, text.length()-1));
                }
            }
        });

        // AlertDialog dismisses itself after a button click, so this path needs no dismiss call;
        // the PIN is passed as typed, even when empty.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Tamam", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.entered(pinText.getText().toString());
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal Et", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.canceled();
                // dismiss, unlike cancel, does not fire the OnCancelListener below, so canceled is
                // reported only once on this path.
                dialog.dismiss();
            }
        });

        // Covers cancelling without the buttons, such as with the back key, so the caller still
        // gets a result.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.canceled();
            }
        });

        dialog.show();

    }

    @Override
    public void clearTokenHandler() {
        // With no service there is nothing to remove; the tokenHandler field is left unchanged.
        if (this.idCardSignerService != null) {
            this.idCardSignerService.removeListener(listener);
        }
    }

    @Override
    public boolean isTokenAvailable() {
        // Returns false when there is no service, without asking the reader.
        return this.idCardSignerService != null && this.idCardSignerService.isCardInserted();
    }

    /**
     * The chain is requested only after the certificate read succeeds, and both are delivered
     * together in one SigningCertificateHolder. A failure at either step goes to
     * listener.onFailure, and no holder is delivered.
     */
    @Override
    public void readCertificates(final CalratecServiceListener<SigningCertificateHolder> listener) {

        if (idCardSignerService == null) {
            listener.onFailure(new NullPointerException("IdCardSignerService is null"));
            return;
        }

        this.idCardSignerService.readCertificate(new IDCardSignerServiceCallback<X509Certificate>() {
            @Override
            public void result(final X509Certificate certificate) {
                Log.i(TAG, "Public Key read");
                idCardSignerService.readCertificateChainArray(new IDCardSignerServiceCallback<X509Certificate[]>() {
                    @Override
                    public void result(X509Certificate[] certificateChain) {
                        Log.i(TAG, "Certificate Chain read");
                        SigningCertificateHolder signingCertificateHolder = new SigningCertificateHolder();
                        signingCertificateHolder.setPublicKey(certificate);
                        signingCertificateHolder.setCertificateChain(certificateChain);

                        listener.onSuccess(signingCertificateHolder);
                    }

                    public void error(Exception e) {
                        Log.i(TAG, "Error during Certificate Chain read");
                        listener.onFailure(e);
                    }
                });
            }

            public void error(Exception e) {
                Log.i(TAG, "Error during Public Key read");
                listener.onFailure(e);
            }
        });
    }

    @Override
    public void setTokenHandler(RemoteSignerTokenHandler handler) {
        // A null handler clears the field and unregisters this listener.
        this.tokenHandler = handler;

        if (tokenHandler == null) {
            clearTokenHandler();
            return;
        }

        // Reached only with a non-null handler, so card events never go to a null tokenHandler;
        // the service's listener list is cleared before listener is added.
        this.idCardSignerService.clearListenerList();
        this.idCardSignerService.addListener(listener);
    }

    @Override
    public void sign(final byte[] data, final CalratecServiceListener<byte[]> listener) {

        // The reader's capability decides the path: when hasPinPad is true, no on-screen dialog is
        // shown and no PIN passes through this class.
        if (this.idCardSignerService.hasPinPad()) {
            this.idCardSignerService.signWithPinPad(data, new IDCardSignerServiceCallback<byte[]>() {
                @Override
                public void result(byte[] result) {
                    Log.i(TAG, "TCKK sign data");
                    listener.onSuccess(result);
                }

                public void error(Exception e) {
                    Log.i(TAG, "Error during TCKK sign data");
                    listener.onFailure(e);
                }
            });
        } else {
            showPinPad(new PinPadPasswordListener() {
                @Override
                public void entered(String pin) {
                    // Signing starts only after the positive button, and the PIN is not checked
                    // here for length or emptiness.
                    idCardSignerService.sign(pin, data, new IDCardSignerServiceCallback<byte[]>() {
                        @Override
                        public void result(byte[] result) {
                            Log.i(TAG, "TCKK sign data");
                            listener.onSuccess(result);
                        }

                        public void error(Exception e) {
                            Log.i(TAG, "Error during TCKK sign data");
                            listener.onFailure(e);
                        }
                    });
                }

                // Cancel reports onFailure to the caller's listener.
                @Override
                public void canceled() {
                    Log.i(TAG, "TCKK sign data canceled");
                    listener.onFailure(new Exception("TCKK sign data canceled"));
                }
            });

        }

    }
}

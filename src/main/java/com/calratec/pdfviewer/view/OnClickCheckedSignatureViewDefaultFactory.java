/*
 * Creates an OnClickCheckedSignatureView with default settings. It installs three signature
 * checkers for the local path, turns on scaled transparent signature images, and enables
 * stopSigning, so each click resets the field's hit flag.
 */
package com.calratec.pdfviewer.view;

import android.content.Context;

import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.signing.control.NumberOfStrokesChecker;
import com.calratec.signing.control.SignatureChecker;
import com.calratec.signing.control.TotalLengthChecker;
import com.calratec.signing.control.TotalTimeChecker;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OnClickCheckedSignatureViewDefaultFactory implements OnClickSignatureFactory {

    @Override
    public OnClickCheckedSignatureView create(Context context, Template template, List<TemplatePdfSignature> signatures, AuditTrail auditTrail, List<PdfEditTextDataModel> editTextFields, HashMap<String, String> faceBiometricData, HashMap<String, String> identityCardImage) {
        OnClickCheckedSignatureView view = new OnClickCheckedSignatureView(context, template, signatures, auditTrail, editTextFields, faceBiometricData, identityCardImage);
        // Arrays.asList returns a fixed-size list. All three checkers must pass on the first point
        // list before a locally checked signature is stored.
        view.setCheckers(Arrays.asList(new SignatureChecker[]{
                new TotalTimeChecker(0.75f),
                new TotalLengthChecker(7.0f),
                new NumberOfStrokesChecker(30)
        }));
        view.setScaleSignature(true);
        view.setStopSigning(true);


        return view;
    }
}

/*
 * Posts a PdfFillModel to the generate-PDF URL for pdfId and takes the reply as a byte array. The
 * pdf id is fixed in the constructor, and the fill data goes in the body.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;
import com.calratec.signing.model.PdfFillModel;

public class GeneratePdfTask extends CalratecRequester<byte[]> {
    public GeneratePdfTask(String pdfId, CalratecServiceListener<byte[]> serviceListener) {
        super(EndpointManager.getGeneratePdfUrl(pdfId), serviceListener);
    }

    public void run(String token, PdfFillModel pdfFillModel) {
        super.post(token, pdfFillModel, byte[].class);
    }
}

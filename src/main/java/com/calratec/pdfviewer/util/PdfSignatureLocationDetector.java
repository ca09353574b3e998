/*
 * Finds where given keywords appear in a PDF's text and turns each hit into either a signature
 * field rectangle or a tag point, shifted by fixed margins. Both public methods call searchPages
 * with a type string. searchPages opens the bytes in a PDFCore, screens each page's HTML for each
 * keyword, and then walks that page's text words to get positions. Each position is divided by the
 * ratio of the core's page width to the real page width before the margins are added.
 */
package com.calratec.pdfviewer.util;

import com.calratec.pdfviewer.core.PDFCore;
import com.calratec.pdfviewer.core.TextWord;
import com.calratec.signing.model.PdfPointModel;
import com.calratec.signing.model.PdfRectangleModel;
import com.calratec.signing.model.PdfSignatureFieldModel;

import java.util.ArrayList;
import java.util.List;

public class PdfSignatureLocationDetector {
    private List<String> searchKeyWords;
    private float leftMargin;
    private float topMargin;
    private int width;
    private int height;

    public PdfSignatureLocationDetector(List<String> searchKeyWords, float leftMargin, float topMargin, int width, int height) {
        this.searchKeyWords = searchKeyWords;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.width = width;
        this.height = height;
    }

    /**
     * The top-left corner is the position plus the margins, and the bottom-right adds the width
     * and height. For example, with x 100, leftMargin 10 and width 150, the left edge is 110 and
     * the right edge is 260.
     */
    private PdfSignatureFieldModel createSignatureField(float currentPositionX, float currentPositionY, int pageIndex, int fieldNumber) {

        PdfSignatureFieldModel pdfSignatureFieldModel = new PdfSignatureFieldModel();
        PdfRectangleModel pdfRectangleModel = new PdfRectangleModel();
        //createRectangle
        PdfPointModel leftTop = new PdfPointModel();
        leftTop.setX(leftMargin + currentPositionX);
        leftTop.setY(topMargin + currentPositionY);

        PdfPointModel rightBottom = new PdfPointModel();
        rightBottom.setX(leftMargin + currentPositionX + width);
        rightBottom.setY(topMargin + currentPositionY + height);

        pdfRectangleModel.setPage(pageIndex);
        pdfRectangleModel.setLeftTop(leftTop);
        pdfRectangleModel.setRightBottom(rightBottom);

        pdfSignatureFieldModel.setRectangle(pdfRectangleModel);
        pdfSignatureFieldModel.setName("\u0130mza");
        // Ids follow match order across all pages and keywords, starting at imza1.
        pdfSignatureFieldModel.setId("imza" + fieldNumber);
        pdfSignatureFieldModel.setRequired(true);
        return pdfSignatureFieldModel;


    }

    private PdfTagModel createTag(String keyword, float currentPositionX, float currentPositionY, int pageIndex) {
        PdfTagModel pdfTagModel = new PdfTagModel();
        // A tag gets the same shifted point as a signature's top-left corner, with no size.
        pdfTagModel.setX(currentPositionX + leftMargin);
        pdfTagModel.setY(currentPositionY + topMargin);
        pdfTagModel.setTag(keyword);
        pdfTagModel.setPage(pageIndex);
        return pdfTagModel;
    }

    private List searchPages(byte[] buffer, boolean searchOnce, String returnType) throws Exception {
        float widthRatio;
        int signatureNumber = 1;
        List returnObject = new ArrayList();
        PDFCore core = new PDFCore(null, buffer, "temp.pdf");
        int pageCount = core.countPages();
        // One flag per keyword index, all false at first; duplicate keywords get separate flags.
        boolean[] foundKeyword = new boolean[searchKeyWords.size()];

        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            byte[] pageContent = core.html(pageIndex);
            for (int keywordIndex = 0; keywordIndex < searchKeyWords.size(); keywordIndex++) {
                String keyword = searchKeyWords.get(keywordIndex);

                // The HTML check is a page-level filter. A keyword found in the HTML but not
                // inside any single text word adds nothing.
                if (pageContent != null && !foundKeyword[keywordIndex] && new String(pageContent).contains(keyword)) {
                    TextWord[][] textWords = core.textLines(pageIndex);
                    if (textWords == null || textWords.length == 0)
                        continue;
                    for (TextWord[] textLine : textWords) {
                        if (textLine == null || textLine.length == 0)
                            continue;
                        for (TextWord textWord : textLine) {
                            // Any word containing the keyword matches, and each matching word adds
                            // one result.
                            if (textWord.getText().contains(keyword)) {

                                // With a page size x of 1000 and a real width of 500, the ratio is
                                // 2, so a word at left 200 maps to 100.
                                widthRatio = core.getPageSize(pageIndex).x / core.getPageRealSize(pageIndex).getWidth();
                                if (returnType.equals("TAG")) {
                                    // Page numbers passed on are 1-based.
                                    PdfTagModel pdfTagModel = createTag(searchKeyWords.get(keywordIndex), textWord.left / widthRatio, textWord.top / widthRatio, (pageIndex + 1));
                                    returnObject.add(pdfTagModel);
                                } else if (returnType.equals("SIGNATURE")) {
                                    PdfSignatureFieldModel pdfSignatureFieldModel = createSignatureField(textWord.left / widthRatio, textWord.top / widthRatio, (pageIndex + 1), signatureNumber);
                                    returnObject.add(pdfSignatureFieldModel);
                                    signatureNumber++;
                                }

                                // The flag only takes effect on later pages. Every match on the
                                // current page is still added, and the flag is set even when
                                // returnType matches neither branch.
                                if (searchOnce) {
                                    foundKeyword[keywordIndex] = true;
                                }
                            }
                        }
                    }
                }
            }

        }
        // Empty when the document has no pages or no keyword matches.
        return returnObject;
    }

    public List<PdfSignatureFieldModel> getSignatures(byte[] buffer, boolean searchOnce) throws Exception {
        return searchPages(buffer, searchOnce, "SIGNATURE");
    }

    public List<PdfTagModel> getTags(byte[] buffer, boolean searchOnce) throws Exception {
        return searchPages(buffer, searchOnce, "TAG");
    }
}

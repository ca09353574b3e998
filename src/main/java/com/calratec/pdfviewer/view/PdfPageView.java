/*
 * Renders one page through PDFCore and lays the template's form fields over it, converting view
 * pixels to page points with pointScale(). passClickEvent tests a tap against the field kinds in a
 * fixed order. It either hands the field to the listener of that kind or edits pdfData in place,
 * logging the edit to the AuditTrail and then running the change reporter or update(). drawOverlay
 * reads the same template, pdfData and signature list to paint the fields, so the setters of these
 * redraw the overlay. Only fields whose rectangle names this page are hit or drawn.
 */
package com.calratec.pdfviewer.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Base64;
import android.widget.EditText;

import com.calratec.pdfviewer.base.Hit;
import com.calratec.pdfviewer.base.PdfPageSize;
import com.calratec.pdfviewer.core.LinkInfo;
import com.calratec.pdfviewer.core.PDFCore;
import com.calratec.pdfviewer.event.PdfEventListener;
import com.calratec.pdfviewer.event.SignaturePadListener;
import com.calratec.pdfviewer.listener.ButtonClickEventListener;
import com.calratec.pdfviewer.listener.OnClickBiometric;
import com.calratec.pdfviewer.listener.OnClickImageField;
import com.calratec.pdfviewer.listener.OnClickOcr;
import com.calratec.pdfviewer.listener.OnClickSignature;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.pdfviewer.util.PdfUtil;
import com.calratec.signing.model.PdfBaseFieldModel;
import com.calratec.signing.model.PdfBiometricFieldModel;
import com.calratec.signing.model.PdfButtonFieldModel;
import com.calratec.signing.model.PdfCheckBoxDataModel;
import com.calratec.signing.model.PdfCheckBoxFieldModel;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.PdfEditTextDataModel;
import com.calratec.signing.model.PdfEditTextFieldModel;
import com.calratec.signing.model.PdfImageDataModel;
import com.calratec.signing.model.PdfImageFieldModel;
import com.calratec.signing.model.PdfOcrFieldModel;
import com.calratec.signing.model.PdfRadioButtonDataModel;
import com.calratec.signing.model.PdfRadioButtonFieldModel;
import com.calratec.signing.model.PdfRadioButtonOptionModel;
import com.calratec.signing.model.PdfRectangleModel;
import com.calratec.signing.model.PdfSignatureFieldModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import java.util.List;

/**
 * A page of the document with the template's fields on it. Field rectangles are in page points
 * with pages counted from 1. A tap on a field hands it to the listener for its kind (signature,
 * image, OCR, biometric, button); check boxes and radio buttons change the field data in place and
 * are written to the audit trail. The overlay marks every field and shows what is filled in:
 * signature and image pictures, edit-text values, ticks.
 */
public class PdfPageView extends PageView implements PdfView {
    /**
     * Fill for empty field rectangles, check boxes and radio options; REQUIRED_COLOR takes its
     * place only for empty signature fields whose required flag is true.
     */
    private static final int FIELD_COLOR = 0x302572AC;
    private static final int REQUIRED_COLOR = 0x40FF0000;

    /**
     * Gives page bitmaps, the page count, real sizes and links; mPage is passed as a zero-based
     * index to each call.
     */
    private final PDFCore core;
    /**
     * May be null; edits are then made with no audit entry.
     */
    private final AuditTrail auditTrail;
    private Template template;
    /**
     * Field values that taps change in place; when null, edit-text, check box and radio fields are
     * neither handled on tap nor drawn.
     */
    private PdfDataModel pdfData;
    /**
     * Signed results matched to signature fields by id; an entry with an image replaces that
     * field's fill.
     */
    private List<TemplatePdfSignature> signatures;
    private OnClickSignature onClickSignature;
    private OnClickImageField onClickImage;
    private OnClickOcr onClickOcr;
    private OnClickBiometric onClickBiometric;
    private ButtonClickEventListener buttonClickEventListener;
    private PdfEventListener pdfEventListener;
    private SignaturePadListener signaturePadListener;
    /**
     * Run after each edit made here; when null, update() redraws the view instead.
     */
    private Runnable changeReporter;
    private float scale = 1;

    public PdfPageView(Context context, PDFCore core, Point parentSize, Bitmap sharedHqBm,
                       AuditTrail auditTrail, Template template, PdfDataModel pdfData,
                       PdfDataModel oldPdfData, float scaleX, float scaleY) {
        super(context, parentSize, sharedHqBm);
        this.core = core;
        this.auditTrail = auditTrail;
        this.template = template;
        this.pdfData = pdfData;
        this.scale = Math.max(scaleX, scaleY);
    }

    @Override
    protected void drawPage(Bitmap bm, int sizeX, int sizeY, int patchX, int patchY, int patchW, int patchH) {
        core.drawPage(bm, mPage, sizeX, sizeY, patchX, patchY, patchW, patchH);
    }

    @Override
    protected LinkInfo[] getLinkInfo() {
        return core.getPageLinks(mPage);
    }

    @Override
    protected PointF getPagePointSize() {
        // mPage counts from 0, so an index equal to the page count is past the end and has no
        // size.
        if (core.countPages() <= mPage) {
            return null;
        }
        PdfPageSize size = core.getPageRealSize(mPage);
        return new PointF(size.getWidth(), size.getHeight());
    }

    // Taps

    @Override
    public Hit passClickEvent(float x, float y) {
        // Converts the tap from parent coordinates to page points, the unit of field rectangles:
        // subtract the view's left and top, then divide by pointScale(). With left 100, x 300 and
        // pointScale 2, px is 100.
        float pointScale = pointScale();
        float px = (x - getLeft()) / pointScale;
        float py = (y - getTop()) / pointScale;
        // Taps left of or above the page are dropped at once; taps past the right or bottom simply
        // match no field.
        if (template == null || px < 0 || py < 0) {
            return Hit.Nothing;
        }
        // Kinds are tried in this order and the first rectangle containing the tap wins, so a
        // signature field over an image field takes the tap. A kind whose listener is unset is
        // skipped entirely, and the tap falls through to later kinds.
        if (onClickSignature != null && template.getSignatures() != null) {
            for (PdfSignatureFieldModel field : template.getSignatures()) {
                if (hits(field, px, py)) {
                    onClickSignature.onClick(this, field.getId(), field.getSigningType());
                    return Hit.Widget;
                }
            }
        }
        if (onClickImage != null && template.getImageFields() != null) {
            for (PdfImageFieldModel field : template.getImageFields()) {
                if (hits(field, px, py)) {
                    onClickImage.onClick(this, field.getId());
                    return Hit.Widget;
                }
            }
        }
        if (onClickOcr != null && template.getOcrFields() != null) {
            for (PdfOcrFieldModel field : template.getOcrFields()) {
                if (hits(field, px, py)) {
                    onClickOcr.onClick(this, field.getId());
                    return Hit.Widget;
                }
            }
        }
        if (onClickBiometric != null && template.getBiometricFields() != null) {
            for (PdfBiometricFieldModel field : template.getBiometricFields()) {
                if (hits(field, px, py)) {
                    onClickBiometric.onClick(this, field.getId());
                    return Hit.Widget;
                }
            }
        }
        if (buttonClickEventListener != null && template.getButtonFields() != null) {
            for (PdfButtonFieldModel field : template.getButtonFields()) {
                if (hits(field, px, py)) {
                    // Button fields are handed over whole rather than by id.
                    buttonClickEventListener.onClick(field);
                    return Hit.Widget;
                }
            }
        }
        // Edit-text, check box and radio fields are changed here rather than handed out, so they
        // need pdfData instead of a listener.
        if (pdfData != null && template.getEditTextFields() != null) {
            for (PdfEditTextFieldModel field : template.getEditTextFields()) {
                if (hits(field, px, py)) {
                    editText(field);
                    return Hit.Widget;
                }
            }
        }
        if (pdfData != null && template.getCheckBoxFields() != null) {
            for (PdfCheckBoxFieldModel field : template.getCheckBoxFields()) {
                if (hits(field, px, py)) {
                    toggleCheckBox(field);
                    return Hit.Widget;
                }
            }
        }
        if (pdfData != null && template.getRadioButtonFields() != null) {
            for (PdfRadioButtonFieldModel field : template.getRadioButtonFields()) {
                // Radio groups are hit through each option's own rectangle, not through a
                // rectangle for the group.
                if (field.getRadioList() == null) {
                    continue;
                }
                for (PdfRadioButtonOptionModel option : field.getRadioList()) {
                    if (hits(option, px, py)) {
                        selectRadioButton(field, option);
                        return Hit.Widget;
                    }
                }
            }
        }
        return Hit.Nothing;
    }

    private boolean hits(PdfBaseFieldModel field, float px, float py) {
        // A null clickable flag counts as clickable; only an explicit false blocks the tap.
        if (field.getClickable() != null && !field.getClickable()) {
            return false;
        }
        // RectF.contains is false for an empty or inverted rectangle, so leftTop must have the
        // smaller x and y for the field to be hit.
        RectF rect = rectOf(field.getRectangle());
        return rect != null && rect.contains(px, py);
    }

    /** The field's rectangle in points when it lies on this page, else null. */
    private RectF rectOf(PdfRectangleModel rectangle) {
        // Rectangle pages count from 1 and mPage from 0, so page 1 matches mPage 0.
        if (rectangle == null || rectangle.getPage() != mPage + 1
                || rectangle.getLeftTop() == null || rectangle.getRightBottom() == null) {
            return null;
        }
        // A fresh RectF is built on each call, which lets scaled() change it in place.
        return new RectF(rectangle.getLeftTop().getX(), rectangle.getLeftTop().getY(),
                rectangle.getRightBottom().getX(), rectangle.getRightBottom().getY());
    }

    /** Asks the field's text in a dialog named by the field; OK keeps it as the field's value. */
    private void editText(PdfEditTextFieldModel field) {
        // Fields without data, or with editable set to false, ignore the tap; a null editable flag
        // counts as editable.
        PdfEditTextDataModel data = PdfUtil.getEditTextDataById(field.getId(), pdfData);
        if (data == null || (data.getEditable() != null && !data.getEditable())) {
            return;
        }
        EditText input = new EditText(getContext());
        // Single-line unless the field's multiline flag is true.
        input.setSingleLine(field.getMultiline() == null || !field.getMultiline());
        input.setText(data.getValue());
        // The dialog does not block: passClickEvent has already returned Widget, and the new
        // value, audit entry and change report happen only when OK is pressed. Cancel leaves the
        // data untouched.
        new AlertDialog.Builder(getContext())
                .setTitle(field.getId())
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    data.setValue(input.getText().toString());
                    if (auditTrail != null) {
                        // The key is the kind name followed by getAuditSize(); the value is the
                        // field id and the new value separated by a space, as in the check box and
                        // radio entries.
                        auditTrail.add("EDITTEXT" + auditTrail.getAuditSize(), field.getId() + " " + data.getValue());
                    }
                    reportChange();
                })
                .show();
    }

    private void toggleCheckBox(PdfCheckBoxFieldModel field) {
        PdfCheckBoxDataModel data = PdfUtil.getCheckBoxDataById(field.getId(), pdfData);
        if (data == null || (data.getEditable() != null && !data.getEditable())) {
            return;
        }
        // A null selected flag counts as unticked, so the first tap on a fresh box ticks it: null
        // and false become true, and true becomes false.
        boolean selected = !(data.getSelected() != null && data.getSelected());
        data.setSelected(selected);
        if (auditTrail != null) {
            auditTrail.add("CHECKBOX" + auditTrail.getAuditSize(), field.getId() + " " + selected);
        }
        reportChange();
    }

    private void selectRadioButton(PdfRadioButtonFieldModel field, PdfRadioButtonOptionModel option) {
        PdfRadioButtonDataModel data = PdfUtil.getRadioButtonDataById(field.getId(), pdfData);
        if (data == null || (data.getEditable() != null && !data.getEditable())) {
            return;
        }
        // Selects by storing the option id as the group's value. Tapping the chosen option again
        // keeps it chosen, as nothing here clears the value.
        data.setValue(option.getId());
        if (auditTrail != null) {
            auditTrail.add("RADIOBUTTON" + auditTrail.getAuditSize(), field.getId() + " " + option.getId());
        }
        reportChange();
    }

    /**
     * One of the two runs after every in-place edit, so the overlay shows the new value.
     */
    private void reportChange() {
        if (changeReporter != null) {
            changeReporter.run();
        } else {
            update();
        }
    }

    @Override
    public LinkInfo hitLink(float x, float y) {
        // Link rectangles are compared in the same page points as fields, with the same conversion
        // as passClickEvent; the first link in array order that contains the point is returned.
        LinkInfo[] links = getLinkInfo();
        if (links == null) {
            return null;
        }
        float pointScale = pointScale();
        float px = (x - getLeft()) / pointScale;
        float py = (y - getTop()) / pointScale;
        for (LinkInfo link : links) {
            if (link.rect.contains(px, py)) {
                return link;
            }
        }
        return null;
    }

    // Overlay

    @Override
    protected void drawOverlay(Canvas canvas, float pointScale) {
        // pointScale turns point rectangles into canvas pixels. Kinds are drawn in this order, so
        // where fields overlap a later kind paints over an earlier one.
        if (template == null) {
            return;
        }
        // One fill paint is recoloured for each rectangle; the black anti-aliased text paint also
        // draws the check marks and the radio dots.
        Paint fill = new Paint();
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        if (template.getSignatures() != null) {
            for (PdfSignatureFieldModel field : template.getSignatures()) {
                RectF rect = scaled(field.getRectangle(), pointScale);
                if (rect == null) {
                    continue;
                }
                TemplatePdfSignature signed = signatureOf(field.getId());
                // A signed image is stretched over the whole rectangle and hides the fill; the
                // required flag only changes the colour of an empty field.
                if (signed != null && signed.getImage() != null) {
                    drawImage(canvas, signed.getImage(), rect);
                } else {
                    boolean required = field.getRequired() != null && field.getRequired();
                    fill.setColor(required ? REQUIRED_COLOR : FIELD_COLOR);
                    canvas.drawRect(rect, fill);
                }
            }
        }
        if (template.getImageFields() != null) {
            for (PdfImageFieldModel field : template.getImageFields()) {
                RectF rect = scaled(field.getRectangle(), pointScale);
                if (rect == null) {
                    continue;
                }
                // Image fields get the fill when they have no data, even with pdfData null, but
                // are never marked as required.
                PdfImageDataModel data = pdfData == null ? null : PdfUtil.getImageDataById(field.getId(), pdfData);
                if (data != null && data.getImage() != null) {
                    drawImage(canvas, data.getImage(), rect);
                } else {
                    fill.setColor(FIELD_COLOR);
                    canvas.drawRect(rect, fill);
                }
            }
        }
        if (template.getEditTextFields() != null && pdfData != null) {
            // Values are walked from the data side and each is looked up in the template by id to
            // find its rectangle; data with no matching field on this page, or a null value, draws
            // nothing.
            for (PdfEditTextDataModel data : pdfData.getEditTextFields()) {
                RectF rect = scaled(PdfUtil.getEditTextFieldById(data.getId(), template) == null ? null
                        : PdfUtil.getEditTextFieldById(data.getId(), template).getRectangle(), pointScale);
                if (rect == null || data.getValue() == null) {
                    continue;
                }
                // Text height is 70% of the box, and the baseline sits 20% of the height above the
                // bottom: a 50 px box gets 35 px text with its baseline 10 px above the bottom
                // edge.
                text.setTextSize(rect.height() * 0.7f);
                canvas.drawText(data.getValue(), rect.left, rect.bottom - rect.height() * 0.2f, text);
            }
        }
        if (template.getCheckBoxFields() != null && pdfData != null) {
            for (PdfCheckBoxFieldModel field : template.getCheckBoxFields()) {
                RectF rect = scaled(field.getRectangle(), pointScale);
                PdfCheckBoxDataModel data = PdfUtil.getCheckBoxDataById(field.getId(), pdfData);
                if (rect == null) {
                    continue;
                }
                // Each check box on this page gets the fill; a ticked one also gets an X drawn
                // along its two diagonals.
                fill.setColor(FIELD_COLOR);
                canvas.drawRect(rect, fill);
                if (data != null && data.getSelected() != null && data.getSelected()) {
                    // The stroke is an eighth of the box width but at least 2 px: a box 40 px wide
                    // gives 5, one 12 px wide gives 2.
                    text.setStrokeWidth(Math.max(2, rect.width() / 8));
                    canvas.drawLine(rect.left, rect.top, rect.right, rect.bottom, text);
                    canvas.drawLine(rect.left, rect.bottom, rect.right, rect.top, text);
                }
            }
        }
        if (template.getRadioButtonFields() != null && pdfData != null) {
            for (PdfRadioButtonFieldModel field : template.getRadioButtonFields()) {
                PdfRadioButtonDataModel data = PdfUtil.getRadioButtonDataById(field.getId(), pdfData);
                if (field.getRadioList() == null) {
                    continue;
                }
                for (PdfRadioButtonOptionModel option : field.getRadioList()) {
                    RectF rect = scaled(option.getRectangle(), pointScale);
                    if (rect == null) {
                        continue;
                    }
                    fill.setColor(FIELD_COLOR);
                    canvas.drawOval(rect, fill);
                    // The group value is compared with each option id; the matching option gets a
                    // dot whose radius is a quarter of its shorter side, for example 6 px for a 32
                    // by 24 px option.
                    if (data != null && option.getId() != null && option.getId().equals(data.getValue())) {
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 4, text);
                    }
                }
            }
        }
    }

    private RectF scaled(PdfRectangleModel rectangle, float pointScale) {
        // Works on the new RectF from rectOf, so the template's own rectangle is untouched; null
        // passes through for fields on other pages.
        RectF rect = rectOf(rectangle);
        if (rect != null) {
            rect.set(rect.left * pointScale, rect.top * pointScale, rect.right * pointScale, rect.bottom * pointScale);
        }
        return rect;
    }

    private TemplatePdfSignature signatureOf(String id) {
        if (signatures == null || id == null) {
            return null;
        }
        // The first signature with an equal id wins; a null list or null id gives no match.
        for (TemplatePdfSignature signature : signatures) {
            if (id.equals(signature.getId())) {
                return signature;
            }
        }
        return null;
    }

    private static void drawImage(Canvas canvas, String base64, RectF rect) {
        try {
            // Invalid Base64 throws IllegalArgumentException, and bytes that are not an image give
            // a null bitmap. In both cases nothing is drawn, and the caller draws no fill either,
            // since it chose this branch.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                // A null source rect takes the whole bitmap, scaled to fill rect without keeping
                // its aspect ratio.
                canvas.drawBitmap(bitmap, null, rect, null);
            }
        } catch (IllegalArgumentException e) {
            // not an image: leave the field as it is
        }
    }

    // PdfView

    @Override
    public void setChangeReporter(Runnable reporter) {
        changeReporter = reporter;
    }

    @Override
    public void deselectAnnotation() {
        // Only redraws the overlay.
        invalidateOverlay();
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void update() {
        // Redraws the page through the base class, then the fields over it.
        super.update();
        invalidateOverlay();
    }

    // Data and listeners

    public PdfDataModel getPdfData() {
        // The same object that taps edit in place.
        return pdfData;
    }

    public void setPdfData(PdfDataModel pdfData) {
        // Setters of data the overlay reads redraw it at once; the listener setters below need no
        // redraw.
        this.pdfData = pdfData;
        invalidateOverlay();
    }

    public Template getTemplate() {
        return template;
    }

    public void setTemplate(Template template) {
        this.template = template;
        invalidateOverlay();
    }

    public void setSignatures(List<TemplatePdfSignature> signatures) {
        this.signatures = signatures;
        invalidateOverlay();
    }

    public void setOnClickSignature(OnClickSignature onClickSignature) {
        this.onClickSignature = onClickSignature;
    }

    public void setOnClickImage(OnClickImageField onClickImage) {
        this.onClickImage = onClickImage;
    }

    public void setOnClickOcr(OnClickOcr onClickOcr) {
        this.onClickOcr = onClickOcr;
    }

    public void setOnClickBiometric(OnClickBiometric onClickBiometric) {
        this.onClickBiometric = onClickBiometric;
    }

    public void setButtonClickEventListener(ButtonClickEventListener buttonClickEventListener) {
        this.buttonClickEventListener = buttonClickEventListener;
    }

    public PdfEventListener getPdfEventListener() {
        return pdfEventListener;
    }

    public void setPdfEventListener(PdfEventListener pdfEventListener) {
        this.pdfEventListener = pdfEventListener;
    }

    public SignaturePadListener getSignaturePadListener() {
        return signaturePadListener;
    }

    public void setSignaturePadListener(SignaturePadListener signaturePadListener) {
        this.signaturePadListener = signaturePadListener;
    }
}

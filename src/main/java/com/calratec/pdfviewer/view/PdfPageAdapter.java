/*
 * Supplies one PdfPageView per page of the document held by PDFCore to an adapter-backed parent,
 * reusing recycled views and sharing one parent-sized ARGB bitmap among the views it creates. Page
 * sizes are cached by page index. On a cache miss, getView blanks the view and a background task
 * polls the core for the size, then caches it and applies it only if the view still shows that
 * page. Setters keep listeners and data for later getView calls and also push them to the view
 * most recently returned. setTemplate also derives oldPdfData, which only newly created views
 * receive.
 */
package com.calratec.pdfviewer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calratec.pdfviewer.base.PdfPageSize;
import com.calratec.pdfviewer.core.PDFCore;
import com.calratec.pdfviewer.event.PdfEventListener;
import com.calratec.pdfviewer.event.SignaturePadListener;
import com.calratec.pdfviewer.listener.ButtonClickEventListener;
import com.calratec.pdfviewer.listener.OnClickBiometric;
import com.calratec.pdfviewer.listener.OnClickImageField;
import com.calratec.pdfviewer.listener.OnClickOcr;
import com.calratec.pdfviewer.listener.OnClickSignature;
import com.calratec.pdfviewer.task.AsyncTask;
import com.calratec.pdfviewer.util.AuditTrail;
import com.calratec.pdfviewer.util.PdfUtil;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.Template;
import com.calratec.signing.model.TemplatePdfSignature;

import java.util.List;

public class PdfPageAdapter extends BaseAdapter {

    private final Context mContext;
    private final PDFCore mCore;
    /**
     * Allocated in getView at the parent's size and passed to each view created while that size
     * holds; cleared by releaseBitmaps.
     */
    private Bitmap mSharedHqBm;
    private OnClickSignature onClickSignature;
    private OnClickImageField onClickImage;
    private OnClickOcr onClickOcr;
    private OnClickBiometric onClickBiometric;
    /**
     * Last view returned by getView; setters update only this view, and other views get new values
     * on their next getView.
     */
    private PdfPageView pageView;
    private AuditTrail auditTrail;
    private Template template;
    private PdfDataModel pdfData;
    /**
     * Derived from the template in setTemplate and passed only to the constructors of new page
     * views.
     */
    private PdfDataModel oldPdfData;
    private ButtonClickEventListener buttonClickEventListener;
    private PdfEventListener pdfEventListener;
    private SignaturePadListener signaturePadListener;

    private List<TemplatePdfSignature> signatures;

    /**
     * Maps page index to size; filled by finished sizing tasks and checked before a new task is
     * started.
     */
    private final SparseArray<PointF> mPageSizes = new SparseArray<PointF>();

    public PdfPageAdapter(Context c, PDFCore core, AuditTrail auditTrail) {
        this.mContext = c;
        this.mCore = core;
        this.auditTrail = auditTrail;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0 and getItem returns null, so callers can use only the views.
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public int getCount() {
        // The page count is read from the core on every call.
        return mCore.countPages();
    }

    public OnClickBiometric getOnClickBiometric() {
        return onClickBiometric;
    }

    public OnClickImageField getOnClickImage() {
        return onClickImage;
    }

    public OnClickOcr getOnClickOcr() {
        return onClickOcr;
    }

    public OnClickSignature getOnClickSignature() {
        return onClickSignature;
    }

    public PdfDataModel getPdfData() {
        return pdfData;
    }

    public PdfEventListener getPdfEventListener() {
        return pdfEventListener;
    }

    public SignaturePadListener getSignaturePadListener() {
        return signaturePadListener;
    }

    public List<TemplatePdfSignature> getSignatures() {
        return signatures;
    }

    public Template getTemplate() {
        return template;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is built only when the parent offers none to recycle; template, pdfData and
        // oldPdfData reach a view only through this constructor or the setters below.
        if ( convertView == null ) {
            // Reallocate only when the bitmap is missing (as after releaseBitmaps) or the parent's
            // size changed; e.g. a 1080x1920 bitmap is reused for a 1080x1920 parent but replaced
            // once the parent becomes 1920x1080.
            if (mSharedHqBm == null || mSharedHqBm.getWidth() != parent.getWidth() || mSharedHqBm.getHeight() != parent.getHeight())
                mSharedHqBm = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);

            pageView = new PdfPageView(mContext, mCore,
                    new Point(parent.getWidth(), parent.getHeight()),
                    mSharedHqBm, auditTrail, template, pdfData, oldPdfData, parent.getScaleX(), parent.getScaleY());

        } else {
            pageView = (PdfPageView)convertView;
        }

        // Listeners are applied again on every call so a recycled view picks up values set since
        // it was built.
        pageView.setSignatures(signatures);
        pageView.setOnClickSignature(onClickSignature);
        pageView.setOnClickOcr(onClickOcr);
        pageView.setOnClickBiometric(onClickBiometric);
        pageView.setButtonClickEventListener(buttonClickEventListener);
        pageView.setOnClickImage(onClickImage);
        pageView.setPdfEventListener(pdfEventListener);
        pageView.setSignaturePadListener(signaturePadListener);

        PointF pageSize = mPageSizes.get(position);
        if (pageSize != null) {
            // We already know the page size. Set it up
            // immediately
            pageView.setPage(position, pageSize);
        } else {
            // Page size as yet unknown. Blank it for now, and
            // start a background task to find the size
            pageView.blank(position);

            AsyncTask<Void, Void, PointF> sizingTask = new AsyncTask<Void, Void, PointF>() {
                // Captured now because later getView calls overwrite the pageView field before
                // this task finishes.
                PdfPageView privView = pageView;
                @Override
                public PointF doInBackground(Void... arg0) {
                    PointF pageSize = mCore.getPageSize(position);
                    PdfPageSize realPageSize = mCore.getPageRealSize(position);
                    // wait until the core reports a size at least as wide as the real page
                    while(realPageSize.getWidth() > pageSize.x) {
                        try {
                            // Polls every 100 ms: with a real width of 600, a reported x of 0
                            // keeps the loop sleeping and a reported x of 1200 ends it; an
                            // interrupt is ignored and polling continues.
                            Thread.sleep(100);
                            pageSize = mCore.getPageSize(position);
                        } catch (InterruptedException e) {
                        }
                    }

                    if(realPageSize.getWidth() > pageSize.x)
                        pageSize = new PointF(realPageSize.getWidth()*2, realPageSize.getHeight()*2);
                    return pageSize;
                }

                @Override
                public void onPostExecute(PointF result) {
                    super.onPostExecute(result);
                    Log.d("PDF Page Adapter PE:", privView.getPage() + " " + position);
                    // We now know the page size
                    mPageSizes.put(position, result);
                    // Check that this view hasn't been reused for
                    // another page since we started
                    if (privView.getPage() == position) {
                        // When the view now shows another page, the size stays cached so that
                        // page's next getView sets it directly.
                        privView.setPage(position, result);
                    }
                }
            };

            // Each cache miss starts its own task, so repeated getView calls for a page still
            // being sized start more than one.
            sizingTask.execute((Void)null);
        }

        return pageView;
    }


    /**
     * Recycles the shared bitmap and clears the field, so the next view creation in getView
     * allocates a fresh one.
     */
    public void releaseBitmaps()
    {
        // recycle bitmap if necessary
        if (mSharedHqBm != null)
            mSharedHqBm.recycle();
        mSharedHqBm = null;
    }

    /**
     * Stores the listener for future getView calls and pushes it to the last returned view; most
     * setters below follow the same pattern.
     */
    public void setButtonClickEventListener(ButtonClickEventListener buttonClickEventListener) {
        this.buttonClickEventListener = buttonClickEventListener;
        if(pageView != null)
            pageView.setButtonClickEventListener(buttonClickEventListener);
    }

    public void setOnClickBiometric(OnClickBiometric onClickBiometric) {
        this.onClickBiometric = onClickBiometric;
        if(pageView != null)
            pageView.setOnClickBiometric(onClickBiometric);
    }

    public void setOnClickImage(OnClickImageField onClickImage) {
        this.onClickImage = onClickImage;
        if(pageView != null)
            pageView.setOnClickImage(onClickImage);
    }

    public void setOnClickOcr(OnClickOcr onClickOcr) {
        this.onClickOcr = onClickOcr;
        if(pageView != null)
            pageView.setOnClickOcr(onClickOcr);
    }

    public void setOnClickSignature(OnClickSignature onClickSignature) {
        this.onClickSignature = onClickSignature;
        if(pageView != null)
            pageView.setOnClickSignature(onClickSignature);
    }

    public void setPdfData(PdfDataModel pdfData) {
        this.pdfData = pdfData;
        if(pageView != null) {
            pageView.setPdfData(pdfData);
        }
    }

    /**
     * This setter and setSignaturePadListener do not push to pageView; views receive the value on
     * their next getView.
     */
    public void setPdfEventListener(PdfEventListener pdfEventListener) {
        this.pdfEventListener = pdfEventListener;
    }

    public void setSignaturePadListener(SignaturePadListener signaturePadListener) {
        this.signaturePadListener = signaturePadListener;
    }

    public void setSignatures(List<TemplatePdfSignature> signatures) {
        this.signatures = signatures;
        if(pageView != null)
            pageView.setSignatures(signatures);
    }

    /**
     * The view gets the template exactly as passed, even null; a null template is replaced by an
     * empty one only to compute oldPdfData, which affects views created afterwards.
     */
    public void setTemplate(Template template) {
        this.template = template;
        if(pageView != null) {
            pageView.setTemplate(template);
        }
        if(template == null) {
            template = new Template();
        }
        oldPdfData = PdfUtil.populatePdfData(template);
    }
}

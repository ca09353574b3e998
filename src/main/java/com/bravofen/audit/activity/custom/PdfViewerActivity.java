/*
 * Downloads a PDF from the URL given in the launching intent into a newly created .pdf file and
 * shows it in the viewer. initViews sets up the shared download holder and the viewer's dialog
 * colours, then hides the share button. setupData builds the download request, derives its id from
 * an MD5 of URL, directory and file name, queues it and submits it for execution. ActivityHolder
 * receives the result and, on success, loads documentFile and shows the share button. setupWindow
 * must run before setupData so that documentUrl is set.
 */
package com.bravofen.audit.activity.custom;

import a2.d_2;

import androidx.core.content.ContextCompat;
import android.graphics.Color;

import app.audit.handlers.ActionClickListener;
import app.callbacks.BaseActivity;

import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.databinding.ActivityPdfViewerBinding;
import com.calratec.pdfviewer.configuration.PdfViewerConfiguration;

import files.MimeTypes;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import text.StringUtils;

public class PdfViewerActivity extends BaseActivity<ActivityPdfViewerBinding> {

    public static final String EXTRA_DOCUMENT_URL =
            PdfViewerActivity.class.getName() + "_EXTRA_DOCUMENT_URL";

    public File documentFile;
    public String documentUrl;

    public PdfViewerActivity() {
        super(true);
    }

    @Override
    public final void initViews() {
        getApplicationContext();
        M1.a_2 httpClient = new M1.a_2();
        // Because f is static, these assignments are seen by every later user of N1.a_2.f,
        // including setupData below.
        N1.a_2 holder = N1.a_2.f;
        holder.a = 20000;
        holder.b = 20000;
        holder.c = "PRDownloader";
        holder.d = httpClient;
        holder.e = new d_2();

        N1.b_2.a();

        PdfViewerConfiguration.setNegativeButtonColor(Color.RED);
        PdfViewerConfiguration.setPositiveButtonColor(Color.WHITE);
        PdfViewerConfiguration.setNeutralButtonColor(ContextCompat.getColor(AppConfig.instance, 2131099695));
        PdfViewerConfiguration.setNeutralButtonBGColor(Color.WHITE);
        PdfViewerConfiguration.setNegativeButtonBGColor(ContextCompat.getColor(AppConfig.instance, 2131099740));
        PdfViewerConfiguration.setPositiveButtonBGColor(ContextCompat.getColor(AppConfig.instance, 2131099739));


        PdfViewerConfiguration.setTitleColor(Color.WHITE);
        PdfViewerConfiguration.setHeaderDrawable(ContextCompat.getDrawable(AppConfig.instance, 2131099781));
        PdfViewerConfiguration.setTitleBGColor(ContextCompat.getColor(AppConfig.instance, 2131099736));
        PdfViewerConfiguration.setButtonContainerColor(ContextCompat.getColor(AppConfig.instance, 2131099737));

        // Hidden until ActivityHolder reports a completed download that the viewer could load.
        binding.fabShare.hide();
    }

    @Override
    public final void setupData() {
        documentFile = MimeTypes.createFile(".pdf");
        String url = documentUrl;
        String dirPath = MimeTypes.getSessionName();
        String fileName = documentFile.getName();

        I1.b_2 priority = I1.b_2.MEDIUM;
        P1.a_2 request = new P1.a_2();
        request.b = url;
        request.c = dirPath;
        request.d = fileName;
        request.a = priority;
        N1.a_2 holder = N1.a_2.f;
        // Double-checked fallback: if the shared value is still 0, it becomes 20000 under the
        // class lock, so the request below never receives 0 from it.
        if (holder.a == 0) {
            synchronized (N1.a_2.class) {
                if (holder.a == 0) {
                    holder.a = 20000;
                }
            }
        }
        request.h = holder.a;
        request.i = P1.a_2.c();
        request.j = null;
        request.m = new StartListener();
        request.k = new CompleteListener();
        request.l = new ActivityHolder(this);

        // Request id derived from the MD5 of url, directory and file name
        StringBuilder builder = StringUtils.newBuilder(request.b);
        String separator = File.separator;
        String key = builder.append(separator).append(dirPath).append(separator).append(fileName).toString();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // Each digest byte becomes two lowercase hex digits. 0x05 gives "05" thanks to the padding
        // zero, and -1 masks to 255 and gives "ff", so a 16-byte MD5 digest always yields 32
        // characters.
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte value : digest) {
            int unsigned = value & 0xff;
            if (unsigned < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(unsigned));
        }
        // The 32-character hex string is reduced to an int with String.hashCode, so the same URL,
        // directory and file name always give the same id.
        request.n = hex.toString().hashCode();

        N1.b_2 queue = N1.b_2.a();
        // The request is registered under its id and marked QUEUED before submission, so it can
        // already be found when the submitted task starts.
        queue.a.put(request.n, request);
        request.o = I1.d_2.QUEUED;
        request.e = queue.b.incrementAndGet();
        J1.a_2.a().a.a.submit(new N1.c_2(request));
    }

    @Override
    public final void setupWindow() {
        // A missing extra leaves documentUrl null, and that null flows into the download request.
        documentUrl = getIntent().getStringExtra(EXTRA_DOCUMENT_URL);
    }

    @Override
    public final void setupListeners() {
        binding.fabShare.setOnClickListener(new ActionClickListener(this, 6));
    }
}

/*
 * Serves a template's generated PDF from a folder in the app's files directory, keyed by template
 * id and the template's last-update time. A request first resolves the template, fetching it from
 * the server by id when needed. It then lists cached files whose names parse as id_millis.pdf and
 * returns one whose timestamp equals the template's. Otherwise it deletes that template's cached
 * files, asks the server to generate the PDF with the viewer configuration's rendering settings,
 * and writes the bytes under a name encoding the same id and timestamp. Results reach the caller
 * only through the listener.
 */
package com.calratec.pdfviewer.cache;

import android.app.Activity;
import android.util.Log;

import com.calratec.pdfviewer.configuration.PdfViewerConfiguration;
import com.calratec.server.services.ServerCall;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.signing.model.PdfDataModel;
import com.calratec.signing.model.PdfFillModel;
import com.calratec.signing.model.PdfTemplateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PdfCacheManager {

	private static PdfCacheManager instance;

	private static String cacheFolder = "pdf-cache";

	private File pdfFile;

	private FileOutputStream stream;

	private PdfCacheManager() {
	}

	/**
	 * Lazily creates the shared instance on the first call; later calls return that same object.
	 */
	public static PdfCacheManager getInstance() {
		if (instance == null)
			instance = new PdfCacheManager();
		return instance;
	}

	/**
	 * The template metadata is fetched first because the cache lookup needs its update time; a
	 * server failure goes straight to the caller's listener and no file is touched.
	 */
	public void getCachedPdf(String templateId, final Activity activity,
			final CalratecServiceListener<File> listener) {
		ServerCall.getTemplate(templateId, new CalratecServiceListener<PdfTemplateModel>() {

			@Override
			public void onSuccess(PdfTemplateModel pdfTemplate) {
				getCachedPdf(pdfTemplate, activity, listener);
			}

			@Override
			public void onFailure(Exception exception) {
				listener.onFailure(exception);
			}
		});
	}

	public void getCachedPdf(PdfTemplateModel pdfTemplate, Activity activity,
			final CalratecServiceListener<File> listener) {

		String templateId = pdfTemplate.getId();
		// Rebuilds a plain Date from the milliseconds, so the lookup compares the same millisecond
		// value that the file name stores.
		Date updatedAt = new Date(pdfTemplate.getUpdatedAt().getTime());

		PdfCacheFile upToDateCacheFile = getUpToDateCacheFile(templateId,
				updatedAt, activity);

		if (upToDateCacheFile != null) { // Get cache file
			listener.onSuccess(upToDateCacheFile.pdfFile);

		} else { // Download cache file
			// On a miss, getUpToDateCacheFile has already deleted this template's cached files, so
			// the download replaces them rather than adding to them.
			downloadUpToDatePdf(templateId, updatedAt, activity, listener);
		}
	}

	private List<PdfCacheFile> getCachedFiles(final String templateId,
			Activity activity) {
		List<PdfCacheFile> pdfCacheFiles = getCachedFiles(activity);

		// Filter according to given template id
		ArrayList<PdfCacheFile> result = new ArrayList<>();
		for (PdfCacheFile pdfCacheFile : pdfCacheFiles) {
			if (pdfCacheFile.templateId.equals(templateId)) {
				result.add(pdfCacheFile);
			}
		}
		return result;
	}

	private PdfCacheFile getUpToDateCacheFile(String templateId,
			Date templateLastUpdatedAt, Activity activity) {
		List<PdfCacheFile> cachedFiles = getCachedFiles(templateId, activity);

		for (PdfCacheFile cachedFile : cachedFiles) {
			// Date.equals compares milliseconds, so a template updated again by even one
			// millisecond misses the cache.
			if (templateLastUpdatedAt.equals(cachedFile.updatedAt)) {
				return cachedFile;
			}
		}

		// Reached only when no file matches: every cached file for this id is deleted before the
		// caller downloads a fresh one, so outdated versions do not pile up.
		cleanCachedFiles(templateId, activity);
		return null;
	}

	private List<PdfCacheFile> getCachedFiles(Activity activity) {
		// Get cache files
		File[] files = getParentFolder(activity).listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				File file = new File(dir, name);
				return isPdfNameValid(file);
			}
		});

		// Create pdf cache files
		if (files == null)
			return new ArrayList<>();
		ArrayList<PdfCacheFile> pdfCacheFiles = new ArrayList<>(files.length);
		for (File file : files) {
			PdfCacheFile pdfCacheFile = getPdfFileCache(file);
			pdfCacheFiles.add(pdfCacheFile);
		}

		return pdfCacheFiles;
	}

	private File getParentFolder(Activity activity) {
		File parentFolder = new File(activity.getFilesDir(), cacheFolder);
		if (!parentFolder.exists()) {
			parentFolder.mkdirs();
		}
		return parentFolder;
	}

	/**
	 * Sends an empty PdfDataModel with the current rendering settings, so a change to DPI,
	 * scaling, width, image type or the optimized flag affects later downloads but not files
	 * already cached under the same timestamp.
	 */
	private void fetchPdf(String templateId,
			CalratecServiceListener<byte[]> listener) {
		PdfDataModel pdfData = new PdfDataModel();
		PdfFillModel pdfAttributes = new PdfFillModel();
		pdfAttributes.setTiff(PdfViewerConfiguration.isOptimized());
		pdfAttributes.setImageType(PdfViewerConfiguration.getImageType());
		pdfAttributes.setDpi(PdfViewerConfiguration.getDPI());
		pdfAttributes.setScaling(PdfViewerConfiguration.getScaling());
		pdfAttributes.setWidth(PdfViewerConfiguration.getWidth());
		pdfAttributes.setPdfData(pdfData);
		ServerCall.generatePdf(templateId, pdfAttributes, listener);
	}

	private void downloadUpToDatePdf(final String templateId, final Date updatedAt,
			final Activity activity, final CalratecServiceListener<File> listener) {
		fetchPdf(templateId, new CalratecServiceListener<byte[]>() {

			@Override
			public void onSuccess(byte[] pdfBytes) {
				// An IOException while creating or writing the file is reported once and the
				// success callback is skipped; the finally block closes the stream first either
				// way.
				try {
					String filename = generateFilename(templateId, updatedAt);
					pdfFile = new File(getParentFolder(activity), filename);
					pdfFile.createNewFile();
					stream = new FileOutputStream(pdfFile);
					stream.write(pdfBytes);
				} catch (IOException e) {
					listener.onFailure(e);
					return;
				} finally {
					try {
						if (stream != null)
							stream.close();
					} catch (IOException e) {
						Log.d("PdfCacheManager", e.getMessage());
					}
				}
				// The file returned is named id_millis.pdf in the cache folder, which
				// getUpToDateCacheFile matches on the next request for an unchanged template.
				listener.onSuccess(pdfFile);
			}

			@Override
			public void onFailure(Exception exception) {
				listener.onFailure(exception);
			}
		});
	}

	private void cleanCachedFiles(String templateId, Activity activity) {
		for (PdfCacheFile cachedFile : getCachedFiles(templateId, activity)) {
			if (cachedFile.pdfFile != null && cachedFile.pdfFile.exists())
				cachedFile.pdfFile.delete();
		}
	}

	/**
	 * Example: id abc with update time 1500 ms gives abc_1500.pdf, the form getPdfFileCache parses
	 * back.
	 */
	private String generateFilename(String templateId, Date updatedAt) {
		return new StringBuilder().append(templateId).append("_")
				.append(updatedAt.getTime()).append(".pdf").toString();
	}

	private boolean isPdfNameValid(File file) {
		return getPdfFileCache(file) != null;
	}

	private PdfCacheFile getPdfFileCache(File file) {
		String fileName = file.getName();
		if (!fileName.endsWith(".pdf")) {
			return null;
		}

		// Example: abc_1500.pdf becomes abc_1500 and splits into abc and 1500; a name with a
		// second underscore gives three parts and is rejected, and abc_.pdf yields one part
		// because split drops trailing empty strings.
		String validName = fileName.replaceAll("\\.pdf", "");
		String[] split = validName.split("_");
		if (split.length != 2) {
			return null;
		}

		String templateId = split[0];
		if (templateId == null || templateId.isEmpty()) {
			return null;
		}

		String updatedAtMillis = split[1];
		// A non-numeric or out-of-range timestamp makes parseLong throw, and the file is then
		// treated as not a cache file.
		try {
			Date updatedAt = new Date(Long.parseLong(updatedAtMillis));
			return new PdfCacheFile(split[0], updatedAt, file);
		} catch (Exception e) {
			return null;
		}
	}

	public class PdfCacheFile {

		public String templateId;

		public Date updatedAt;

		public File pdfFile;

		public PdfCacheFile() {
		}

		public PdfCacheFile(String templateId, Date updatedAt, File pdfFile) {
			this.templateId = templateId;
			this.updatedAt = updatedAt;
			this.pdfFile = pdfFile;
		}
	}

}

package com.lanlevel.modelun.services;

import android.content.Context;
import android.os.Environment;

import com.lanlevel.modelun.interfaces.ApiDownloadListener;
import com.lanlevel.modelun.models.Document;

import java.io.File;
import java.util.ArrayList;

public class DocumentService {

	private static DocumentService mInstance;

	private final Context mContext;


	/**
	 * Created on the first call. Later calls ignore the context argument.
	 */
	public static DocumentService shared(Context context) {
		if (mInstance == null)
			mInstance = new DocumentService(context.getApplicationContext());
		return mInstance;
	}


	private DocumentService(Context context) {
		mContext = context;
	}


	/**
	 * Starts at most 20 downloads per call. Any further pending documents wait for a later call.
	 */
	public void downloadDocuments(String loginCode) {
		// Limit downloads to 20 at a time
		final int MAX_DOWNLOADS = 20;

		ArrayList<Document> documents = DatabaseService.shared().listDocumentDownloads();
		int total = Math.min(documents.size(), MAX_DOWNLOADS);
		ApiService api = ApiService.shared();
		for (int i=0; i<total; i++) {
			final Document document = documents.get(i);	// Need final to use in inner ApiDownloadListener class

			api.downloadDocument(loginCode, document.guid, new ApiDownloadListener() {

				@Override
				public void onResult(String filePath) {
					// Records the finished download in the database once the file is saved.
					document.download_count = 1;
					DatabaseService.shared().updateDocument(document);
				}

				@Override
				public void onError(Exception ex) {
					trackError(ex);
				}

			});
		}
	}


	/**
	 * Lists only the documents folder that downloads are saved in, so files in its subdirectories
	 * are not matched. Files are removed before the database rows.
	 */
	public void deleteData() {
		File rootDir = new File(Environment.getExternalStorageDirectory(), "documents");
		File[] files = rootDir.listFiles();
		// listFiles gives null when the folder is missing or cannot be read.
		for (int i=0; files != null && i<files.length; i++) {
			File file = files[i];
			if (isDocumentFile(file))
				file.delete();
		}

		DatabaseService db = DatabaseService.shared();
		db.deleteConferences();
		db.deleteDocuments();
	}

	/**
	 * Case-sensitive: "A.PDF" is not matched.
	 */
	private boolean isDocumentFile(File file) {
		String name = file.getName();
		return (name.endsWith(".txt") || name.endsWith(".pdf"));
	}


	/**
	 * The prefix separates download failures from other errors in analytics.
	 */
	private void trackError(Exception ex) {
		String message = "Download Error - " + ex.getMessage();
		AnalyticsService.shared().trackError(message);
	}



}

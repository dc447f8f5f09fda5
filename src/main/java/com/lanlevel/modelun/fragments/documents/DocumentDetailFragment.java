/*
 * Displays one downloaded document, which onCreate looks up by the guid argument. The file is read
 * from a "documents" folder on external storage and is named by the document's desc field. PDF
 * files go to a swipeable PDFView and all other types go to a WebView, with each loader hiding the
 * other view.
 */
package com.lanlevel.modelun.fragments.documents;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseFragment;
import com.lanlevel.modelun.models.Document;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

public class DocumentDetailFragment extends BaseFragment {

    public static final String ARG_GUID = "guid";

    private PDFView mPdfView;
    private WebView mWebView;

    private Document mData;

    @Override public String getTitle() { return mData.name; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int guid = getArguments().getInt(ARG_GUID);

        DatabaseService dbService = DatabaseService.shared();
        mData = dbService.viewDocument(guid);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_document_detail, container, false);

        // If no document exists for the guid, both views are left as inflated and only the title
        // is set.
        if (mData != null) {
            mWebView = root.findViewById(R.id.document_web_view);
            mPdfView = root.findViewById(R.id.document_pdf_view);

            String path = documentFileUrl();

            if (isPdfDocument()) {
                loadPdfView(path);
            } else {
                loadWebView(path);
            }
        }

        setTitle();

        return root;
    }

    /**
     * Compared in upper case, so "pdf", "Pdf" and "PDF" all count as PDF.
     */
    private boolean isPdfDocument() { return mData.fileExtension().toUpperCase().equals("PDF"); }

    private void loadWebView(String path) {
        mPdfView.setVisibility(View.GONE);

        // File access lets the WebView open the local file URL, while universal access from file
        // URLs stays off.
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.loadUrl("file:///" + path);
    }

    private void loadPdfView(String path) {
        mWebView.setVisibility(View.GONE);

        File file = new File(path);

        // Pages scroll horizontally and snap one at a time; load errors are not shown to the user
        // but are reported to analytics with the error message.
        mPdfView.fromFile(file)
                .swipeHorizontal(true)
                .pageSnap(true)
                .autoSpacing(true)
                .pageFling(true)
                .onError(new OnErrorListener() {
                    @Override public void onError(Throwable error) {
                        AnalyticsService.shared().trackError("PDF Error - " + error.getMessage());
                    }
                }).load();
    }

    private String documentFileUrl() {
        // For example, a desc of "report.pdf" yields the external storage root followed by
        // /documents/report.pdf.
        String baseDir = Environment.getExternalStorageDirectory() + "/documents/";
        return baseDir + mData.desc;
    }

}

/*
 * Dialog that shows one image from the app's assets in a zoomable WebView. The image's relative
 * path comes from the ARG_IMG argument and is wrapped in a bare img tag whose source resolves
 * against IMG_PATH. The toolbar's navigation button uses the listener inherited from BaseDialog.
 */
package com.lanlevel.modelun.fragments.library;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseDialog;

public class LibraryImageFragment extends BaseDialog
{
    public static final String ARG_IMG = "img";
    /**
     * Base URL for the generated page, so an argument such as RegionalMaps/x.png loads that file
     * from the documents folder in the assets.
     */
    public static final String IMG_PATH = "file:///android_asset/documents/";
    public String image;

    private WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_image, container, false);

        Bundle args = getArguments();
        image = args.getString(ARG_IMG);

        mWebView = view.findViewById(R.id.web_view);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Overview mode with a wide viewport starts the page zoomed out to fit the screen width,
        // and pinch or the built-in controls then zoom in.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);

        String content = "<img src='" + image + "'>";
        mWebView.loadDataWithBaseURL(IMG_PATH, content, "text/html", "utf-8", null);

        Toolbar toolbar = view.findViewById(R.id.dialog_toolbar);
        toolbar.setNavigationOnClickListener(mNavigationOnClickListener);

        return view;
    }
}

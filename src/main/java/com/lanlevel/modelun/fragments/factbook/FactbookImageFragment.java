/*
 * A dialog that shows one bundled factbook image in a zoomable WebView, using a relative path such
 * as "Maps/abc.png" read from ARG_IMG.
 */
package com.lanlevel.modelun.fragments.factbook;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseDialog;

public class FactbookImageFragment extends BaseDialog {

  public final static String ARG_IMG = "img";
  /**
   * Base URL for loadDataWithBaseURL, so the relative src in the generated img tag resolves to the
   * app's assets under factbook/.
   */
  public final static String IMG_PATH = "file:///android_asset/factbook/";

  public String image;
  private WebView mWebView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.dialog_image, container, false);
    // getArguments must be non-null; a missing ARG_IMG gives null, which becomes the text "null"
    // in the src.
    image = getArguments().getString(ARG_IMG);

    mWebView = view.findViewById(R.id.web_view);
    WebSettings webSettings = mWebView.getSettings();
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    String summary = "<img src='" + image + "'>";

    mWebView.loadDataWithBaseURL(IMG_PATH, summary, "text/html", "utf-8", null);

    Toolbar toolbar = view.findViewById(R.id.dialog_toolbar);
    toolbar.setNavigationOnClickListener(mNavigationOnClickListener);

    return view;
  }

}

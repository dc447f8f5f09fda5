/*
 * Shows one library text as HTML in a WebView. onCreate reads the text id from the arguments and
 * loads that Text from DatabaseService. onCreateView renders the Text's content, and getTitle
 * returns its title, so the arguments must be set before the fragment is created.
 */
package com.lanlevel.modelun.fragments.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseFragment;
import com.lanlevel.modelun.models.Text;
import com.lanlevel.modelun.services.AnalyticsService;
import com.lanlevel.modelun.services.DatabaseService;

public class LibraryDetailFragment extends BaseFragment
{
    public static final String ARG_GUID = "guid";

    /**
     * Text loaded once in onCreate; it is null when the database returns nothing for the id.
     */
    private Text mData;
    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Bundle.getInt gives 0 when the key is absent.
        int guid = args.getInt(ARG_GUID);

        mData = DatabaseService.shared().viewText(guid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_library_detail, container, false);

        // Without data the layout is still returned, with the WebView left blank.
        if(mData != null)
        {
            mWebView = view.findViewById(R.id.document_web_view);
            // The null base URL gives relative references in the HTML no location to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, mData.content, "text/html", "UTF-8", null);
        }

        setTitle();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        AnalyticsService.shared().trackScreenView("LibraryDocument");
    }

    @Override
    public String getTitle()
    {
        return mData.title;
    }
}

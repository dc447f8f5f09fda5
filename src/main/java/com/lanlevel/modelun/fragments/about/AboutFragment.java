/*
 * Dialog screen that shows the app's about text, credits, attributions and contact notice in a
 * WebView, with buttons for the privacy policy and a support email. onCreateView builds one HTML
 * page from fixed fragments, inserts the installed version name, and loads the page with the asset
 * brand folder as its base so image tags resolve locally. The privacy button opens the policy URL
 * in a browser. The contact button builds a mailto intent with the version in the body and falls
 * back to a toast when no mail app can take it. The screen view and each action are reported to
 * analytics.
 */
package com.lanlevel.modelun.fragments.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.BaseDialog;
import com.lanlevel.modelun.services.AnalyticsService;

public class AboutFragment extends BaseDialog {

    private WebView mWebView;
    private final static String MAIL_SUBJECT = "Model UN Support";
    private final static String CONTACT_EMAIL = "support@app.example";
    private final static String PRIVACY_POLICY_URL = "http://app.example/privacy";
    /**
     * Base URL for the WebView; the relative img src values in the HTML below resolve against this
     * asset folder.
     */
    private static final String IMG_PATH = "file:///android_asset/brand/";
    /**
     * Prepended to the page, with bottom padding that leaves space below the last line of text.
     */
    private final static String CSS_STYLES =
            "<style type='text/css'>" +
                    "body{HelveticaNeue, Arial, Helvetica; font-size:17; padding: 20px 0 110px 0; } " +
                    "img { max-width: 95%; margin-bottom: 20px; }" +
                    "</style>";
    /**
     * Header block; onCreateView replaces the %@ token with the version name.
     */
    private final static String ABOUT_THE_APP_HTML =
            "<center>" +
                    "<p><strong><big>Model UN for Android</big></strong><br>app.example</p>" +
                    "<h4>A Universal App Developed by</h4>" +
                    "<p><img src='LanlevelLogo.png'><br>www.developer.example</p>" +
                    "<p><strong>Version %@</strong><br><em>'for Kofi'</em></p>" +
                    "<p><strong>Beta Testers / Special Thanks</strong><br>Jane Doe<br>John Roe<br>Mary Major<br>Richard Miles<br>Anna Smithson<br>Peter Parkson<br>Laura Lane<br>Tom Taylor<br>Nina North<br>Oscar Otto<br>Paula Penn<br>NCCA / NMUN<br>MUNISS</p>" +
                    "<p><strong>App Icon by</strong><br>Sam Designer<br>www.icondesigner.example/";
    /**
     * Attribution credits for bundled content and icons; closes the center block opened in the
     * header.
     */
    private final static String ATTRIBUTIONS_HTML =
            "<p><strong>United Nations Rules of Procedure</strong><br/>by National Model United Nations<br>© 2015 National Collegiate Conference Association.<br>Licensed and redistributed by permission of the Author.</p>" +
                    "<p><strong>United Nations Charter</strong><br/>by 61st plenary meeting of the General Assembly, <br>© 1989 United Nations. <br>Reproduced with the permission of the United Nations.</p>" +
                    "<p><strong>Declaration of Human Rights</strong><br/>by 61st plenary meeting of the General Assembly, <br>© 1989 United Nations. <br>Reproduced with the permission of the United Nations.</p>" +
                    "<p><strong>International Covenant on Economic, Social, and Cultural Rights</strong><br/>by 61st plenary meeting of the General Assembly, <br>© 1989 United Nations. <br>Reproduced with the permission of the United Nations.</p>" +
                    "<p><strong>International Covenant on Civil and Political Rights</strong><br/>by 61st plenary meeting of the General Assembly, <br>© 1989 United Nations. <br>Reproduced with the permission of the United Nations.</p>" +
                    "<p><strong>World Map </strong><br/>based on UN World Map 4170, (Rev. 15.1) July 2018<br>United Nations Geospatial Information Section (formerly Cartographic Section), <br>Department of Field Support, New York, NY <br>© 2018 United Nations<br>Reproduced under guidance and permission.</p>" +
                    "<p><strong>United Nations Systems Chart</strong><br/>by DPI/2470 rev.5—17-00023—March 2017<br>© 2017 United Nations.<br>Reproduced with the permission of the United Nations</p>" +
                    "<p><strong> Fact Book content</strong><br/>by The World Factbook 2016-17<br>Washington, DC: Central Intelligence Agency, 2016<br><em>The CIA does not approve or endorse this app.</em></p>" +
                    "<p><strong>Convention on the Rights of the Child</strong><br/>by 61st plenary meeting of the General Assembly, <br>© 1989 United Nations. <br>Reproduced with the permission of the United Nations.</p>" +
                    "<p><strong>Vienna Convention on the Law of Treaties</strong><br/>by Parties to the Convention,<br>Office of Legal Affairs,<br>© 1969 United Nations<br>Reproduced with the permission of the United Nations.</p>" +
                    "<p><strong>Geneva Conventions and Additional Protocols</strong><br/>by Parties to the Convention.<br>Reproduced as factual data within the public domain.</p>" +
                    "<p><strong>NATO Member List</strong><br/>sourced from<br>North Atlantic Treaty Organization, 2018.<br>Reproduced under guidelines.</p>" +
                    "<p><strong>Various Alliance Content</strong><br/>sourced from their respective official outlets<br>Reproduced as factual data within the public domain</p>" +
                    "<p><strong>UN News </strong><br/>sourced from<br>United Nations News Centre,<br>© United Nations<br>Published with the permission of the United Nations</p>" +
                    "<p><strong>Iconography</strong><br>" +
                    "<p>'Non Government Organization headquarters with flag'<br/>created by the<br>United Nations Office for the Coordination of Humanitarian Affairs<br>In the Public Domain</p>" +
                    "<p>'Living room books group'<br>'Earth globe with continents maps'<br>designed by Freepik from Flaticon<br>licensed under Creative Commons BY 3.0.<br>" +
                    "<p>'Team'<br>'Listen'<br>designed by Eucalyp from Flaticon<br>licensed under Creative Commons BY 3.0.</p>" +
                    "<p>'Link'<br>designed by Chanut from Flaticon<br>licensed under Creative Commons BY 3.0.</p>" +
                    "<p>'Closed Envelope Circle'<br>designed by Zurb from Flaticon<br>licensed under Creative Commons BY 3.0.</p>" +
                    "<p>Apple and the Apple logo are trademarks of Apple Inc., registered in the U.S. and other countries. App Store is a service mark of Apple Inc., registered in the U.S. and other countries.</p>" +
                    "<p>IOS is a trademark or registered trademark of Cisco in the U.S. and other countries and is used under license.</p>" +
                    "<p>Android™ is a trademark of Google Inc.</p>" +
                    "</center>";
    /**
     * Disclaimer and publisher footer, appended last.
     */
    private final static String CONTACT_HTML =
            "<p><em>This app and its contents are provided 'as-is' with no expressed or implied warranties.  The developers of this app make no warranties to the authenticity or accuracy of any content within this app.</em></p>" +
                    "<p>Model UN for Android<br>© Sample Studio Incorporated<br>100 Example Street<br>Suite 100<br>Springfield, Examplestate 00000<br>USA</p>" +
                    "<p><img src='MAMSLogo.png'></p>";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_about, container, false);
        mWebView = view.findViewById(R.id.web_view);

        // String.replace substitutes every %@ with the version name, or with "N/A" when the lookup
        // fails.
        String about = ABOUT_THE_APP_HTML.replace("%@", appVersion());
        // Styles come first, then the header, attributions and footer, joined into one page.
        String html = CSS_STYLES + about + ATTRIBUTIONS_HTML + CONTACT_HTML;
        // Loading with a base URL, not plain data, lets the relative image paths reach the bundled
        // assets.
        mWebView.loadDataWithBaseURL(IMG_PATH, html, "text/html", "utf-8", null);

        ((Toolbar) view.findViewById(R.id.dialog_toolbar)).setNavigationOnClickListener(mNavigationOnClickListener);
        view.findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBrowser();
            }
        });
        view.findViewById(R.id.contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startEmail();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the dialog resumes, not only when it is created.
        AnalyticsService.shared().trackScreenView("About");
    }

    private void startEmail() {
        // The open event is logged before the intent is resolved, so it counts attempts; "Sent" is
        // logged only after startActivity returns without error.
        AnalyticsService.shared().trackEvent("Open", "About", "MailForm");
        // The body is a separator and a version line written as HTML, converted to styled text for
        // EXTRA_TEXT.
        String html = "<br><br><hr /><br><br>Sent via Model UN app for Android, Version " + appVersion();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, CONTACT_EMAIL);
        intent.setData(Uri.parse("mailto:" + CONTACT_EMAIL)); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, MAIL_SUBJECT);
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html));

        // resolveActivity returns null when no installed app can handle the mailto intent, so the
        // toast is shown instead of a launch.
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            showCannotSendEmail();
        } else {
            try {
                startActivity(intent);
                AnalyticsService.shared().trackEvent("Sent", "About", "MailForm");
            } catch (ActivityNotFoundException ex) {
                AnalyticsService.shared().trackError("Send Email Failed");
                showCannotSendEmail();
            }
        }
    }

    /**
     * Short toast that still gives the support address so the user can write by other means.
     */
    private void showCannotSendEmail() {
        Toast.makeText(getActivity(), "Email is not configured on this device. " +
                "You can reach us at " + CONTACT_EMAIL, Toast.LENGTH_SHORT).show();
    }

    private void startBrowser() {
        AnalyticsService.shared().trackEvent("View", "About", "PrivacyPolicy");
        // Opens the policy page in whichever app handles the URL, after the view is logged.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
    }

    /**
     * Reads the versionName of this app's own package. NameNotFoundException is caught and "N/A"
     * is returned, which then appears in both the about header and the email body.
     */
    private String appVersion() {
        try {
            String packageName = getActivity().getPackageName();
            return getActivity().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "N/A";
        }
    }

}

/*
 * Clicks each SettingActivity button and checks the intent Robolectric records, then builds the
 * target screen from that same intent: a text share chooser, a contact page whose back button
 * finishes it, and a page whose WebView loads a URL from resources. The second test drives
 * WebViewActivity: it loads its "url" extra, its back button steps through WebView history instead
 * of finishing, its client reloads a repeated link itself, and close finishes it.
 */
package com.zt.garbage.cleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zt.garbage.cleanmaster.fragmnets.SettingActivity;
import com.zt.garbage.cleanmaster.fragmnets.second.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** Settings and web pages. Pages are local addresses; the WebView fetches nothing here. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebTest {

    @Test
    public void settingsButtonsOpenTheirPages() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // The share button must start a chooser whose wrapped intent is text/plain and carries the
        // download-page text followed by the package name.
        activity.findViewById(R.id.shearapp).performClick();
        // getNextStartedActivity takes the oldest recorded start, so each click's intent is read
        // before the next click.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("应用下载地址: https://app.mi.com/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.lxwom).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        // Built from the recorded intent, so the page sees whatever extras the settings screen put
        // in it.
        ContactUsActivity contactPage = Robolectric.buildActivity(ContactUsActivity.class, contact).setup().get();
        contactPage.findViewById(R.id.contact_back).performClick();
        assertTrue(contactPage.isFinishing());

        activity.findViewById(R.id.spyles).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaiduVideoMsg.class.getName(), video.getComponent().getClassName());
        BaiduVideoMsg page = Robolectric.buildActivity(BaiduVideoMsg.class, video).setup().get();
        WebView web = page.findViewById(R.id.msgwebview);
        // The shadow WebView records loadUrl without fetching anything, so only the requested URL
        // is compared.
        assertEquals(page.getString(R.string.baidu_video_url), shadowOf(web).getLastLoadedUrl());

        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewLoadsUrlAndBackStepsThroughHistory() {
        Intent intent = new Intent().putExtra("url", "http://localhost/page1.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("http://localhost/page1.html", shadowOf(web).getLastLoadedUrl());

        // Two history entries make going back possible, so the back button must call goBack once
        // and leave the activity open.
        shadowOf(web).pushEntryToHistory("http://localhost/page1.html");
        shadowOf(web).pushEntryToHistory("http://localhost/page2.html");
        activity.findViewById(R.id.back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // a link back to the page that last started loading is loaded once, by the client itself
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(web, "http://localhost/page2.html", null);
        // WebResourceRequest is an interface; this proxy answers getUrl with page2 and null for
        // every other method.
        WebResourceRequest again = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("http://localhost/page2.html") : null);
        // Returning true means the WebView does not load the link again; the last loaded URL shows
        // the client's own load.
        assertTrue(client.shouldOverrideUrlLoading(web, again));
        assertEquals("http://localhost/page2.html", shadowOf(web).getLastLoadedUrl());

        // Close finishes the activity even though history still allows going back.
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}

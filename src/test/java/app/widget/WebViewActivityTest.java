package app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowJsResult;

import app.analytics.params.keys.StringDecoder;
import app.res2.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsThePageItIsGivenWithJavaScriptOn() {
        String page = "http://127.0.0.1:18080/privacy.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(StringDecoder.decode(""), page);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(ResourceIds.webViewId);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());

        // a prompt from the page's script is answered, so the script goes on
        JsPromptResult result = ShadowJsPromptResult.newInstance();
        shadowOf(web).getWebChromeClient().onJsPrompt(web, page, "Name?", "", result);
        assertEquals(true, ((ShadowJsResult) Shadow.extract(result)).wasCancelled());
    }
}

package app.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.core.AccountManager2;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.net.NetException;
import org.robolectric.RobolectricTestRunner;

/**
 * The response parsers of the request task: a result code of 0 (or none) is success, any other code goes to the
 * account module's error handler and comes back as a NetException, a body that is no JSON is -4115. (The field
 * names are hidden strings, so the server's code and message both sit under the empty key here.)
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearHandler() {
        AccountManager2.setErrorHandler(null);
    }

    private static int codeOf(StringResponseParser parser, String raw) {
        try {
            parser.parse(false, raw);
        } catch (NetException e) {
            return e.getErrorCode();
        }
        fail("no NetException for " + raw);
        return 0;
    }

    @Test
    public void successCodesGiveTheResultAndOthersReachTheErrorHandler() throws Exception {
        List<String> told = new ArrayList<>();
        AccountManager2.setErrorHandler((ctx, code, message) -> told.add(code + ":" + message));

        JsonResponseParser<JSONObject> json = new JsonResponseParser<JSONObject>(context) {
            @Override
            public JSONObject convert(String raw) {
                return this.json;
            }
        };
        assertEquals(0, json.parse(false, "{\"\":0}").getInt(""));
        assertEquals(1, json.parse(false, "{\"a\":1}").getInt("a"));
        assertEquals(-4112, json.code);

        StringResponseParser plain = new StringResponseParser(context);
        assertEquals("", plain.parse(false, "{\"x\":1}"));
        assertEquals(401, codeOf(plain, "{\"\":401}"));
        assertEquals(List.of("401:401"), told);
    }

    @Test
    public void emptyOrBrokenBodiesAreMinus4115WithoutTellingTheHandler() {
        List<String> told = new ArrayList<>();
        AccountManager2.setErrorHandler((ctx, code, message) -> told.add(code + ":" + message));
        StringResponseParser plain = new StringResponseParser(context);
        assertEquals(-4115, codeOf(plain, ""));
        assertEquals(-4115, codeOf(plain, null));
        assertEquals(-4115, codeOf(plain, "<html>"));
        assertEquals(0, told.size());
    }
}

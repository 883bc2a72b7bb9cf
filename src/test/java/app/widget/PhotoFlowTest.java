package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultType;
import com.weldeza.stepcount.home.data.AiResult;
import com.weldeza.stepcount.home.data.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.photo.server.PhotoServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.camera.result.config.CameraConfigFactory;
import app.camera.result.config.ImageCache;
import app.db.entity.AccountRecord;
import core.base.ui.main.account.AccountManager;
import app.home.adapter.CommonResultAdapter;
import app.network.upload.AppResourceIds;

/** The photo flow: camera, crop, recognition list, counting, text copy, against the loopback stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {
    private PhotoServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new PhotoServer();
        System.setProperty("app.host", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("app.host");
        server.close();
        ImageCache.put(null);
        ImageCache.recycle(null);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** White photo with dark discs at the given centres (radius 14). */
    private static Bitmap discs(int... centres) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int i = 0; i < centres.length; i += 2) canvas.drawCircle(centres[i], centres[i + 1], 14, paint);
        return bitmap;
    }

    private Intent resultIntent(Class<?> activity, ResultType type) {
        return new Intent(context, activity).putExtra("", CameraConfigFactory.create(type));
    }

    @Test
    public void albumPhotoGoesToCropWhichStartsTheTypesResultWithTheCroppedImage() throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            discs(100, 100).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraActivity.launch(context, CameraConfigFactory.create(ResultType.TYPE_COMMON), "home");
        Intent launched = shadowOf((android.app.Application) context).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, launched).setup().get();
        camera.findViewById(app.R.id.camera_album).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        ImageCropActivity cropActivity = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropActivity.findViewById(AppResourceIds.confirmButton).performClick();

        Intent result = shadowOf(cropActivity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ResultType.TYPE_COMMON, ((CameraConfig) result.getSerializableExtra("")).getResultPage().getType());
        assertEquals(160, ImageCache.getBitmap().getWidth()); // the crop frame, 10% inside each edge
    }

    @Test
    public void recognitionListIsSortedBestFirstWithTheServersScores() throws Exception {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 60, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 60, 100, 90, paint);
        ImageCache.put(photo);

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                resultIntent(ResultActivity.class, ResultType.TYPE_COMMON)).setup().get();
        CommonResultAdapter adapter = activity.getAdapter();
        await(() -> adapter.getData().size() > 0);

        assertEquals(Arrays.asList("red object", "blue object", "white object"),
                Arrays.asList(adapter.getData().get(0).getKeyword(), adapter.getData().get(1).getKeyword(),
                        adapter.getData().get(2).getKeyword()));
        assertEquals(0.6f, adapter.getData().get(0).getScore(), 0.02f);
        RecyclerView list = activity.findViewById(AppResourceIds.resultList);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals("60%", ((TextView) list.getChildAt(0).findViewById(AppResourceIds.scoreId)).getText().toString());

        // in wine mode the rows show the name alone, without score or icon
        CommonResultAdapter wine = new CommonResultAdapter(true);
        wine.setList(adapter.getData());
        list.setAdapter(wine);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(AppResourceIds.iconId).getVisibility());
    }

    /** Counting runs for a signed-in user only. */
    void signIn() {
        AccountRecord record = new AccountRecord();
        record.userId = "user";
        record.token = "token";
        AccountManager.save(context, record);
    }

    @Test
    public void countingMarksEachObjectAndShowsTheCount() throws Exception {
        signIn();
        ImageCache.put(discs(50, 50, 150, 60, 100, 150));
        ResultPreviewActivity activity = Robolectric.buildActivity(ResultPreviewActivity.class,
                resultIntent(ResultPreviewActivity.class, ResultType.TYPE_GANGGUAN)).setup().get();
        await(() -> activity.cachedBitmap != null);

        TextView count = activity.findViewById(AppResourceIds.resultView);
        assertEquals("\u51713\u4e2a", count.getText().toString());
        Bitmap marked = activity.cachedBitmap;
        int green = 0;
        for (int y = 0; y < marked.getHeight(); y++)
            for (int x = 0; x < marked.getWidth(); x++) {
                int c = marked.getPixel(x, y);
                if (Color.green(c) > Color.red(c) + 20) green++;
            }
        assertTrue("marks drawn over the objects", green > 300);
    }

    @Test
    public void marksAreNumberedFromTheTop() {
        ResultPreviewActivity activity = Robolectric.buildActivity(ResultPreviewActivity.class).get();
        ArrayList<AiResult> list = new ArrayList<>(Arrays.asList(new AiResult(new RectF(0, 100, 20, 120)),
                new AiResult(new RectF(50, 10, 70, 30)), new AiResult(new RectF(10, 50, 30, 70))));
        activity.drawMarkers(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), list, "#FF00FF00", 0);
        assertEquals(Arrays.asList(10f, 50f, 100f),
                Arrays.asList(list.get(0).getRect().top, list.get(1).getRect().top, list.get(2).getRect().top));
    }

    @Test
    public void countingReloadsAtMostThreeTimesAfterAServerError() throws Exception {
        signIn();
        server.failNext(10);
        ImageCache.put(discs(100, 100));
        ResultPreviewActivity activity = Robolectric.buildActivity(ResultPreviewActivity.class,
                resultIntent(ResultPreviewActivity.class, ResultType.TYPE_GANGGUAN)).setup().get();
        await(() -> server.requests() == 1 && ShadowToast.getLatestToast() != null);
        for (int i = 2; i <= 4; i++) {
            ShadowToast.reset();
            activity.findViewById(AppResourceIds.actionButton).performClick();
            final int expected = i;
            await(() -> server.requests() == expected && ShadowToast.getLatestToast() != null);
            assertEquals(i, server.requests());
        }
        activity.findViewById(AppResourceIds.actionButton).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no fourth reload", 4, server.requests());
        assertEquals("nZrE1v2ep5fE3faWmonO1s6Pqp3b09mHk7jg1u6Lpbry3e2mnZrX", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recognisedTextIsShownAndCopied() throws Exception {
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ImageCache.put(photo);
        WordResultActivity activity = Robolectric.buildActivity(WordResultActivity.class,
                resultIntent(WordResultActivity.class, ResultType.TYPE_WORD_COMMON)).setup().get();
        TextView words = activity.findViewById(app.R.id.word_text);
        await(() -> words.getText().length() > 0);
        assertEquals("green 100%", words.getText().toString());

        activity.findViewById(AppResourceIds.copyButton).performClick();
        Intent copy = shadowOf(activity).getNextStartedActivity();
        CopyTextActivity copyActivity = Robolectric.buildActivity(CopyTextActivity.class, copy).setup().get();
        copyActivity.findViewById(AppResourceIds.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("green 100%", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void answersOfEachShapeAreParsed() {
        assertEquals("a\nb", new WordResultActivity().textOf("{\"words_result\":[{\"words\":\"a\"},{\"words\":\"b\"}]}"));
        assertEquals(null, new WordResultActivity().textOf("{\"words_result\":[]}"));
        assertEquals("tower", new SignResultActivity().textOf("{\"result\":{\"landmark\":\"tower\"}}"));
        assertEquals(null, new SignResultActivity().textOf("{\"log_id\":1}"));
    }
}

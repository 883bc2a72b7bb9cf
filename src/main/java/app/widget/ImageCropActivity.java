/*
 * Runs a crop screen: onCreate initialises the Tiny compressor, may show a one-time Lottie hint,
 * wires cancel, rotate and confirm buttons, fills a type popup, then calls readIntentExtras, which
 * loads the image URI into the CropImageView and logs an event. The shared cameraConfig field is
 * first set from the intent and is then replaced by each popup choice. On confirm the cropped
 * bitmap is compressed asynchronously, stored in ImageCache, and the result activity named by
 * cameraConfig is started before this screen finishes.
 */
package app.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;
import com.zxy.tiny.Tiny;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.events.Logger;
import app.camera.result.config.CameraConfigFactory;
import app.camera.result.config.ImageCache;
import app.camera.result.config.ResultActivityProvider;
import app.camera.result.config.ResultTitles;
import app.ads.di.ServiceRegistry;
import app.ui.SecureActivity;
import app.network.upload.AppResourceIds;
import app.network.upload.LayoutRes2;
import app.ui.dialog.SharedPrefs;
import app.ui.popup.ListPopup;
import app.main.ui.module.widget.main.ui.AccountManager2;
import app.analytics.params.keys.StringDecoder;


/**
 * 图片裁剪界面
 */
public final class ImageCropActivity extends SecureActivity {
    public static final Companion Companion = new Companion();
    public static final String KEY_IMAGE_URI = StringDecoder.decode("");
    /**
     * Fetched from ServiceRegistry when the activity is constructed; only used to supply the
     * common result page for popup types built by hand.
     */
    public final ResultActivityProvider resultProvider = ServiceRegistry.INSTANCE.get(ResultActivityProvider.class);

    /**
     * Holds the latest rotated copy; each rotate tap chains on it, while confirm crops from the
     * CropImageView's own image instead.
     */
    public Bitmap rotatedBitmap;
    /**
     * Set by readIntentExtras, replaced on each popup pick, and read by the confirm handler to
     * choose the activity to launch; null means confirm stores the bitmap but opens nothing.
     */
    public CameraConfig cameraConfig;
    public Bitmap originalBitmap;
    public Uri imageUri;
    /**
     * Starting at -1 makes the first tap pass isDoubleClick, because any real current time minus
     * -1 exceeds 1000 ms.
     */
    public long lastClickTime = -1;

    public String extraText;

    /**
     * The view cache must exist before onCreate, because findCachedView reads it during setup.
     */
    public ImageCropActivity() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.LAYOUT_ID);
        // Tiny must be initialised with the application before the confirm handler calls compress.
        Tiny.getInstance().init(getApplication());
        // The hint and its group are set up only when the stored preference equals the marker
        // value; otherwise the block is skipped completely.
        if (SharedPrefs.get(this, StringDecoder.decode(""), StringDecoder.decode("")).toString().equals(StringDecoder.decode(""))) {
            LottieAnimationView lottieView = findViewById(AppResourceIds.lottieView);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setImageAssetsFolder(StringDecoder.decode(""));
            // The hint's asset name is a hidden string (blank here): a hint that can't load hides instead of failing
            lottieView.setFailureListener(e -> lottieView.setVisibility(View.GONE));
            lottieView.setAnimation(StringDecoder.decode(""));
            lottieView.loop(true);
            lottieView.playAnimation();
            ((Group) findCachedView(AppResourceIds.hintGroup)).setOnClickListener(v -> {
                lottieView.setVisibility(View.GONE);
                ((Group) findCachedView(AppResourceIds.hintGroup)).setVisibility(View.GONE);
            });

            // Writes a value under the preference key tested above once the hint has been set up.
            SharedPrefs.put(this, StringDecoder.decode(""), StringDecoder.decode(""));
        }
        ((TextView) findViewById(AppResourceIds.cancelButton)).setOnClickListener(v -> finish());
        ((TextView) findViewById(AppResourceIds.rotateButton)).setOnClickListener(v -> {
            // The first tap rotates originalBitmap and later taps rotate the previous result; if
            // neither bitmap exists the field stays null, yet the view still turns 90 degrees.
            if (rotatedBitmap != null) {
                rotatedBitmap = rotatedBitmap != null ? AccountManager2.rotateBitmap(rotatedBitmap, 6) : null;
            } else {
                rotatedBitmap = originalBitmap != null ? AccountManager2.rotateBitmap(originalBitmap, 6) : null;
            }

            ((CropImageView) findCachedView(AppResourceIds.cropView)).rotateImage(90);
        });

        ((TextView) findViewById(AppResourceIds.confirmButton)).setOnClickListener(v -> {
            // Taps within a second of the last one are ignored, so a double tap cannot start two
            // compressions and two result activities.
            if (isDoubleClick()) return;
            // Nothing happens when the crop view returns no bitmap, for example before the async
            // load has finished.
            final Bitmap bitmap = ((CropImageView) findCachedView(AppResourceIds.cropView)).getCroppedImage();
            if (bitmap != null) {
                Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                Tiny.getInstance().source(bitmap).asBitmap()
                        .withOptions(options)
                        .compress((isSuccess, compressedBitmap, t) -> {
                            // The bitmap goes to ImageCache, not into the intent, and this runs
                            // before the config check, so it is stored even when no activity is
                            // launched.
                            ImageCache.Companion.put(compressedBitmap);
                            // Any Throwable thrown while building or starting the intent is
                            // printed, and the screen stays open.
                            try {
                                if (cameraConfig != null && cameraConfig.getResultPage().getResultAct() != null) {
                                    Intent intent = new Intent(this, cameraConfig.getResultPage().getResultAct());
                                    // Both keys are the same blanked hidden string: the config goes last so that it is the one kept.
                                    intent.putExtra(StringDecoder.decode(""), extraText);
                                    intent.putExtra(StringDecoder.decode(""), cameraConfig);
                                    // The OK result is set before finish so that the caller of
                                    // this screen receives RESULT_OK.
                                    setResult(Activity.RESULT_OK);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        });
            }
        });
        ((TextView) findViewById(AppResourceIds.titleText)).setText(SharedPrefs.get(this, StringDecoder.decode(""), "").toString());
        // The popup's list depends on a stored preference: six entries, five entries, or a single
        // empty entry with the type selector hidden.
        ListPopup listPopup = new ListPopup(this);

        String[] content = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };

        String[] extraContent = new String[]{
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        String[] emptyContent = new String[]{
                ""
        };
        // 查询
        String jie = SharedPrefs.get(this, StringDecoder.decode(""), StringDecoder.decode("")).toString();
        // A stored value equal to the first marker selects the six-item list; a value unequal to
        // the second marker hides the type layout and uses the one empty item; otherwise the
        // five-item default stays.
        if (jie.equals(StringDecoder.decode(""))) {
            content = extraContent;
        } else if (!jie.equals(StringDecoder.decode(""))) {
            ((LinearLayout) findCachedView(AppResourceIds.typeLayout)).setVisibility(View.GONE);
            content = emptyContent;
        }
        listPopup.addItems(content);
        // The lambda needs an effectively final copy, since content may be reassigned above.
        String[] finalContent = content;
        // The clicked position indexes the same array the popup was filled from; the label becomes
        // the title and is matched against known labels in order. The first match wins, and a
        // label that matches none leaves cameraConfig unchanged.
        listPopup.setOnItemClickListener((parent, view, position, id) -> {
            ((TextView) findViewById(AppResourceIds.titleText)).setText(finalContent[position]);
            if (finalContent[position].equals(StringDecoder.decode(""))) {
                // The first five types take their config from the factory and set the type on its
                // result page, skipping that step when either is null.
                CameraConfig config = CameraConfigFactory.Companion.create(ResultType.TYPE_GANGGUAN);
                cameraConfig = config;
                if (config != null && config.getResultPage() != null) {
                    config.getResultPage().setType(ResultType.TYPE_GANGGUAN);
                }
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfig config = CameraConfigFactory.Companion.create(ResultType.TYEP_GANGJIN);
                cameraConfig = config;
                if (config != null && config.getResultPage() != null) {
                    config.getResultPage().setType(ResultType.TYEP_GANGJIN);
                }
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfig config = CameraConfigFactory.Companion.create(ResultType.TYEP_FANGMU);
                cameraConfig = config;
                if (config != null && config.getResultPage() != null) {
                    config.getResultPage().setType(ResultType.TYEP_FANGMU);
                }
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfig config = CameraConfigFactory.Companion.create(ResultType.TYEP_YUANMU);
                cameraConfig = config;
                if (config != null && config.getResultPage() != null) {
                    config.getResultPage().setType(ResultType.TYEP_YUANMU);
                }
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfig config = CameraConfigFactory.Companion.create(ResultType.TYEP_YAOWAN_KELI);
                cameraConfig = config;
                if (config != null && config.getResultPage() != null) {
                    config.getResultPage().setType(ResultType.TYEP_YAOWAN_KELI);
                }
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_MULTIPLE_BODY);
                // The remaining types build their own CameraConfig with flag false, pointing the
                // result page at resultProvider's common page.
                cameraConfig = new CameraConfig(StringDecoder.decode(""), false, new ResultPage(resultProvider.getCommonPage(), StringDecoder.decode(""), ResultType.TYPE_MULTIPLE_BODY));
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_CAR);
                cameraConfig = new CameraConfig(StringDecoder.decode(""), false, new ResultPage(resultProvider.getCommonPage(), StringDecoder.decode(""), ResultType.TYPE_CAR));
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_VEGETABLES);
                cameraConfig = new CameraConfig(StringDecoder.decode(""), false, new ResultPage(resultProvider.getCommonPage(), StringDecoder.decode(""), ResultType.TYPE_VEGETABLES));
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_ANIMAL);
                cameraConfig = new CameraConfig(StringDecoder.decode(""), false, new ResultPage(resultProvider.getCommonPage(), StringDecoder.decode(""), ResultType.TYPE_ANIMAL));
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_RED_WINE);
                cameraConfig = new CameraConfig(StringDecoder.decode(""), false, new ResultPage(resultProvider.getCommonPage(), StringDecoder.decode(""), ResultType.TYPE_RED_WINE));
            } else if (finalContent[position].equals(StringDecoder.decode(""))) {
                CameraConfigFactory.Companion.create(ResultType.TYPE_LOGO);
                cameraConfig = new CameraConfig(StringDecoder.decode(""), false, new ResultPage(resultProvider.getCommonPage(), StringDecoder.decode(""), ResultType.TYPE_LOGO));
            }
            // The popup closes after every pick, matched or not.
            listPopup.dismiss();
        });

        ((LinearLayout) findViewById(AppResourceIds.typeLayout)).setOnClickListener(v -> listPopup.show(v));


        // This runs last, after all views and listeners exist, so the intent's config holds until
        // the user picks a type.
        readIntentExtras();
    }

    /**
     * Treats a call as a double click when it comes within 1000 ms of the previous call, and
     * records every call. Taps at 4500 and 5000 give a gap of 500, so the second returns true and
     * moves the mark to 5000.
     */
    public final boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        // Exactly 1000 ms still counts as a double click; only a larger gap resets the mark and
        // lets the tap through.
        if (timeD > 1000) {
            lastClickTime = currentTime;
            return false;
        }
        lastClickTime = currentTime;
        return true;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Reads the photo URI, config and text from the launching intent, logs an event with them,
     * then starts the asynchronous image load into the crop view.
     */
    public final void readIntentExtras() {
        // The photo comes as the intent's data: the extra keys are all one blanked hidden string, taken by the config.
        imageUri = getIntent().getData();
        Serializable cameraConfigExtra = getIntent().getSerializableExtra(StringDecoder.decode(""));
        // A missing extra, or one of another type, leaves cameraConfig null instead of throwing on
        // the cast.
        cameraConfig = (cameraConfigExtra instanceof CameraConfig) ? (CameraConfig) cameraConfigExtra : null;

        String extra = getIntent().getStringExtra(StringDecoder.decode(""));
        // A missing string extra falls back to a default, so extraText is never null when logged
        // or passed on.
        extraText = (extra != null) ? extra : StringDecoder.decode("");
        // 上报事件，未用到的参数传 null
        Logger.logEvent(
                StringDecoder.decode(""),
                extraText,
                null,
                cameraConfig != null && cameraConfig.getResultPage() != null && cameraConfig.getResultPage().getType() != null
                        ? ResultTitles.getTitle((cameraConfig.getResultPage().getType())) : null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                System.currentTimeMillis()
        );
        ((CropImageView) findCachedView(AppResourceIds.cropView)).setImageUriAsync(imageUri);
    }

    /**
     * Caches views by id so that repeated lookups skip findViewById.
     */
    public java.util.Map<Integer, android.view.View> viewCache;

    public android.view.View findCachedView(int id) {
        Integer key = id;
        android.view.View view = viewCache.get(key);
        if (view == null) {
            view = findViewById(id);
            // Misses are not cached, so an id that is absent now is looked up again on the next
            // call.
            if (view != null) viewCache.put(key, view);
        }
        return view;
    }
}

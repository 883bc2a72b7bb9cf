package app.patch.download.verified;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PatchUtilTest {

    @Test
    public void aPatchFileIsAcceptedOnlyWhenMarkedAndItsMd5Matches() throws Exception {
        File patch = new File(RuntimeEnvironment.getApplication().getCacheDir(), "patch.apk");
        try (FileOutputStream out = new FileOutputStream(patch)) {
            out.write("patch-bytes".getBytes("UTF-8"));
        }
        AppInitializer.PatchInfo info = new AppInitializer.PatchInfo();
        info.hasPatch = true;
        info.md5 = "95b5a0d1f2a8e5bb1a6b8dd1a3d9d4c5";
        assertFalse("a digest that does not match is refused", PatchUtil.checkPatchFile(patch, info));

        info.md5 = md5("patch-bytes");
        assertTrue(PatchUtil.checkPatchFile(patch, info));
        info.hasPatch = false;
        assertFalse("no patch announced, none accepted", PatchUtil.checkPatchFile(patch, info));
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

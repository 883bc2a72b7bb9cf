/*
 * Resolves file names against the app's internal files directory and opens or deletes them there.
 * openStream prefers the internal copy and falls back to the bundled asset of the same name,
 * returning null when neither can be opened. getFile returns null for a missing file, and callers
 * use that null as their existence check.
 */
package app.store;

import android.content.Context;

import app.util.core.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 文件相关功能
 */
public final class FileUtils {

    public final static FileUtils INSTANCE = new FileUtils();


    public static File getFile(Context context, String fileName) {
        File file = new File(getFilesDir(context), fileName);
        return file.exists() ? file : null;
    }


    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * 删除文件
     */
    public static void deleteFiles(Context context, List<FileEntry> entries) {
        for (FileEntry entry : entries) {
            File file = getFile(context, entry.name);
            if (file != null) {
                // Files that do not exist are skipped, so names with no file on disk cause no
                // error.
                IoUtils.Companion.delete(file);
            }
        }
    }

    /**
     * 打开文件输入流, 输入流由调用者关闭
     * <p>
     * 文件不存在时从 assets 读取
     */
    public static InputStream openStream(Context context, String fileName) {
        File file = getFile(context, fileName);
        if (file == null) {
            return openAssets(context, fileName);
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // 不声明受检异常，原样抛出
            throw sneakyThrow(e);
        }
    }

    /**
     * 从assets读取
     */
    private static InputStream openAssets(Context context, String fileName) {
        try {
            return context.getAssets().open(fileName);
        } catch (IOException ignored) {
            // A missing or unreadable asset yields null instead of an exception.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

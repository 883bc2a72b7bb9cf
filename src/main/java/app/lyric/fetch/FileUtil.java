package app.lyric.fetch;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import app.analytics.params.keys.StringDecoder;

public class FileUtil {

    public static String readFile(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        byte[] data = new byte[in.available()];
        in.read(data);
        String res = new String(data, StringDecoder.decode(""));
        in.close();
        return res;
    }

    public static List<String> listFiles(File file) {
        if (file == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File lyricFile = files[i];
            if (lyricFile.isFile() && !lyricFile.getName().toLowerCase().contains(StringDecoder.decode(""))) {
                list.add(lyricFile.getName());
            }
        }
        return list;
    }

    public static synchronized boolean writeFile(String path, String content) throws IOException {
        OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(path));
        BufferedWriter out = new BufferedWriter(writer);
        out.write(content);
        out.close();
        writer.close();
        return true;
    }

    public static List<String> listFiles(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        if (file.isDirectory()) {
            return listFiles(file);
        } else {
            return listFiles(file.getParentFile());
        }
    }
}

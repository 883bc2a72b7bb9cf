/*
 * Gives access to system property values. A single lazily created instance loads a properties file
 * from the system root directory. get(key) reads only that file. get(key, defaultValue) first runs
 * a shell command with the key appended and uses its first output line. It falls back to the file,
 * then to the default.
 */
package app.device.id;

import android.os.Environment;
import android.text.TextUtils;

import app.analytics.params.keys.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SystemProps {
    
    public static SystemProps instance;
    
    public final Properties pps;
    
    public SystemProps() {
        InputStream is = null;
        // Created before the try, so a missing or unreadable file leaves it empty and get returns
        // null.
        pps = new Properties();
        try {
            // 读取属性文件
            is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("F0ArXxEbMkEaRQ==")));
            // 加载属性列表
            pps.load(is);
        } catch (Exception ignore) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
    
    public static SystemProps getInstance() {
        if (null == instance) {
            // Checked again under the lock so two threads racing past the first check create only
            // one instance.
            synchronized (SystemProps.class) {
                if (null == instance) {
                    instance = new SystemProps();
                }
            }
        }
        return instance;
    }
    
    public static String readCommand(String command) {
        String result = null;
        BufferedReader reader = null;
        try {
            // The key is appended directly to a fixed command prefix, so it becomes part of the
            // command line.
            Process proc = Runtime.getRuntime().exec(StringDecoder.decode("ElA2QwdaMhM=") + command);
            reader = new BufferedReader(new InputStreamReader(proc.getInputStream()), 1024);
            // Only the first output line is kept; no output gives null.
            result = reader.readLine();
        } catch (Exception ignore) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
        return result;
    }
    
    public String get(String key) {
        return pps.getProperty(key);
    }
    
    public String get(String key, String defaultValue) {
        String ret = readCommand(key);
        // Null or empty command output falls back to the loaded file, then to defaultValue.
        if (TextUtils.isEmpty(ret)) {
            ret = pps.getProperty(key, defaultValue);
        }
        return ret;
    }
    
    
}

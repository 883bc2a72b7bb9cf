/*
 * Gives back a fresh empty file in a SoundMeter folder on external storage, creating the folders
 * when needed and deleting any existing file of the same name first.
 */
package app.soundmeter;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    /**
     * Both paths end with a separator, so a filename can be appended directly.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + File.separator;
    public static final String appDir = rootDir + "SoundMeter" + File.separator;

    // returns an empty file to write into
    public static File createFile(String filename){
        // create directories
        File root = new File(rootDir);
        if(!root.exists())
            root.mkdirs();
        File dir = new File(appDir);
        if (!dir.exists())
            dir.mkdirs();

        // create file
        File file = new File(appDir + filename);
        if (file.exists()){
            file.delete();
        }

        // If creation fails the error is only printed, and the File is still returned.
        try{
            file.createNewFile();
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
        return file;
    }
}

/*
 * Resolves a directory path string for app files or cache. It prefers external storage when
 * StorageChecks reports the expected state and otherwise uses internal storage. A single shared
 * Resolver is exposed as a static field.
 */
package app.storage4;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CacheDirectories {

     public static final class Resolver{

         public Resolver(){}

         public Resolver(DefaultConstructorMarker marker){
             this();
         }

         /**
          * forCache picks the cache directory over the files directory, and absolute picks
          * getAbsolutePath over getPath.
          */
         public final String resolve( Context context, boolean absolute, boolean forCache){

             String s;

             Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

             if (StorageChecks.checker.matchesExternalStorageState()) {

                 // On external storage the files case uses the Downloads subdirectory, while the
                 // internal branch uses the plain files directory.
                 File externalDir = forCache ?
                         context.getExternalCacheDir()
                         : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

                 // External directories can be null when storage is unavailable, so the caller
                 // gets an empty string instead of an exception.
                 if (null == externalDir) {
                     return "";
                 }

                 s = absolute
                         ? externalDir.getAbsolutePath()
                         : externalDir.getPath();


             } else {

                 File fileDir = forCache ? context.getCacheDir() : context.getFilesDir();
                 Intrinsics.checkNotNullExpressionValue(fileDir, StringDecoder.decode(""));


                 s = (absolute
                         ? fileDir.getAbsolutePath()
                         : fileDir.getPath());
             }

             Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(""));

             return s;
         }
     }

    public final static Resolver resolver = new Resolver();

}

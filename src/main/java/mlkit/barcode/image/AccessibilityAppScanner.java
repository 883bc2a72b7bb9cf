/*
 * Helpers for handing an InputImage onward: convert picks the backing object by format and wraps
 * it, getByteCount estimates its size in bytes, and getRotationMatrix builds the transform for a
 * quarter-turn rotation. One shared instance is created when the class loads, and getInstance
 * returns it.
 */
package mlkit.barcode.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;
import app.account.service.TaggedLogger;
import com.google.mlkit.vision.common.InputImage;

public class AccessibilityAppScanner {

   public static AccessibilityAppScanner instance;

   static {
      new TaggedLogger("MLKitImageUtils", "");
      instance = new AccessibilityAppScanner();
   }

   @NonNull
   public static AccessibilityAppScanner getInstance() {
      return instance;
   }

   @Nullable
   public Matrix getRotationMatrix(int width, int height, int rotation) {
      if(rotation == 0) {
         return null;
      } else {
         Matrix matrix = new Matrix();
         matrix.postTranslate((float)(-width) / 2.0F, (float)(-height) / 2.0F);
         matrix.postRotate(rotation * 90);
         int parity = rotation % 2;
         float x = parity != 0 ? (float)height : (float)width;
         parity = rotation % 2;
         float y = parity == 0 ? (float)height : (float)width;
         matrix.postTranslate(x / 2.0F, y / 2.0F);
         return matrix;
      }
   }

   @NonNull
   public IObjectWrapper convert(@NonNull InputImage frame) throws MlKitException {
      int format = frame.getFormat();
      Object image;
      if(format != -1) {
         if(format != 17) {
            if(format != 35) {
               if(format != 842094169) {
                  int unsupportedFormat = frame.getFormat();
                  StringBuilder message = new StringBuilder(37);
                  message.append("Unsupported image format: ");
                  message.append(unsupportedFormat);
                  throw new MlKitException(message.toString(), 3);
               }

               ByteBuffer yv12Buffer = frame.getByteBuffer();
               Preconditions.checkNotNull(yv12Buffer);
               image = yv12Buffer;
            } else {
               image = frame.getMediaImage();
            }
         } else {
            ByteBuffer nv21Buffer = frame.getByteBuffer();
            Preconditions.checkNotNull(nv21Buffer);
            image = nv21Buffer;
         }
      } else {
         Bitmap bitmap = frame.getBitmapInternal();
         Preconditions.checkNotNull(bitmap);
         image = bitmap;
      }

      return ObjectWrapper.wrap(image);
   }

   /**
    * Formats not matched here return 0. For format 35 only the first plane is read and scaled by
    * 3/2, so a 307200-byte plane gives 460800.
    */
   public int getByteCount(@NonNull InputImage frame) {
      int limit = 0;
      if(frame.getFormat() == -1) {
         Bitmap bitmap = frame.getBitmapInternal();
         Preconditions.checkNotNull(bitmap);
         limit = bitmap.getAllocationByteCount();
      } else if(frame.getFormat() == 17 || frame.getFormat() == 842094169) {
         ByteBuffer buffer = frame.getByteBuffer();
         Preconditions.checkNotNull(buffer);
         limit = buffer.limit();
      } else if(frame.getFormat() == 35) {
         Image.Plane[] planes = frame.getPlanes();
         Preconditions.checkNotNull(planes);
         ByteBuffer buffer = planes[0].getBuffer();
         return buffer.limit() * 3 / 2;
      }

      return limit;
   }
}

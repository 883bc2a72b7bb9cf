package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SevenFieldParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SevenFieldParcelable> CREATOR = new SignInCallbacks();
  
  @Nullable
  public final String stringValue1;
  
  @Nullable
  public final String stringValue2;
  
  @Nullable
  public final String stringValue3;
  
  @Nullable
  public final String stringValue4;
  
  @Nullable
  public final String stringValue5;
  
  @Nullable
  public final String stringValue6;
  
  @Nullable
  public final String stringValue7;
  
  public SevenFieldParcelable(@Nullable String paramString1, @Nullable String paramString2, @Nullable String paramString3, @Nullable String paramString4, @Nullable String paramString5, @Nullable String paramString6, @Nullable String paramString7) {
    this.stringValue1 = paramString1;
    this.stringValue2 = paramString2;
    this.stringValue3 = paramString3;
    this.stringValue4 = paramString4;
    this.stringValue5 = paramString5;
    this.stringValue6 = paramString6;
    this.stringValue7 = paramString7;
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    paramInt = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeString(paramParcel, 1, this.stringValue1, false);
    SafeParcelWriter.writeString(paramParcel, 2, this.stringValue2, false);
    SafeParcelWriter.writeString(paramParcel, 3, this.stringValue3, false);
    SafeParcelWriter.writeString(paramParcel, 4, this.stringValue4, false);
    SafeParcelWriter.writeString(paramParcel, 5, this.stringValue5, false);
    SafeParcelWriter.writeString(paramParcel, 6, this.stringValue6, false);
    SafeParcelWriter.writeString(paramParcel, 7, this.stringValue7, false);
    SafeParcelWriter.finishObjectHeader(paramParcel, paramInt);
  }
}

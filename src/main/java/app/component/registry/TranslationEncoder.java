/*
 * Registers field descriptors for the sourceLanguage and targetLanguage fields of a
 * ConstantsHolderB, tagged 1 and 2, and offers one shared encoder. The static block runs once at
 * class load, after INSTANCE exists. encode casts its two arguments to ConstantsHolderB and the
 * Firebase encoder context.
 */
package app.component.registry;

import app.barcode.parcel.ConstantsHolderB;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** A {@link ObjectEncoder} for {@link ConstantsHolderB} Java objects. */
public final class TranslationEncoder implements ObjectEncoder {

  public static final TranslationEncoder INSTANCE = new TranslationEncoder();

  // Builds the field descriptors; the built values are not kept.
  static {
    // The tags follow declaration order: sourceLanguage is 1 and targetLanguage is 2.
    FieldDescriptor.Builder sourceLanguageBuilder = FieldDescriptor.builder("sourceLanguage");
    AppInfo sourceLanguageInfo = new AppInfo();
    sourceLanguageInfo.setTag(1);
    sourceLanguageBuilder.withProperty(sourceLanguageInfo.build());
    sourceLanguageBuilder.build();
    FieldDescriptor.Builder targetLanguageBuilder = FieldDescriptor.builder("targetLanguage");
    AppInfo targetLanguageInfo = new AppInfo();
    targetLanguageInfo.setTag(2);
    targetLanguageBuilder.withProperty(targetLanguageInfo.build());
    targetLanguageBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A ClassCastException results if obj is not a ConstantsHolderB or obj2 is not an
    // ObjectEncoderContext.
    ConstantsHolderB languagePair = (ConstantsHolderB) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}

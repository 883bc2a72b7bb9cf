/*
 * Registers field descriptors for the name, type, version and featureLevel fields of an
 * EmptyStubB, tagged 1 through 4, and offers one shared encoder. The static block runs once at
 * class load, after INSTANCE has been created, because its initializer comes first in the source.
 * encode casts its two arguments to EmptyStubB and the Firebase encoder context.
 */
package app.component.registry;

import app.barcode.parcel.EmptyStubB;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** A {@link ObjectEncoder} for encoding {@link EmptyStubB} Java objects. */
public final class ModelInfoEncoder implements ObjectEncoder {

  /**
   * One shared encoder; the class keeps no per-instance state.
   */
  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

  // Builds the field descriptors; the built values are not kept.
  static {
    // The tags follow declaration order: name is 1, type 2, version 3 and featureLevel 4.
    FieldDescriptor.Builder nameBuilder = FieldDescriptor.builder("name");
    AppInfo nameInfo = new AppInfo();
    nameInfo.setTag(1);
    nameBuilder.withProperty(nameInfo.build());
    nameBuilder.build();
    FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
    AppInfo typeInfo = new AppInfo();
    typeInfo.setTag(2);
    typeBuilder.withProperty(typeInfo.build());
    typeBuilder.build();
    FieldDescriptor.Builder versionBuilder = FieldDescriptor.builder("version");
    AppInfo versionInfo = new AppInfo();
    versionInfo.setTag(3);
    versionBuilder.withProperty(versionInfo.build());
    versionBuilder.build();
    FieldDescriptor.Builder featureLevelBuilder = FieldDescriptor.builder("featureLevel");
    AppInfo featureLevelInfo = new AppInfo();
    featureLevelInfo.setTag(4);
    featureLevelBuilder.withProperty(featureLevelInfo.build());
    featureLevelBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A ClassCastException results if obj is not an EmptyStubB or obj2 is not an
    // ObjectEncoderContext.
    EmptyStubB modelInfo = (EmptyStubB) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}

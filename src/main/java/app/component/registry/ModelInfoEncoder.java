package app.component.registry;

import app.component.config.ConfigRegistry;
import app.component.config.Configurator;
import app.component.config.DetectionRequest;

/** A {@link Configurator} for encoding {@link EmptyStubB} Java objects. */
public final class ModelInfoEncoder implements Configurator {

  /**
   * Has no instance fields, so this one shared instance serves every caller. First use of it runs
   * the static block below.
   */
  public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

  // Builds the field descriptors; the built values are not kept.
  static {
    // Tags run 1 to 4 in the order name, type, version, featureLevel, and each name has its own
    // tag.
    ConfigRegistry.Builder nameBuilder = ConfigRegistry.of("name");
    AppInfo nameInfo = new AppInfo();
    nameInfo.setTag(1);
    nameBuilder.addProperty(nameInfo.build());
    nameBuilder.build();
    ConfigRegistry.Builder typeBuilder = ConfigRegistry.of("type");
    AppInfo typeInfo = new AppInfo();
    typeInfo.setTag(2);
    typeBuilder.addProperty(typeInfo.build());
    typeBuilder.build();
    ConfigRegistry.Builder versionBuilder = ConfigRegistry.of("version");
    AppInfo versionInfo = new AppInfo();
    versionInfo.setTag(3);
    versionBuilder.addProperty(versionInfo.build());
    versionBuilder.build();
    ConfigRegistry.Builder featureLevelBuilder = ConfigRegistry.of("featureLevel");
    AppInfo featureLevelInfo = new AppInfo();
    featureLevelInfo.setTag(4);
    featureLevelBuilder.addProperty(featureLevelInfo.build());
    featureLevelBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // An argument of the wrong type fails here with ClassCastException.
    EmptyStubB modelInfo = (EmptyStubB) obj;
    DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
    throw null;
  }
}

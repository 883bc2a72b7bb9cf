package app.component.registry;

import app.component.config.ConfigRegistry;
import app.component.config.Configurator;
import app.component.config.DetectionRequest;

/** A {@link Configurator} for {@link ConstantsHolderB} Java objects. */
public final class TranslationEncoder implements Configurator {

  /**
   * Has no instance fields, so one shared instance serves every caller.
   */
  public static final TranslationEncoder INSTANCE = new TranslationEncoder();

  // Builds the field descriptors; the built values are not kept.
  static {
    // sourceLanguage takes tag 1 and targetLanguage takes tag 2, and each name has its own tag.
    ConfigRegistry.Builder sourceLanguageBuilder = ConfigRegistry.of("sourceLanguage");
    AppInfo sourceLanguageInfo = new AppInfo();
    sourceLanguageInfo.setTag(1);
    sourceLanguageBuilder.addProperty(sourceLanguageInfo.build());
    sourceLanguageBuilder.build();
    ConfigRegistry.Builder targetLanguageBuilder = ConfigRegistry.of("targetLanguage");
    AppInfo targetLanguageInfo = new AppInfo();
    targetLanguageInfo.setTag(2);
    targetLanguageBuilder.addProperty(targetLanguageInfo.build());
    targetLanguageBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // An argument of the wrong type fails here with ClassCastException.
    ConstantsHolderB languagePair = (ConstantsHolderB) obj;
    DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
    throw null;
  }
}

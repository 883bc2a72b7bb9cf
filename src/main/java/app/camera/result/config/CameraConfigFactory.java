/*
 * Builds the CameraConfig that the camera flow uses for a given ResultType, choosing which result
 * page class opens and which type that page is labelled with. The static create method first gets
 * a ResultActivityProvider from ServiceRegistry, then switches on the type. Each branch pairs a
 * decoded string and a boolean flag with a ResultPage made of a provider page class, a second
 * string and a type. The listed types go to the common, word, common-sign or QR-code page, and QR
 * code is the only case whose flag is true. Any other type goes to the AI page or falls back to
 * the common page.
 */
package app.camera.result.config;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import kotlin.jvm.internal.Intrinsics;
import app.ads.di.ServiceRegistry;
import app.analytics.params.keys.StringDecoder;

public final class CameraConfigFactory {
    /**
     * Single shared instance, and Companion refers to the same object. Because create is static,
     * callers do not need either one to use it.
     */
    public static final CameraConfigFactory INSTANCE = new CameraConfigFactory();
    public static final CameraConfigFactory Companion = INSTANCE;

    /**
     * 配置中心: 所有场景的配置全放在这里
     */
    public static CameraConfig create(ResultType resultType) {
        // The null check runs before the switch, so a null type fails here with the
        // parameter-check exception rather than inside the switch on a null enum.
        Intrinsics.checkNotNullParameter(resultType, StringDecoder.decode(""));


        // The provider is fetched once, before the switch, because every branch reads its page
        // class from it, including both default paths. The branches differ only in which getter
        // they call.
        ResultActivityProvider provider = ServiceRegistry.INSTANCE.get(ResultActivityProvider.class);


        switch (resultType) {
            // TYPE_LOGO uses the common page, like most recognition types. Only the word types,
            // common sign, QR code and AI types choose a different page.
            case TYPE_LOGO:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_LOGO
                        )
                );

            // The three word types all call getWordPage and differ only in the ResultType they
            // pass on. The word page must therefore tell them apart by that type.
            case TYPE_WORD_COMMON:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getWordPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_WORD_COMMON
                        )
                );

            case TYPE_WORD_NET_PHOTO:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getWordPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_WORD_NET_PHOTO
                        )
                );

            case TYPE_WORD_WRITE_PHOTO:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getWordPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_WORD_WRITE_PHOTO
                        )
                );


            case TYPE_FOOD:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_FOOD
                        )
                );

            case TYPE_PLANT:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_PLANT
                        )
                );
            case TYPE_ANIMAL:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_ANIMAL
                        )
                );

            case TYPE_RED_WINE:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_RED_WINE
                        )
                );

            case TYPE_COMMON:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_COMMON
                        )
                );

            case TYPE_VEGETABLES:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_VEGETABLES
                        )
                );

            case TYPE_FRUIT:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_FRUIT
                        )
                );

            // QR code is the only case with the flag set to true. It also passes its second
            // ResultPage argument as a literal instead of through StringDecoder.
            case TYPE_QR_CODE:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        true,
                        new ResultPage(provider.getQrCodePage(), "", ResultType.TYPE_QR_CODE)
                );

            case TYPE_CAR:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_CAR
                        )
                );

            case TYPE_MULTIPLE_BODY:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_MULTIPLE_BODY
                        )
                );

            // Common sign has its own page getter, separate from the common page that TYPE_COMMON
            // uses.
            case TYPE_COMMON_SIGN:
                return new CameraConfig(
                        StringDecoder.decode(""),
                        false,
                        new ResultPage(
                                provider.getCommonSignPage(),
                                StringDecoder.decode(""),
                                ResultType.TYPE_COMMON_SIGN
                        )
                );
            // Reached by every ResultType that has no case above, for example TYPE_GANGGUAN or
            // TYEP_YUANMU, which appear in ResultTitles.
            default:
                // An AI type keeps its own resultType in the ResultPage, so the AI page receives
                // the exact type that was requested.
                if (resultType.isAi()) {
                    return new CameraConfig(
                            StringDecoder.decode(""),
                            false,
                            new ResultPage(provider.getAiPage(), "", resultType)
                    );

                } else {
                    // The non-AI fallback relabels the page as TYPE_COMMON, so the caller's type
                    // is lost. For example, if TYPE_GANGGUAN is not AI, it gets a config built
                    // from the same arguments as the TYPE_COMMON case.
                    return new CameraConfig(
                            StringDecoder.decode(""),
                            false,
                            new ResultPage(
                                    provider.getCommonPage(),
                                    StringDecoder.decode(""),
                                    ResultType.TYPE_COMMON
                            )
                    );
                }
        }
    }
}

/*
 * Maps a ResultType, or the type inside a ResultPage, to its display title. Each case only picks
 * an encoded string, and the single StringDecoder.decode call at the end turns it into the title.
 * Adding a type therefore means adding one case with its encoded string. Every type without a case
 * shares the default string.
 */
package app.camera.result.config;

import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.params.keys.StringDecoder;

public final class ResultTitles {

    public static final String getTitle(ResultPage resultPage) {
        Intrinsics.checkNotNullParameter(resultPage, StringDecoder.decode(""));
        // Delegates to the ResultType overload, so both overloads return the same title for the
        // same type.
        return getTitle(resultPage.getType());
    }

    public static final String getTitle(ResultType resultType) {
        Intrinsics.checkNotNullParameter(resultType, StringDecoder.decode(""));
        String encoded;
        switch (resultType) {
            case TYPE_QR_CODE:
                encoded = "";
                break;
            case TYPE_GANGGUAN:
                encoded = "";
                break;
            // The TYEP_ spellings are the actual names of the enum constants, so they must stay as
            // written for the code to compile.
            case TYEP_GANGJIN:
                encoded = "";
                break;
            case TYEP_FANGMU:
                encoded = "";
                break;
            case TYEP_YUANMU:
                encoded = "";
                break;
            // TYPE_WORD_COMMON and TYPE_COMMON fall through to one branch and share a title, even
            // though CameraConfigFactory sends them to different pages.
            case TYPE_WORD_COMMON:
            case TYPE_COMMON:
                encoded = "";
                break;
            case TYPE_WORD_NET_PHOTO:
                encoded = "";
                break;
            case TYPE_WORD_WRITE_PHOTO:
                encoded = "";
                break;
            case TYPE_MULTIPLE_BODY:
                encoded = "";
                break;
            case TYPE_CAR:
                encoded = "";
                break;
            case TYPE_LOGO:
                encoded = "";
                break;
            case TYEP_YAOWAN_KELI:
                encoded = "";
                break;
            case TYPE_FRUIT:
                encoded = "";
                break;
            case TYPE_VEGETABLES:
                encoded = "";
                break;
            case TYPE_RED_WINE:
                encoded = "";
                break;
            case TYPE_FOOD:
                encoded = "";
                break;
            case TYPE_ANIMAL:
                encoded = "";
                break;
            case TYPE_PLANT:
                encoded = "";
                break;
            case TYPE_COMMON_SIGN:
                encoded = "";
                break;
            default:
                encoded = "";
        }

        return StringDecoder.decode(encoded);
    }
}

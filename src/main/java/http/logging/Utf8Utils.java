package http.logging;

import java.io.EOFException;

import okio.Buffer;

public final class Utf8Utils {

    public static final Utf8Checker INSTANCE = new Utf8Checker();

    public static final class Utf8Checker {
        public Utf8Checker() {
        }

        // Looks at up to 16 code points of a 64-byte prefix; a non-whitespace control character means binary content.
        public final boolean isUtf8(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
                buffer.copyTo(prefix, 0L, byteCount);

                for (int i = 0; i < 16; ++i) {
                    if (prefix.exhausted()) {
                        break;
                    }

                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }

                return true;
            } catch (EOFException e) {
                return false;
            }
        }
    }
}

package shared.constants;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset the signed query strings are encoded in.
 */
public class SignConstants {
    public static final Charset SIGN_KEY = StandardCharsets.UTF_8;
}

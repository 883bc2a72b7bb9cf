/*
 * Builds random strings of a set length from a code range or a supplied char array, filtered to
 * letters, digits or anything. All shorter overloads end in the seven-argument version with the
 * shared Random.
 */
package app.util;

import java.util.Random;

import app.analytics.params.keys.StringDecoder;

public class RandomStrings {

    public static final Random RANDOM = new Random();

    public static String randomString(int count) {
        return randomString(count, true, true);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers) {
        return randomString(count, start, end, letters, numbers, null, RANDOM);
    }

    public static String randomString(int count, boolean letters, boolean numbers) {
        return randomString(count, 0, 0, letters, numbers);
    }

    public static String randomString(int count, int start, int end, boolean letters, boolean numbers, char[] chars, Random random) {
        if (count == 0) {
            return "";
        }
        if (count < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("") + count + StringDecoder.decode(""));
        }
        char[] buffer = new char[count];
        // With no range given, letters or digits draw from 32 to 122, since nextInt excludes end;
        // otherwise any int is drawn and cast to char.
        if (start == 0 && end == 0) {
            if (letters || numbers) {
                start = 32;
                end = 123;
            } else {
                start = 0;
                end = Integer.MAX_VALUE;
            }
        }
        // gap must be positive or nextInt throws; when chars is given, end must not exceed
        // chars.length.
        int gap = end - start;
        // The buffer is filled from the end; surrogate pairs take two slots.
        while (count != 0) {
            int value = random.nextInt(gap) + start;
            char ch = chars == null ? (char) value : chars[value];
            if ((letters && Character.isLetter(ch)) || ((numbers && Character.isDigit(ch)) || (!letters && !numbers))) {
                // A low surrogate gets a random high surrogate from 0xD800 to 0xD87F written just
                // before it. With one slot left, count++ cancels the later count-- and the draw is
                // retried.
                if (ch >= 56320 && ch <= 57343) {
                    if (count == 1) {
                        count++;
                    } else {
                        buffer[count - 1] = ch;
                        count--;
                        buffer[count - 1] = (char) (random.nextInt(128) + 55296);
                    }
                } else if (ch < 55296 || ch > 56191) {
                    // High surrogates from 0xDB80 to 0xDBFF are always retried.
                    if (ch < 56192 || ch > 56319) {
                        buffer[count - 1] = ch;
                    } else {
                        count++;
                    }
                } else if (count == 1) {
                    count++;
                } else {
                    buffer[count - 1] = (char) (random.nextInt(128) + 56320);
                    count--;
                    buffer[count - 1] = ch;
                }
                count--;
            }
        }
        return new String(buffer);
    }
}

/*
 * Maps a fixed set of input strings to replacement strings and returns null for null or unlisted
 * input; the literals on both sides are decoded by StringDecoder at run time. normalize dispatches
 * on the input's hash code and confirms each candidate with equals, so only an exact match returns
 * a value. Three entries choose between two outputs by the isNeedMoMo flag, and the rest ignore
 * it. normalize$default supplies false for that flag when the mask asks for the default, then
 * delegates to normalize.
 */
package meltenia.u935u94du91au917u941.u935u935u917u917.u917u917u941u913u935u91au941u91b.util;

import app.analytics.params.keys.StringDecoder;

public final class StringNormalizer {

    /**
     * Returns null for null input and for any string not listed. Otherwise it returns the mapped
     * value, calling decode on every comparison and every return.
     */
    public static final String normalize(String input, boolean isNeedMoMo) {
        if (input != null) {
            // The hash only narrows the choice. A case is reached only when input.hashCode()
            // equals its label, so the literal compared inside a case must hash to that label or
            // the case can never return. Java rejects duplicate labels, so two inputs with the
            // same hash would have to share one case with both equals checks.
            switch(input.hashCode()) {
                case -2125875060:
                    // This equals check guards against hash collisions: a different string with
                    // the same hash reaches this case and must not get this mapping.
                    if (!input.equals(StringDecoder.decode(""))) {
                        // break leaves the whole switch, not just this case, so a colliding string
                        // goes straight to the final return null instead of trying later cases.
                        break;
                    }

                    // A match returns at once, and labels are distinct, so the order of the cases
                    // never changes a result.
                    return StringDecoder.decode("");
                case -2104741386:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -2052294666:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -1984157987:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -1742924065:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -1640236671:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    // This is the first of three entries whose output depends on isNeedMoMo: true
                    // selects the first decoded value and false the second.
                    return isNeedMoMo ? StringDecoder.decode("") : StringDecoder.decode("");
                case -1636283981:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -1624516274:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -1540885315:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -1092738529:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    // This is the second flag-dependent entry. Every entry without a ternary
                    // returns the same value whatever the flag.
                    return isNeedMoMo ? StringDecoder.decode("") : StringDecoder.decode("");
                case -1048513632:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -892856855:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    // Entries are independent. Removing one makes its input return null instead of
                    // falling through to another mapping.
                    return StringDecoder.decode("");
                case -822260748:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -816582075:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -793063797:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -521098361:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -502004557:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -449460207:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -294218603:
                    // Inputs must match exactly, including letter case and surrounding whitespace,
                    // because equals does no trimming or case folding.
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -190132020:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -104693716:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case -88752959:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                // A one-character string's hash is its char value, and a space is 32, so this
                // label fits exactly the input " ". That input is written as a plain literal
                // rather than decoded.
                case 32:
                    if (!input.equals(" ")) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 97352470:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 221975192:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 458812693:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 462278743:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 497652358:
                    // Labels run in ascending numeric order, from negative hashes to positive. The
                    // order carries no meaning for matching.
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 605274851:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 729125506:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 737628330:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 888455238:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 906098226:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1055369305:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    // This is the third and last flag-dependent entry. A new flag-dependent
                    // mapping needs the same ternary, since isNeedMoMo is read nowhere else.
                    return isNeedMoMo ? StringDecoder.decode("") : StringDecoder.decode("");
                case 1179241469:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1309209496:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1434162254:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1527062564:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1541073717:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1546678809:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1586704439:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1587627780:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1632396373:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1664319489:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    return StringDecoder.decode("");
                case 1858413940:
                    if (!input.equals(StringDecoder.decode(""))) {
                        break;
                    }

                    // This is the last entry. A further mapping goes in a new case whose label is
                    // the new input's hash code, in any position.
                    return StringDecoder.decode("");
            }
        }

        // Reached for null input, for a hash with no case, and for a colliding string whose equals
        // check failed.
        return null;
    }

    // isNeedMoMo 未传入（mask 第 2 位置位）时取默认值 false
    public static String normalize$default(String input, boolean isNeedMoMo, int mask, Object marker) {
        // Only the bit with value 2 is tested: mask 2 or 3 forces false, while mask 0 or 1 keeps
        // the passed value. marker is never read.
        if ((mask & 2) != 0) {
            isNeedMoMo = false;
        }

        // Delegates with the possibly replaced flag, so null and unmatched input still yield null.
        return normalize(input, isNeedMoMo);
    }
}

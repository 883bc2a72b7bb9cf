/*
 * Works out the device's highest CPU clock rate as a formatted string and keeps it in a static
 * field after the first call. getMaxFrequency counts CPU entries with getCpuCount, reads one
 * numeric file per index and keeps the largest value divided by a million. If no file gave a
 * value, it reads one text file and uses parseField and parseNumber to take the integer after a
 * named field, divided by a thousand. The result uses US formatting with at most two fraction
 * digits, or is empty when no rate was found.
 */
package app.device.id;

import app.analytics.params.keys.StringDecoder;
import lib.sdk.io.utils.IoUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {
    
    /**
     * Caches the result of getMaxFrequency, including an empty result, so the files are read only
     * on the first call.
     */
    public static String maxFrequency;
    
    /**
     * Finds the line that starts with the given field name and returns the first
     * integer that follows it on that line, or -1 if there is none.
     */
    public static int parseField(String field, FileInputStream fileInputStream) throws IOException {
        
        // Only one read of at most 1024 bytes is made, so a field beyond what that read returns is
        // never found.
        byte[] buffer = new byte[1024];
        int byteCount = fileInputStream.read(buffer);
        for (int i = 0; i < byteCount; i++) {
            // A line starts at index 0 or just after a newline; each such start is tried against
            // the field name.
            if (buffer[i] == '\n' || i == 0) {
                if (buffer[i] == '\n') {
                    i++;
                }
                for (int j = i; j < byteCount; j++) {
                    if (buffer[j] == field.charAt(j - i)) {
                        // Once the last character of the field matches, scanning continues from
                        // there; for field "speed" on line "speed: 42", the match ends at index 4
                        // and parseNumber returns 42.
                        if (j == field.length() - 1 + i) {
                            return parseNumber(buffer, j);
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return -1;
    }
    
    public static int parseNumber(byte[] numberBytes, int position) {
        
        int lastPosition = position;
        String result;
        int indexFirstDigit, indexLastDigit;
        
        // Stops at a newline, so only a number on the same line as the field is taken.
        for (int i = lastPosition; i < numberBytes.length && numberBytes[i] != '\n'; i++) {
            if (Character.isDigit(numberBytes[i])) {
                indexFirstDigit = i;
                indexLastDigit = i;
                for (int j = indexFirstDigit + 1; j < numberBytes.length; j++) {
                    if (!Character.isDigit(numberBytes[j])) {
                        break;
                    }
                    indexLastDigit = j;
                }
                result = new String(numberBytes, 0, indexFirstDigit, (indexLastDigit + 1) - indexFirstDigit);
                // A digit run too long for an int makes parseInt throw NumberFormatException.
                return Integer.parseInt(result);
            }
        }
        // No digit before the newline or the end of the buffer gives -1.
        return -1;
    }
    
    public static class CpuDirFilter implements FileFilter {
        
        @Override
        public boolean accept(File fl) {
            // Accepts an entry only if its whole name matches the pattern.
            return Pattern.matches(StringDecoder.decode(""), fl.getName());
        }
    }
    
    public static final int getCpuCount() {
        try {
            File dir = new File(StringDecoder.decode(""));
            // listFiles returns null when the path is not a readable directory, so files.length
            // then throws and the catch below is used.
            File[] files = dir.listFiles(new CpuDirFilter());
            return files.length;
        } catch (Exception e) {
            return Runtime.getRuntime().availableProcessors();
        }
    }
    
    public static String getMaxFrequency() {
        
        if (maxFrequency != null) {
            return maxFrequency;
        }
        
        // -1 means no rate read yet; the fallback below runs only while it is still -1.
        float maxClockRate = -1;
        int numCpu = getCpuCount();
        
        for (int i = 0; i < numCpu; i++) {
            String filename = StringDecoder.decode("") + i + StringDecoder.decode("");
            File cpuInfoMaxFreqFile = new File(filename);
            if (cpuInfoMaxFreqFile.exists()) {
                byte[] buffer = new byte[128];
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(cpuInfoMaxFreqFile);
                    // A single read of at most 128 bytes; only the leading digits are used.
                    stream.read(buffer);
                    
                    int endIndex = 0;
                    //Trim the first number out of the byte buffer
                    // while it's still a digit and not the end of the buffer
                    while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                        endIndex++;
                    }
                    // If the file does not start with a digit, str is empty, parseFloat throws,
                    // and this index is skipped.
                    String str = new String(buffer, 0, endIndex);
                    
                    float freqBound = Float.parseFloat(str);
                    // For example, 2016000 becomes 2.016, which replaces the maximum if larger.
                    if (freqBound / 1000000 > maxClockRate) {
                        maxClockRate = freqBound / 1000000;
                    }
                } catch (Exception e) {
                    //DO nothing
                } finally {
                    IoUtils.closeQuietly(stream);
                }
            }
        }
        
        // Fall back to reading a numeric field from a text file
        if (maxClockRate == -1) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(StringDecoder.decode(""));
                // A missing field gives -1, which becomes -0.001 below and so still yields an
                // empty result.
                maxClockRate = parseField(StringDecoder.decode(""), stream);
                maxClockRate /= 1000;
            } catch (Exception e) {
                // do nothing
            } finally {
                IoUtils.closeQuietly(stream);
            }
        }
        
        // US locale fixes the decimal point; for example, 2.016 is formatted as "2.02".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        maxFrequency = maxClockRate < 0 ? "" : nf.format(maxClockRate);
        return maxFrequency;
    }
}

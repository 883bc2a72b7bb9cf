package barcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

import java.util.Objects;

/**
 * Barcode scanner detector options to configure the scanner from {@link
 * BarcodeScanning} static factory method.
 */
public class BarcodeScannerOptions {

    /**
     * The formats of barcodes that should be detected, the bitmask is created by
     * bitwise OR-ing together the individual format values
     */
    public final int formats;

    /**
     * Executor used to execute each step of the barcode scanning process.
     */
    @Nullable
    public final Executor executor;

    /**
     * The third argument is ignored, so only formats and executor are kept and compared.
     */
    public BarcodeScannerOptions(
            int formats, @Nullable Executor executor, LoginListener loginListener) {
        this.formats = formats;
        this.executor = executor;
    }

    /** Builder to configure the {@link BarcodeScannerOptions}. */
    public static class Builder {
        /** The formats of barcodes that should be detected. */
        public int formats = 0;

        /** The executor to configure the detector. */
        @Nullable
        public Executor executor;

        /**
         * Sets the formats for the barcode that needs to be detected.
         */
        @NonNull
        public Builder setBarcodeFormats(
                int format, @NonNull int... others) {
            // Each call replaces earlier formats rather than adding to them; format 1 with others
            // 2 and 4 gives 7.
            formats = format;
            // A null varargs array is skipped, leaving the first format alone.
            if (others != null) {
                for (int otherFormat : others) {
                    formats |= otherFormat;
                }
            }
            return this;
        }

        /** Builds the barcode scanner options. */
        @NonNull
        public BarcodeScannerOptions build() {
            // A builder with no executor set passes null, which getExecutor then returns.
            return new BarcodeScannerOptions(formats, executor, null);
        }
    }

    /** Gets the formats of barcodes that should be detected set by {@link Builder#setBarcodeFormats(int, int...)}*/
    public final int getFormats() {
        return formats;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BarcodeScannerOptions)) {
            return false;
        }
        BarcodeScannerOptions other = (BarcodeScannerOptions) o;
        return formats == other.formats && Objects.equals(executor, other.executor);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal options hash alike.
        return Objects.hash(new Object[]{formats, executor});
    }

    /** Gets the executor held by these options. */
    @Nullable
    public final Executor getExecutor() {
        return executor;
    }
}

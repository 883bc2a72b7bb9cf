package app.util;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FileHolder {

    public File file;

    public FileHolder(File file) {
        this.file = file;
    }

    // Bit 0 of the mask means the file argument was left out and defaults to null.
    public /* synthetic */ FileHolder(File file, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : file);
    }

    public final File getFile() {
        return this.file;
    }

    public final void setFile(File file) {
        this.file = file;
    }
}

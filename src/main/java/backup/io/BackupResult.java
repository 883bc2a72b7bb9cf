package backup.io;

/**
 * A crash store's backup: the zip of its files and values, and the serialized values alone.
 */
public final class BackupResult {
    public final byte[] content;
    public final byte[] reports;

    public BackupResult(byte[] backup, byte[] reports) {
        this.content = backup;
        this.reports = reports;
    }
}

package app.store;

/**
 * A file the cloud store keeps in the app's files folder, by its name.
 */
public class FileEntry {
    public String fileName;
}

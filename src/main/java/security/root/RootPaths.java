package security.root;

/**
 * The path fragments that app.security.detection.AppContext looks for in the files directory and the process's
 * memory maps. No file of the tree names them, so none is listed and those checks find nothing.
 */
public final class RootPaths {
    public static final String[] ROOT_PATHS = new String[0];
}

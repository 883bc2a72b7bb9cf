package common.model.app;

/**
 * An app shown by package name, with the label the app gives it (empty: the installed label is shown).
 */
public class AppInfo {
    public String packageName;
    public String customLabel;
}

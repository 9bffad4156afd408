package theme;

/**
 * Held by MainApplication (setThemeCallback/getThemeCallback).
 */
public interface ThemeCallback {
}

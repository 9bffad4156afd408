package theme;

/**
 * The theme family of the app; Shine is the only one.
 */
public enum ThemeStyle {
    Shine
}

package unnamed;

public enum ThemeMode {
    LIGHT,
    DARK
}

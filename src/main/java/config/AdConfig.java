package config;

/**
 * Ad settings shared by the screens.
 */
public final class AdConfig {
    /**
     * The app key given to IronSource.init. No key is known here, so this is a placeholder.
     */
    public static String appKey = "ironsource-app-key";
}

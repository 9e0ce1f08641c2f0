package app.ads.admob;

/**
 * Binding options for an app-install ad. Every caller passes none (null).
 */
public class AppInstallOptions {
}

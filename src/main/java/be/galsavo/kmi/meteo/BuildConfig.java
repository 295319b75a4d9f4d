package be.galsavo.kmi.meteo;

public final class BuildConfig {
    public static final String APPLICATION_ID = "be.galsavo.kmi.meteo";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "irm";
    public static final String GIT_SHA = "87326f20";
    public static final int VERSION_CODE = 242611337;
    public static final String VERSION_NAME = "4.4.9";
    public static final String file_app_authority = APPLICATION_ID;
}

package evrilia.com.easybbq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "evrilia.com.bbqgo";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "bbqgo";
    public static final int VERSION_CODE = 120;
    public static final String VERSION_NAME = "2.5.7";
}

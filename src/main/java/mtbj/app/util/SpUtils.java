/*
 * Defines shared string constants so other code can use one named value instead of repeating
 * literal text.
 */
package mtbj.app.util;

public class SpUtils {
    /**
     * These are compile-time constants, so Java copies their values into calling classes; after
     * changing one, recompile those callers too.
     */
    public static final String SPNAME="user";
    public static final String SPAPP="app";
    public static final String TOKEN="token";
    public static final String MOBILE="mobile";
    public static final String UID="uid";
    public static final String ISHOUTAI="is_houtai";
    public static final String IS_INPUT="is_input";
    public static final String LOCA_PASS="loca_pass";
    public static final String IS_LOGIN_PASS="is_login_pass";
    public static final String IS_MAININPUT="is_maininput";

    /**
     * Unlike the rest, this field is not final, so callers read it at run time.
     */
    public static String ISFIRSTOPEN="isFirstOpen";
    public static final String IS_YINSI="is_yinsi";
    public static final String IS_XIYI="is_xiyi";
    public static final String YINSIPASS="yinsipass";

}

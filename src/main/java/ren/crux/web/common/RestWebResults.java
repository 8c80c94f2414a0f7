package ren.crux.web.common;

/**
 * The body of a REST answer, {"code":…,"msg":…,"data":…} in JSON. The static defaults are set
 * by RestWebProperties.
 */
public class RestWebResults<T> {

    private static int defaultSuccCode = 200;
    private static int defaultFailCode = 500;
    private static String defaultSuccMsg = "success";
    private static String defaultFailMsg = "failure";

    private final int code;
    private final String msg;
    private final T data;

    private RestWebResults(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * A success result with the default code and message, carrying data.
     */
    public static <T> RestWebResults<T> success(T data) {
        return new RestWebResults<>(defaultSuccCode, defaultSuccMsg, data);
    }

    /**
     * A failure result with the default code and the message, or the default message when it is null.
     */
    public static <T> RestWebResults<T> failure(String msg) {
        return new RestWebResults<>(defaultFailCode, msg == null ? defaultFailMsg : msg, null);
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public T getData() {
        return this.data;
    }

    public static int getDefaultSuccCode() {
        return defaultSuccCode;
    }

    public static int getDefaultFailCode() {
        return defaultFailCode;
    }

    public static String getDefaultSuccMsg() {
        return defaultSuccMsg;
    }

    public static String getDefaultFailMsg() {
        return defaultFailMsg;
    }

    public static void setDefaultSuccCode(int defaultSuccCode) {
        RestWebResults.defaultSuccCode = defaultSuccCode;
    }

    public static void setDefaultFailCode(int defaultFailCode) {
        RestWebResults.defaultFailCode = defaultFailCode;
    }

    public static void setDefaultSuccMsg(String defaultSuccMsg) {
        RestWebResults.defaultSuccMsg = defaultSuccMsg;
    }

    public static void setDefaultFailMsg(String defaultFailMsg) {
        RestWebResults.defaultFailMsg = defaultFailMsg;
    }
}

// Stand-in for the push core SDK's JCoreInterface: only the report time, taken from this machine's clock.
package cn.jiguang.api;

public class JCoreInterface {
    /** Current time in seconds (callers multiply by 1000). */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}

/*
 * Stand-in for the vendor's cloud-switch SDK (sdk.cloud.config, not served): holds the cloud switch status the
 * server reports for this install; -1 until a status has been reported.
 */
package sdk.cloud.config;

public final class CloudConfig {
    private static volatile int status = -1;

    private CloudConfig() {
    }

    /** The cloud switch: 1 on, 0 off, -1 not known yet. */
    public static int getStatus() {
        return status;
    }

    public static void setStatus(int value) {
        status = value;
    }
}

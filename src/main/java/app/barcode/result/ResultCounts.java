/*
 * Defines a protobuf-lite style message with a repeated counters_ list and four int counts, and
 * registers one shared default instance when the class loads. dynamicMethod answers the runtime's
 * operation codes, but unlike the other messages here it keeps no memoized initialization byte.
 */
package app.barcode.result;

public final class ResultCounts extends GeneratedMessageBase implements MessageLiteOrBuilder {
    public static final ResultCounts DEFAULT_INSTANCE;
    public ProtoList counters_;
    public int inputCount_;
    public int outputCount_;
    public int errorCount_;
    public int retryCount_;

    static {
        ResultCounts resultCounts = new ResultCounts();
        DEFAULT_INSTANCE = resultCounts;
        GeneratedMessageBase.registerDefaultInstance(ResultCounts.class, resultCounts);
    }

    public ResultCounts() {
        // The list starts as the shared empty list; the four int counts keep Java's 0 default.
        this.counters_ = emptyProtobufList();
    }

    public static ResultCounts getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the operation code passed in by the message runtime.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                // Always reports 1 for this query, whatever state the instance is in.
                return (byte) 1;

            case 1:
                // Code 2 stores nothing here and falls through to return null after the switch.
                break;

            case 2:
                Object[] objects = new Object[]{"", "", InfoHolder.info, "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new ResultCounts();

            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }

        return null;
    }
}

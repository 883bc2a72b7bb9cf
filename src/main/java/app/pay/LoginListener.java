package app.pay;

import java.util.Map;

/** The Alipay SDK's pay answer: resultStatus ("9000" paid, "6001" cancelled, else failed), result and memo. */
public final class LoginListener {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public LoginListener(Map<String, String> rawResult) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        this.result = rawResult == null ? null : rawResult.get("result");
        this.memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

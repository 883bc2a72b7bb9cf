package app.pay;

import java.util.Map;

/** The Alipay SDK's pay answer: resultStatus ("9000" paid, "6001" cancelled, else failed). */
public final class LoginListener {
    private final String resultStatus;

    public LoginListener(Map<String, String> rawResult) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

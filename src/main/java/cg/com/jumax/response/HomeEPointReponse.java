/*
 * Holds a response envelope in which every value is a string: request number, response code and
 * message, signature, success and trade time. It also carries a nested DataBean, which wraps a
 * ScoreInfoBean holding the all, available and frozen scores. There is no logic; score values are
 * reached through the chain getData().getScoreInfo(). Both links are null until their setters run,
 * so each step of that chain needs a null check.
 */
package cg.com.jumax.response;

public class HomeEPointReponse{
    private DataBean data;
    private String requestNo;
    private String responseCode;
    private String responseMessage;
    private String signature;
    /**
     * success is a String, not a boolean, so it is tested by comparing its content with equals.
     */
    private String success;
    private String tradeTime;

    public DataBean getData() {
        return data;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSignature() {
        return signature;
    }

    public String getSuccess() {
        return success;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public static class DataBean {
        private ScoreInfoBean scoreInfo;

        public ScoreInfoBean getScoreInfo() {
            return scoreInfo;
        }

        public void setScoreInfo(ScoreInfoBean scoreInfo) {
            this.scoreInfo = scoreInfo;
        }

        public static class ScoreInfoBean {
            /**
             * Scores are kept as strings, so arithmetic on them needs parsing first, for example
             * with Double.parseDouble. That call throws NumberFormatException for text that is not
             * a number and NullPointerException for an unset score.
             */
            private String allScore;
            private String availableScore;
            private String frozenScore;

            public String getAllScore() {
                return allScore;
            }

            public String getAvailableScore() {
                return availableScore;
            }

            public String getFrozenScore() {
                return frozenScore;
            }

            public void setAllScore(String allScore) {
                this.allScore = allScore;
            }

            public void setAvailableScore(String availableScore) {
                this.availableScore = availableScore;
            }

            public void setFrozenScore(String frozenScore) {
                this.frozenScore = frozenScore;
            }
        }
    }
}

/*
 * Unwraps the pay reply in three steps, getData, getCredential and getWx, each returning its
 * stored child as is; a level missing from the reply is null at that step.
 */
package cg.com.jumax.response;

import cg.com.jumax.bean.WxBean;

/**
 * {data:{credential:{wx:{...}}}}. Callers read all three levels without a null check.
 */
public class WXPayResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CredentialBean credential;

        public CredentialBean getCredential() {
            return credential;
        }

        public static class CredentialBean {

            private WxBean wx;

            public WxBean getWx() {
                return wx;
            }
        }
    }
}

/*
 * Holds per-group message counts, wrapped in a nested MessageTypeGroupBean that has one int field
 * for each of four groups. The outer object only stores and returns that nested object, which is
 * null until setMessageTypeGroup is called.
 */
package cg.com.jumax.response;

public class MessageCountResp {
    private MessageTypeGroupBean messageTypeGroup;

    public MessageTypeGroupBean getMessageTypeGroup() {
        return messageTypeGroup;
    }

    public void setMessageTypeGroup(MessageTypeGroupBean messageTypeGroup) {
        this.messageTypeGroup = messageTypeGroup;
    }

    public static class MessageTypeGroupBean {
        /**
         * Counts are int, so a group never set reads as 0. Under JavaBeans rules, getters such as
         * getDISCOUNTS give the all-caps property name DISCOUNTS, because a name whose first two
         * letters are capitals is not lower-cased.
         */
        private int DISCOUNTS;
        private int INTERACTION;
        private int LOGISTICS;
        private int REMIND;

        public int getDISCOUNTS() {
            return DISCOUNTS;
        }

        public int getINTERACTION() {
            return INTERACTION;
        }

        public int getLOGISTICS() {
            return LOGISTICS;
        }

        public int getREMIND() {
            return REMIND;
        }

        public void setDISCOUNTS(int DISCOUNTS) {
            this.DISCOUNTS = DISCOUNTS;
        }

        public void setINTERACTION(int INTERACTION) {
            this.INTERACTION = INTERACTION;
        }

        public void setLOGISTICS(int LOGISTICS) {
            this.LOGISTICS = LOGISTICS;
        }

        public void setREMIND(int REMIND) {
            this.REMIND = REMIND;
        }
    }
}

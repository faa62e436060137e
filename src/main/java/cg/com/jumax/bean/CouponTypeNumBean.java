/*
 * Holds a total count alongside a nested breakdown of three per-type counts, all plain int fields
 * with accessors and no logic. totalQuantity is stored on its own; nothing here sums the three
 * per-type values into it, so the total and the breakdown can disagree.
 */
package cg.com.jumax.bean;

public class CouponTypeNumBean {

    private int totalQuantity;
    private TypeQuantityBean typeQuantity;

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public TypeQuantityBean getTypeQuantity() {
        return typeQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setTypeQuantity(TypeQuantityBean typeQuantity) {
        this.typeQuantity = typeQuantity;
    }

    public static class TypeQuantityBean {

        /**
         * The upper-case field names are kept as written and the accessors follow them, giving
         * names such as getDIRECT_REDUCTION, so renaming a field renames its accessors too.
         */
        private int DIRECT_REDUCTION;
        private int FULL_AMOUNT_DISCOUNT;
        private int FULL_AMOUNT_SUB;

        public int getDIRECT_REDUCTION() {
            return DIRECT_REDUCTION;
        }

        public int getFULL_AMOUNT_DISCOUNT() {
            return FULL_AMOUNT_DISCOUNT;
        }

        public int getFULL_AMOUNT_SUB() {
            return FULL_AMOUNT_SUB;
        }

        public void setDIRECT_REDUCTION(int DIRECT_REDUCTION) {
            this.DIRECT_REDUCTION = DIRECT_REDUCTION;
        }

        public void setFULL_AMOUNT_DISCOUNT(int FULL_AMOUNT_DISCOUNT) {
            this.FULL_AMOUNT_DISCOUNT = FULL_AMOUNT_DISCOUNT;
        }

        public void setFULL_AMOUNT_SUB(int FULL_AMOUNT_SUB) {
            this.FULL_AMOUNT_SUB = FULL_AMOUNT_SUB;
        }
    }
}

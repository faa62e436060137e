package cg.com.jumax.bean;

/**
 * Only a namespace for GoodsCategoryListBean.
 */
public class ScreenTagBean {

    /**
     * categoryId 0 means no category filter. isSelected is also read as a field.
     */
    public static class GoodsCategoryListBean {

        private int categoryId;
        private String categoryName;
        public boolean isSelected;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}

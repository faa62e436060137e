/*
 * Loads a category tree for a filter and reshapes it into two parallel views. One is a header list
 * that goes to the caller: an "all" entry first, then one entry per category. The other is a flat
 * list of every category's children. getChildrenAt maps a header position back to children:
 * position 0 gives the flat list, and position p gives the children of category p-1. It needs
 * loadCategories to have succeeded first.
 */
package cg.com.jumax.presenter;

import cg.com.jumax.bean.ClassifyScreenBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.response.ClassifyResp;
import cg.com.jumax.response.ClassifyResp.DataBean;
import cg.com.jumax.response.ClassifyResp.DataBean.ChildrenBeanX;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads categories for the category filter.
 */
public class CategoryFilterPresenter extends BasePresenter {
    /**
     * Top-level categories from the last successful response. The field stays null until a
     * response arrives, and getChildrenAt needs it for any position above 0.
     */
    List<DataBean> categories;
    private List<ClassifyScreenBean> screenItems;
    /**
     * All children of all categories, concatenated in category order and then child order.
     */
    private List<DataBean.ChildrenBeanX> childItems;

    public List<DataBean.ChildrenBeanX> getChildItems(){
        return childItems;
    }

    // position 0 stands for "all" and returns the children of every category
    public List<ChildrenBeanX> getChildrenAt(int position) {
        if (position == 0) return childItems;
        // Headers are offset by one because of the leading "all" entry. Example: with categories
        // [A(a1,a2), B(b1)], the headers are [all, A, B], and position 2 reads categories[1] and
        // returns [b1].
        DataBean category = categories.get(position - 1);
        List<ChildrenBeanX> children = category.getChildren();
        return children;
    }

    public void loadCategories(int pid, final ResponseCallback c) {
        String url = String.format(ApiUrls.treeCategory, pid);
        // Both lists are reset before the request goes out, so until onSuccess runs, getChildItems
        // returns an empty list.
        childItems = new ArrayList<>();
        screenItems = new ArrayList<>();

        new RetrofitClient.Builder(url)
            .build2()
            .get(new ResponseCallback<ClassifyResp>() {

                @Override
                public void onError(int resCode, String errMsg) {
                    c.onError(resCode, errMsg);
                }

                @Override
                public void onSuccess(ClassifyResp response) {
                    categories = response.getData();
                    ClassifyScreenBean parent = new ClassifyScreenBean();
                    // Only the leading "all" entry starts out selected. Every category entry is
                    // added unselected.
                    parent.setSelect(true);
                    parent.setTitle("全部");
                    screenItems.add(parent);

                    for (int i = 0; i < categories.size(); i++) {
                        DataBean catParent = categories.get(i);
                        ClassifyScreenBean type = new ClassifyScreenBean();
                        type.setSelect(false);
                        type.setTitle(catParent.getName());
                        screenItems.add(type);
                        List<DataBean.ChildrenBeanX> children = catParent.getChildren();
                        for (int j = 0; j < children.size(); j++) {
                            ChildrenBeanX cat = children.get(j);
                            childItems.add(cat);
                        }
                    }
                    c.onSuccess(screenItems);
                }
            });


    }
}

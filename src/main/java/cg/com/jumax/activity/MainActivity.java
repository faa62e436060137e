package cg.com.jumax.activity;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cg.com.jumax.R;
import cg.com.jumax.fragment.BBSFragment;
import cg.com.jumax.fragment.CategorizeFragment;
import cg.com.jumax.fragment.HomeFargment;
import cg.com.jumax.fragment.ShopCartFragment;
import cg.com.jumax.fragment.UserFragment;
import cg.com.jumax.widgets.MainActivityTabLayout;

/**
 * The tab host opened after the splash: home, category, community, cart and mine. Tab i shows
 * fragment i in fl_container; the tab layout adds each fragment on its first selection and then
 * only hides and shows it.
 */
public class MainActivity extends BaseActivity {
    private MainActivityTabLayout tabLayout;

    /**
     * Same order as the tab titles below.
     */
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabLayout = (MainActivityTabLayout) findViewById(R.id.main_tab_layout);
        fragments = new Fragment[]{new HomeFargment(), new CategorizeFragment(), new BBSFragment(),
                new ShopCartFragment(), new UserFragment()};
        String[] titles = {"首页", "分类", "社区", "购物车", "我的"};
        // The fragments must be set up before the tabs are added: selecting the first tab is what
        // adds the home fragment.
        tabLayout.setupWithFragments(this, fragments, R.id.fl_container);
        for (int i = 0; i < titles.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabLayout, false);
            TextView title = (TextView) tabView.findViewById(R.id.tv_tab_title);
            title.setText(titles[i]);
            tabLayout.addTabWithView(tabView, i == 0);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * HomeFargment asks for the camera through ActivityCompat with this activity, so the answer
     * (request 916) arrives here and is handed on to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragments[0].onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Bottom dialog that hosts a ViewPager of three child fragments built from a GoodInfoBean:
 * DialogChoseArgumentFragment, DialogChoseStoreFragment and DialogPickDateFragment. newInstance
 * puts the bean in the arguments. onCreateView styles the window and binds the pager,
 * onViewCreated builds the pages and the adapter, and onStart stretches the window to screen
 * width. Swiping is turned off, so pages change only through setCurrentPage.
 */
package cg.com.jumax.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cg.com.jumax.R;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.fragment.DialogChoseArgumentFragment;
import cg.com.jumax.fragment.DialogChoseStoreFragment;
import cg.com.jumax.fragment.DialogPickDateFragment;
import cg.com.jumax.utils.ScreenUtils;
import cg.com.jumax.widgets.MaxHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentOderTry extends DialogFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    MaxHeightViewPager viewPager;

    /**
     * Filled once; the size check keeps a recreated view from adding a second set of pages.
     */
    List<Fragment> pages = new ArrayList<>();
    GoodInfoBean goodInfo;
    int currentPage = -1;


    /**
     * The bean goes into the arguments as a Serializable, so it must implement Serializable and is
     * restored with the fragment.
     */
    public static DialogFragmentOderTry newInstance(GoodInfoBean parcelable) {
        DialogFragmentOderTry dfot = new DialogFragmentOderTry();
        Bundle bundle = new Bundle();
        bundle.putSerializable("GoodInfoBean", parcelable);
        dfot.setArguments(bundle);
        return dfot;
    }

    private void initPages() {
        goodInfo = (GoodInfoBean) getArguments().getSerializable("GoodInfoBean");
        if(pages.size() == 0){
            pages.add(DialogChoseArgumentFragment.newInstance(goodInfo));
            pages.add(new DialogChoseStoreFragment());
            pages.add(DialogPickDateFragment.newInstance(goodInfo));
        }
        // With scrolling off, the user cannot swipe between steps.
        viewPager.setScrollable(false);
        // The child fragment manager is used because the pages are nested inside this dialog
        // fragment.
        viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Valid pages are 0 to 2; this works only after onViewCreated, because viewPager is null until
     * then.
     */
    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //去除Dialog的Title
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //去掉dialog的一些默认的边距
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getDialog().getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Outside touches do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.dialog_order_try, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initPages();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * FragmentPagerAdapter keeps page fragments in the child manager and calls getItem only for
     * positions it does not already hold.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}

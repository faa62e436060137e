/*
 * Forum screen with a search entry, an avatar and a publish button above a tab strip of forum
 * pages. initViews wires the buttons; the avatar and publish actions need a logged-in user and
 * otherwise only show a toast. initData puts two fixed pages into fragments, then loadBoards
 * fetches the board list and appends one page per board. The tab layout is set up only after that
 * answer, or after an error. Its tabs are added in the same order as fragments, so each tab index
 * matches its page index.
 */
package cg.com.jumax.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.bean.BoardBean;
import cg.com.jumax.bean.ErrorBean;
import cg.com.jumax.net.ApiUrls;
import cg.com.jumax.net.RetrofitClient;
import cg.com.jumax.net.ResponseCallback;
import cg.com.jumax.utils.ActivityNavigator;
import cg.com.jumax.utils.ImageLoader;
import cg.com.jumax.utils.StringUtils;
import cg.com.jumax.utils.ToastUtils;
import cg.com.jumax.utils.UserManager;
import cg.com.jumax.widgets.CustomTabLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BBSFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

  @BindView(R.id.bbs_fragment)
  LinearLayout mLayout;

  @BindView(R.id.tab_layout)
  CustomTabLayout tabLayout;
  @BindView(R.id.iv_topbar_left)
  RoundedImageView mAvatar;
  @BindView(R.id.iv_topbar_right)
  ImageView mPublish;
  @BindView(R.id.et_search)
  EditText mSearch;

  private List<Fragment> fragments = new ArrayList<>();
  private List<BoardBean.DataBean> boards;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_bbs;
  }

  @Override
  protected void initViews() {

    // The avatar image is loaded only when a user is logged in and has a non-blank photo;
    // otherwise the layout's own image stays.
    if (UserManager.getInstance().getUserDetail() != null
        && !StringUtils.isBlank(UserManager.getInstance().getUserDetail().getPhoto())) {
      ImageLoader.display(getContext(), UserManager.getInstance().getUserDetail().getPhoto(),
          mAvatar);
    }

    mAvatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (UserManager.getInstance().getUserDetail() == null) {
          ToastUtils.show(getContext(), "未登录");
        } else {
          ArrayList<String> params = new ArrayList<>();
          // Passes the user's store user id to the community page as a single "userId=..."
          // parameter.
          params.add("userId=" + UserManager.getInstance().getUserDetail().getStoreUserId());
          ActivityNavigator.getInstance()
              .openRefreshableWebView(getActivity(), "index.html", false, "我的社区", null, params);
        }
      }
    });
    mPublish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (UserManager.getInstance().getUserDetail() == null) {
          ToastUtils.show(getContext(), "未登录");
        } else {
          ActivityNavigator.getInstance().openForumPublish(getActivity());
        }
      }
    });
    // Not focusable, so tapping it does not put the cursor in the field; the tap only runs the
    // listener, which opens the search screen.
    mSearch.setFocusable(false);
    mSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityNavigator.getInstance().openForumSearch(getActivity());
      }
    });
    DisplayMetrics dm = this.getResources().getDisplayMetrics();
    // The tab layout's minimum width is one sixth of the screen width, e.g. 180 px on a 1080 px
    // wide display.
    tabLayout.setMinimumWidth(dm.widthPixels / 6);

  }

  @Override
  protected void initData() {
    // Each page is a ForumListFragment that gets its page name as an argument under
    // KEY_WEBVIEW_URL.
    ForumListFragment forumFragment = new ForumListFragment();
    Bundle forumBundle = new Bundle();
    forumBundle.putString(ActivityNavigator.KEY_WEBVIEW_URL, "forum.html");
    forumFragment.setArguments(forumBundle);
    fragments.add(forumFragment);

    ForumListFragment relFragment = new ForumListFragment();
    Bundle forumBundle2 = new Bundle();
    forumBundle2.putString(ActivityNavigator.KEY_WEBVIEW_URL, "recommend.html");
    relFragment.setArguments(forumBundle2);
    fragments.add(relFragment);

    loadBoards();
  }

  private void loadBoards(){
    new RetrofitClient.Builder(ApiUrls.forumPostBoard).build2().get(new ResponseCallback<BoardBean>() {
      @Override
      public void onError(int code, String msg) {
        ToastUtils.show(getContext(), ErrorBean.messageOf(msg));
        // The two fixed tabs need no boards, so they are still set up.
        onSuccess(new BoardBean());
      }

      @Override
      public void onSuccess(BoardBean response) {
        // The answer can come after the view is gone (unbound, e.g. the app closed first): nothing
        // is left to fill then.
        if (tabLayout == null) {
          return;
        }
        // A missing data list counts as no boards, so only the two fixed tabs appear.
        List<BoardBean.DataBean> items = response.getData();
        if(items == null){
          boards = new ArrayList<>();
        } else {
          boards = items;
        }
        List<String> tabs = new ArrayList<>();
        for(int i = 0 ;i < boards.size() ; i ++){
          tabs.add(boards.get(i).getBoardName());

          ArrayList<String> params = new ArrayList<>();
          // Each board gets its own page: posts.html plus one "boardId:<id>" parameter.
          params.add("boardId:" + boards.get(i).getBoardId());
          ForumListFragment listFragment = new ForumListFragment();
          Bundle listBundle = new Bundle();
          listBundle.putString(ActivityNavigator.KEY_WEBVIEW_URL, "posts.html");
          listBundle.putStringArrayList(ActivityNavigator.KEY_WEBVIEW_PARAM,params);
          listFragment.setArguments(listBundle);
          fragments.add(listFragment);
        }
        // Tabs are added after setup in the same order as fragments: "关注" for index 0, "推荐" for
        // index 1, then board i at index i + 2.
        tabLayout.setupWithFragments(getChildFragmentManager(), fragments, R.id.fl_content);
        tabLayout.addTabWithText("关注", true);
        tabLayout.addTabWithText("推荐");
        for(int i = 0 ;i < tabs.size() ; i ++){
          tabLayout.addTabWithText(tabs.get(i));
        }
      }
    });
  }
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Shows the selected page index as a toast, e.g. "2" for the third page.
    ToastUtils.show(getActivity(), position + "");
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

}

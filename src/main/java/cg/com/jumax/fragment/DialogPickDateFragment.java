/*
 * Shows a one-wheel picker whose content depends on the event that opens it: a single fitting
 * address, a list of dates, or a list of hourly time slots, all taken from the GoodInfoBean in the
 * arguments. onMessageEvent stores the event code in pickerType, fills middleItems through one of
 * three loaders and sets the top-bar title. The wheel listeners keep the chosen index, and the
 * confirm button reads middleItems at middleIndex and posts the result on the default EventBus
 * under a reply code matched to pickerType. The loaders show only the middle wheel and hide the
 * other two. Every loader dereferences goodInfo, which initViews reads from the arguments, so they
 * depend on initViews having run.
 */
package cg.com.jumax.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cg.com.jumax.R;
import cg.com.jumax.bean.GoodInfoBean;
import cg.com.jumax.event.Message2;
import cg.com.jumax.net.BaseBean;
import cg.com.mylibrary.pickview.WheelView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogPickDateFragment extends BaseFragment {
    @BindView(R.id.wheelview_year)
    WheelView wheelViewLeft;
    @BindView(R.id.wheelview_month)
    WheelView wheelViewMiddle;
    @BindView(R.id.wheelview_day)
    WheelView wheelViewRight;
    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    /**
     * Backing lists for the three wheels; each adapter is built over one of these, and the confirm
     * handler reads middleItems directly, so it must hold exactly what the middle wheel shows.
     */
    private List<String> leftItems = new ArrayList<>();
    private List<String> middleItems = new ArrayList<>();
    private List<String> rightItems = new ArrayList<>();

    /**
     * Last index reported by each wheel's selection listener, set up in initViews.
     */
    private int leftIndex;
    private int middleIndex;
    private int rightIndex;

    /**
     * Event code of the picker now shown; it stays -1 until the first onMessageEvent, so a confirm
     * click before then matches no branch and posts nothing.
     */
    private int pickerType = -1;

    /**
     * Calendar fields filled by setCalendarTime; loadDateRange reads year, month and dayOfMonth
     * after each call.
     */
    private int year;
    private int month;
    private int dayOfMonth;
    private int dayOfWeek;
    private int hourOfDay;
    private GoodInfoBean goodInfo;
    /**
     * Ids paired by position with the entries loadFittingPoint puts in middleItems; the confirm
     * handler reads both lists at middleIndex.
     */
    private List<Integer> experienceIds = new ArrayList<>();

    private int weekDayIndex;

    /**
     * Stores the goods info as a Serializable under the key that initViews reads back.
     */
    public static DialogPickDateFragment newInstance(GoodInfoBean goodInfo) {
        DialogPickDateFragment fragment = new DialogPickDateFragment();
        Bundle args = new Bundle();
        args.putSerializable("GoodInfoBean", goodInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Splits an epoch-millisecond instant into calendar fields in the device's default time zone;
     * month stays zero-based as Calendar returns it.
     */
    private void setCalendarTime(long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(millis);
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
        hourOfDay = now.get(Calendar.HOUR_OF_DAY);
        weekDayIndex = now.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Adds one entry per whole hour from the start hour to the end hour inclusive, zero-padding
     * single digits: start 9 and end 11 give 09:00, 10:00 and 11:00. If start is greater than end,
     * the list is left empty.
     */
    private void loadTimeSlots() {
        // The selection is reset first, because an index from a longer earlier list could point
        // past the end of the new one.
        wheelViewMiddle.setCurrentItem(0);
        middleIndex = 0;
        wheelViewMiddle.setVisibility(View.VISIBLE);
        wheelViewLeft.setVisibility(View.GONE);
        wheelViewRight.setVisibility(View.GONE);
        middleItems.clear();
        int startTime = goodInfo.getExperienceStartTime();
        int endTime = goodInfo.getExperienceEndTime();
        while (startTime <= endTime) {
            String timeText = startTime + "";
            if (startTime < 10) {
                timeText = "0" + startTime;
            }
            middleItems.add(timeText + ":00");
            startTime++;
        }
        wheelViewMiddle.setAdapter(new ArrayWheelAdapter<>(middleItems, 7));
    }

    /**
     * Shows a single entry, the fitting address, and appends its experience id so the confirm
     * handler can return both name and id for index 0.
     */
    private void loadFittingPoint() {
        wheelViewMiddle.setCurrentItem(0);
        middleIndex = 0;
        wheelViewMiddle.setVisibility(View.VISIBLE);
        wheelViewLeft.setVisibility(View.GONE);
        wheelViewRight.setVisibility(View.GONE);
        String fittingPoint = goodInfo.getFittingAddress();
        middleItems.clear();
        middleItems.add(fittingPoint);
        experienceIds.add(goodInfo.getExperienceId());
        wheelViewMiddle.setAdapter(new ArrayWheelAdapter<>(middleItems, 7));
    }

    /**
     * Lists one date per day, from startDays to endDays days after today inclusive, as
     * year-month-day without zero padding. For example, startDays 1 and endDays 3 give three
     * entries: tomorrow and the two days after it. A start greater than the end gives an empty
     * list.
     */
    private void loadDateRange() {
        wheelViewMiddle.setCurrentItem(0);
        middleIndex = 0;
        wheelViewMiddle.setVisibility(View.VISIBLE);
        wheelViewLeft.setVisibility(View.GONE);
        wheelViewRight.setVisibility(View.GONE);
        int startDays = goodInfo.getExperienceStartDays();
        int endDays = goodInfo.getExperienceEndDays();
        // The 24L forces long arithmetic, so offsets of many days do not overflow int; 30 days is
        // 2,592,000,000 ms, which is above Integer.MAX_VALUE.
        long time = System.currentTimeMillis() + (startDays - 1) * 24L * 60 * 60 * 1000;
        setCalendarTime(time);

        middleItems.clear();
        while (startDays <= endDays) {
            // 86,400,000 ms is one day and fits in an int. The time is advanced before formatting,
            // so the first entry lies startDays days after today.
            time += 24 * 60 * 60 * 1000;
            setCalendarTime(time);
            StringBuilder sb = new StringBuilder();
            // Calendar.MONTH is zero-based
            sb.append(year).append("-")
                    .append(month + 1).append("-")
                    .append(dayOfMonth);
            middleItems.add(sb.toString());
            startDays++;
        }
        wheelViewMiddle.setAdapter(new ArrayWheelAdapter<>(middleItems, 7));
    }

    @Override
    protected void initViews() {
        // The key matches the one newInstance writes.
        goodInfo = (GoodInfoBean) getArguments().getSerializable("GoodInfoBean");
        tvTopbarLeft.setTextColor(Color.parseColor("#1D87FF"));
        tvTopbarRight.setTextColor(Color.parseColor("#1D87FF"));
// 设置是否循环滚动
        wheelViewLeft.setCyclic(false);
        // Each listener only records the index; nothing is posted until the confirm button is
        // pressed.
        wheelViewLeft.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                leftIndex = index;
            }
        });
        wheelViewMiddle.setTextSize(14.0F);
        wheelViewMiddle.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                middleIndex = index;
            }
        });
        wheelViewRight.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                rightIndex = index;
            }
        });
    }

    @Override
    protected void onLeftTextClick(View view) {
        // The cancel button posts CODE_103 with argument 1 and changes no state here.
        EventBus.getDefault().post(new Message2(Message2.CODE_103, 1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_pickdate;
    }

    @Override
    protected void initData() {
        // Gives each wheel a one-entry blank adapter so it has something to draw before an event
        // fills it; the loaders clear middleItems before refilling it.
        leftItems.add("");
        middleItems.add("");
        rightItems.add("");
        wheelViewLeft.setAdapter(new ArrayWheelAdapter<>(leftItems, 7));
        wheelViewMiddle.setAdapter(new ArrayWheelAdapter<>(middleItems, 7));
        wheelViewRight.setAdapter(new ArrayWheelAdapter<>(rightItems, 7));

        wheelViewLeft.setCyclic(false);
        wheelViewMiddle.setCyclic(false);
        wheelViewRight.setCyclic(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops event delivery once the fragment leaves its activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the selected middle entry under a reply code chosen by pickerType: the address name
     * and id as a BaseBean under CODE_104, the date string under CODE_108, or the time with
     * seconds appended under CODE_109, so 09:00 becomes 09:00:00. Any other pickerType posts
     * nothing.
     */
    @Override
    protected void onRightTextClick(View view) {
        if (pickerType == Message2.CODE_105) {
            BaseBean location = new BaseBean();
            location.setName(middleItems.get(middleIndex));
            location.setId(experienceIds.get(middleIndex));
            EventBus.getDefault().post(new Message2(Message2.CODE_104, location));
        } else if (pickerType == Message2.CODE_106) {
            EventBus.getDefault().post(new Message2(Message2.CODE_108, middleItems.get(middleIndex)));
        } else if (pickerType == Message2.CODE_107) {
            String time = middleItems.get(middleIndex);
            EventBus.getDefault().post(new Message2(Message2.CODE_109, time + ":00"));
        }
    }

    /**
     * pickerType is stored before loading so the confirm handler matches the picker now shown; an
     * unrecognised code sets an empty title and leaves the wheels as they were.
     */
    @Override
    public void onMessageEvent(Message2 event) {
        pickerType = event.what;
        String title = "";
        if (event.what == Message2.CODE_105) {
            title = "预约试衣点";
            loadFittingPoint();
        } else if (event.what == Message2.CODE_106) {
            title = "预约试衣日期";
            loadDateRange();
        } else if (event.what == Message2.CODE_107) {
            title = "预约试衣时间";
            loadTimeSlots();
        }

        setTopBar("取消", title, "确定");
    }
}

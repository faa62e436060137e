/*
 * Builds a pickup-time picker from two lists: dates starting today and whole-hour times, both
 * sized from the serialized address bean passed through newInstance. Each list keeps the last
 * tapped TextView so a new tap can clear its selected state, and stores the chosen value as a
 * string. The confirm and cancel buttons report to a listener set by the caller, which receives
 * null for any list the user never tapped. Date building reuses instance fields that
 * fillCalendarFields overwrites on each call, so those fields hold only the latest day.
 */
package cg.com.jumax.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cg.com.jumax.R;
import cg.com.jumax.response.SelfAddressResponse;
import cg.com.jumax.utils.DisplayUtils;
import cg.com.jumax.utils.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelfTimeDialog extends TopBarDialogFragment {

    @BindView(R.id.recycleview_date)
    RecyclerView recyclerDate;

    @BindView(R.id.recycleview_time)
    RecyclerView recyclerTime;

    private TextView selectedDateView;
    private TextView selectedTimeView;

    /**
     * Needs to be set before cancel or confirm is tapped, since setOnClick calls it directly.
     */
    private SelfTimeListener listener;

    public void setListener(SelfTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the bean as a Serializable under "selfTime", the key that initData reads back.
     */
    public static SelfTimeDialog newInstance(SelfAddressResponse.ItemsBean selfTime) {

        SelfTimeDialog selfTimeDialog = new SelfTimeDialog();

        Bundle bundle = new Bundle();

        bundle.putSerializable("selfTime", selfTime);

        selfTimeDialog.setArguments(bundle);

        return selfTimeDialog;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_self_time;
    }

    @Override
    protected void initView() {
        recyclerDate.setHasFixedSize(true);
        recyclerDate.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTime.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTime.setHasFixedSize(true);
    }

    SelfAddressResponse.ItemsBean selfAddress;


    @Override
    protected void initData() {
        selfAddress = (SelfAddressResponse.ItemsBean) getArguments().getSerializable("selfTime");
        int startDays = selfAddress.getStartDays();
        int endDays = selfAddress.getEndDays();
        int endTime = selfAddress.getEndTime();
        int startTime = selfAddress.getStartTime();
        setupDateSlots(startDays, endDays);
        // Arguments follow the parameter order: end first, then start.
        setupTimeSlots(endTime, startTime);
    }

    private void setupTimeSlots(int endTime, int startTime) {
        times = new ArrayList<>();
        String time;
        int temp = startTime;
        // Adds one whole-hour label per hour from startTime to endTime inclusive; for example 9
        // and 11 give 9:00, 10:00 and 11:00. If startTime exceeds endTime the list is empty. temp
        // and i advance together.
        for (int i = startTime; i <= endTime; i++) {
            time = temp + ":00";
            times.add(time);
            temp += 1;
        }
        TimeAdapter timeAdapter = new TimeAdapter(times);
        recyclerTime.setAdapter(timeAdapter);
        timeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The child click comes from tv_time, registered in TimeAdapter.convert, so view
                // is that TextView.
                TextView textView = (TextView) view;
                // 先将上次选中状态取消
                if (selectedTimeView != null) {
                    selectedTimeView.setSelected(false);
                }
                textView.setSelected(true);
                selectedTimeView = textView;
                selectedTime = times.get(position);
            }
        });
    }

    List<String> times;

    List<DateItem> dates;

    private void setupDateSlots(int startDays, int endDays) {
        long start = System.currentTimeMillis();
        fillCalendarFields(start);
        dates = new ArrayList<>();
        // Produces endDays - startDays + 1 items beginning with today, whatever startDays is; for
        // example startDays 1 and endDays 3 give today and the next two days. Each step adds
        // 86,400,000 ms, one 24-hour day, and refills the calendar fields for the next item.
        for (int i = startDays; i <= endDays; i++) {
            DateItem dateItem = new DateItem(year, month, dayOfMonth, weekday);
            dates.add(dateItem);
            start += 1000 * 60 * 60 * 24;
            fillCalendarFields(start);
        }
        DateAdapter dateAdapter = new DateAdapter(dates);
        dateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView textView = (TextView) view;
                // 先将上次选中状态取消
                if (selectedDateView != null) {
                    selectedDateView.setSelected(false);
                }
                textView.setSelected(true);
                selectedDateView = textView;

                DateItem dateItem = dates.get(position);
                StringBuilder stringBuilder = new StringBuilder();
                // Builds year-month-day, e.g. 2026-12-16.
                stringBuilder.append(dateItem.getYear()).append("-").append(dateItem.getMonth()).append("-").append(dateItem.getDay());
                // Month and day are not zero-padded, so month 3 and day 5 append as 3 and 5, not
                // 03 and 05.
                selectedDate = stringBuilder.toString();
            }
        });
        recyclerDate.setAdapter(dateAdapter);
    }

    /**
     * Snapshot of one day in the date list; month is 1-based, and weekday uses Calendar's 1 for
     * Sunday through 7 for Saturday.
     */
    public class DateItem {
        public DateItem(int year, int month, int day, int weekday) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.weekday = weekday;
        }

        private int year;
        private int month;
        private int day;
        private int weekday;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getWeekday() {
            return weekday;
        }
    }

    //操作日历用
    private int year;
    private int month;
    private int dayOfMonth;
    private int dayOfWeek;
    private int hourOfDay;
    private int weekday;
    /**
     * Fills the shared year, month, dayOfMonth and weekday fields from a millisecond timestamp in
     * the device's default time zone; setupDateSlots reads them right after each call. dayOfWeek
     * and weekday both hold Calendar.DAY_OF_WEEK.
     */
    private void fillCalendarFields(long timestamp){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        weekday = calendar.get(Calendar.DAY_OF_WEEK);
    }


    class DateAdapter extends BaseQuickAdapter<DateItem, BaseViewHolder> {

        public DateAdapter(List<DateItem> data) {
            super(R.layout.item_self_day, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DateItem item) {
            String day = "";
            // Maps Calendar weekday 1 to 7 onto Sunday through Saturday labels; any other value
            // leaves the label empty. For example, month 3, day 5 and weekday 4 show as 3月5日, two
            // spaces, then 周三.
            int dayOfWeek = item.getWeekday();
            if (dayOfWeek == 1) {
                day = "周日";
            } else if (dayOfWeek == 2) {
                day = "周一";
            } else if (dayOfWeek == 3) {
                day = "周二";
            } else if (dayOfWeek == 4) {
                day = "周三";
            } else if (dayOfWeek == 5) {
                day = "周四";
            } else if (dayOfWeek == 6) {
                day = "周五";
            } else if (dayOfWeek == 7) {
                day = "周六";
            }
            String time = item.getMonth() + "月" + item.getDay() + "日" + "  " + day;
            helper.setText(R.id.tv_date, time);
            // Registers tv_date for child clicks so the dialog's OnItemChildClickListener receives
            // it.
            helper.addOnClickListener(R.id.tv_date);
        }
    }

    class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TimeAdapter(List<String> data) {
            super(R.layout.item_self_time, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_time, item);
            helper.addOnClickListener(R.id.tv_time);
        }
    }

    /**
     * Routes both buttons by view id. Confirm passes the last chosen date and time strings; each
     * is null if its list was never tapped.
     */
    @OnClick({R.id.tv_cancel,R.id.tv_ensure})
    void setOnClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                listener.onCancel();
                break;
            case R.id.tv_ensure:
                listener.onConfirm(selectedDate,selectedTime);
                break;
            default:
                break;
        }
    }

    private String selectedDate;

    private String selectedTime;

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window after super.onStart: full screen width and a fixed height of 320 dp
        // converted to pixels.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()),
               DisplayUtils.dpToPx(getActivity(), 320.0F) );
    }

    /**
     * Caller-side receiver for the result; onConfirm gets the date as year-month-day and the time
     * as hour:00.
     */
    public interface SelfTimeListener {

        void onCancel();

        void onConfirm(String date, String time);

    }


}

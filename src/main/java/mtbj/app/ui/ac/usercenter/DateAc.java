/*
 * Shows the diary notes of one calendar day: a month calendar picks the day, the toolbar title
 * shows it, and a list holds that day's notes fetched from the server. selectedDate is the shared
 * state. init sets it to today, and the calendar listener, the refresh broadcast and a successful
 * delete each reload the list for it through getNote. Each note row's menu hands its id to btPop,
 * and the edit and delete callbacks then act on that stored id. A server code of 2 from either
 * request clears the "user" preferences and opens the login screen.
 */
package mtbj.app.ui.ac.usercenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.List;

import mtbj.app.R;
import mtbj.app.base.BaseActivity;
import mtbj.app.databinding.AcDateBinding;
import mtbj.app.http.api.DelectNoteApi;
import mtbj.app.http.api.NoteApi;
import mtbj.app.ui.ac.login.LoginAc;
import mtbj.app.ui.ac.main.ViewPagerPicActivity;
import mtbj.app.ui.ac.note.WriteEditNoteAc;
import mtbj.app.ui.adpter.NoteListapter;
import mtbj.app.ui.pop.BtSelectPop1;
import mtbj.app.util.Tools;

import org.threeten.bp.LocalDate;

public class DateAc extends BaseActivity implements NoteListapter.NoteCallBack, BtSelectPop1.SelectTypeCallBack {
    AcDateBinding mBinding;
    NoteListapter noteListapter;
    /**
     * Day whose notes are listed. init seeds it from Tools.getDate and the calendar listener
     * overwrites it with the picked day's text, and both forms are passed to Tools.dayToLong for
     * the title.
     */
    private String selectedDate;


    @Override
    protected int getlayoutResID() {
        return R.layout.ac_date;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBinding = (AcDateBinding) getDataBinding();
        selectedDate = Tools.getDate();
        mBinding.toobar.tvTitle.setText(Tools.getTitleDate(Tools.dayToLong(selectedDate)));
        mBinding.toobar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Highlights today in the calendar to match the selectedDate seeded above, before any
        // reload has run.
        mBinding.calendar.setSelectedDate(LocalDate.now());
        // Replaces the widget's seven weekday header labels with these strings, in order.
        mBinding.calendar.setWeekDayLabels(new String[]{"一", "二", "三", "四", "五", "六", "日"});
        // Hides the widget's own top bar; the toolbar title shows the chosen day instead.
        mBinding.calendar.setTopbarVisible(false);
        mBinding.calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // CalendarDay.getDate gives a threeten LocalDate, whose String form is ISO
                // year-month-day text. It replaces selectedDate, so later broadcast reloads and
                // deletes use the picked day.
                selectedDate = String.valueOf(date.getDate());
                mBinding.toobar.tvTitle.setText(Tools.getTitleDate(Tools.dayToLong(selectedDate)));
                getNote(selectedDate);
            }
        });

        // The activity is passed both as context and as NoteCallBack, so row actions come back to
        // btPop and imgBrows.
        noteListapter = new NoteListapter(1, this, this);
        mBinding.rcy.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rcy.setAdapter(noteListapter);
        getNote(selectedDate);
        // The receiver reads mBinding and selectedDate, so it is registered only after both are
        // set.
        registerReceiver(broadcastReceiver, new IntentFilter("com.app.notify.refesh.action"));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in init; without it the receiver would outlive this
        // activity.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Fired by the "com.app.notify.refesh.action" broadcast, which the recycle-bin screen sends
     * after restoring a note. It scrolls the page to the top and reloads the current day.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mBinding.sv.smoothScrollTo(0, 0);
            getNote(selectedDate);
        }
    };

    /**
     * Fetches only the first page, up to 20 notes, for the given day. On code 1 the adapter is
     * cleared before the new list is added, so the list is replaced, not appended. For example, 3
     * notes give "共找到3篇日记" and show tvUnAll, while an empty list shows the empty-day text and
     * hides it. A code other than 1 or 2 leaves the list and texts unchanged.
     */
    private void getNote(String date) {
        EasyHttp.get(this)
                .api(new NoteApi()
                        .setDate(date)
                        .setPageIndex(1)
                        .setPageSize(20)
                )
                .request(new HttpCallback<NoteApi.Bean>(this) {

                    @Override
                    public void onSucceed(NoteApi.Bean result) {
                        if (result.getCode() == 1) {
                            if (result.data.list.data.size() > 0) {
                                mBinding.tvSize.setText("共找到" + result.data.list.data.size() + "篇日记");
                                mBinding.tvUnAll.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.tvSize.setText("当天没有写日记哦~");
                                mBinding.tvUnAll.setVisibility(View.GONE);
                            }
                            noteListapter.clearAllData();
                            noteListapter.addContent(result.data.list.data);
                        } else if (result.getCode() == 2) {
                            Tools.showToast(DateAc.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(DateAc.this, LoginAc.class));
                        }

                    }
                });
    }

    /**
     * Id of the note whose row menu was last opened. edit and delete send this value, and it stays
     * 0 until btPop first runs.
     */
    private int id = 0;

    @Override
    public void btPop(int id, int position) {
        this.id = id;
        new BtSelectPop1(1, this, this).show(mBinding.rcy);
    }

    @Override
    public void imgBrows(List<String> imgs) {
        // The cast needs the adapter to pass an ArrayList; any other List type throws
        // ClassCastException here.
        startActivity(new Intent(this, ViewPagerPicActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) imgs));
    }

    @Override
    public void edit() {
        // Opens the editor with type 1 and the stored id, under request code 1.
        startActivityForResult(new Intent(this, WriteEditNoteAc.class).putExtra("type", 1).putExtra("id", id), 1);
    }

    @Override
    public void delete() {
        // Sends a DELETE for the stored id. On code 1 it reloads the whole day through getNote
        // rather than removing one row locally, so the count text is refreshed too.
        EasyHttp.delete(this)
                .api(new DelectNoteApi()
                        .setId(id + ""))
                .request(new HttpCallback<DelectNoteApi.Bean>(this) {

                    @Override
                    public void onSucceed(DelectNoteApi.Bean result) {
                        if (result.getCode() == 1) {
                            getNote(selectedDate);
                        } else if (result.getCode() == 2) {
                            Tools.showToast(DateAc.this, result.getMsg());
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.clear();
                            editor.commit();
                            startActivity(new Intent(DateAc.this, LoginAc.class));
                        }

                    }
                });
    }

    @Override
    public void deletes() {

    }

    @Override
    public void huifu() {

    }
}

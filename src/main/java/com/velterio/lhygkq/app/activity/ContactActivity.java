/*
 * Shows a contact list sorted by the first letter of each user name's pinyin, with a letter bar
 * for jumping and a search box that filters and highlights names. loadData turns the fixed type
 * array into SourceDateList through filledData, which tags each entry with its index letter.
 * initViews then sorts that list, builds a fresh SortAdapter, reapplies the current search text
 * and replaces the text watcher. Each keystroke goes to filterData, which keeps the matching
 * entries and sorts them again before handing them to the adapter. loadData runs from onCreate,
 * onStart, onResume and onPause, so the list and adapter are rebuilt at each of those steps.
 */
package com.velterio.lhygkq.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.adapter.SortAdapter;
import com.velterio.lhygkq.app.entity.ContactType;
import com.velterio.lhygkq.app.utils.CharacterParser;
import com.velterio.lhygkq.app.utils.PinyinComparator;
import com.velterio.lhygkq.app.view.ClearEditText;
import com.velterio.lhygkq.app.view.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Desc:联系列表
 */
public class ContactActivity extends BaseActivity {
    @Bind(R.id.back) ImageView back;
    @Bind(R.id.guanzhu) ImageView guanzhu;
    @Bind(R.id.et_clear) ClearEditText mClearEditText;
    @Bind(R.id.qunliao) LinearLayout qunliao;
    @Bind(R.id.contact_list) ListView sortListView;
    @Bind(R.id.dialog) TextView dialog;
    @Bind(R.id.slider) SlideBar slider;
    @Bind(R.id.no_message) LinearLayout noMessage;
    @Bind(R.id.cancel) TextView cancel;
    @Bind(R.id.query) TextView query;
    @Bind(R.id.show_list) FrameLayout showList;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Working list shown when the search box is empty. It is rebuilt from type on every loadData
     * and sorted in place.
     */
    private List<ContactType> SourceDateList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    private View showin;
    /**
     * Kept so initViews can detach the previous watcher before adding a new one.
     */
    private TextWatcher searchWatcher;
    /**
     * Sample contacts given as image, user name and content. The name B appears twice and both
     * entries are kept, since nothing here removes duplicates.
     */
    private ContactType[] type = {new ContactType(R.drawable.touxiang, "A", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "B", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "C", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "用户C", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "用户D", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "用户1", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "用户F", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "E", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "W", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "Y", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "Z", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "B", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "H", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "M", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "Q", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "N", "肺癌.EGFR突变"),
            new ContactType(R.drawable.touxiang, "P", "肺癌.EGFR突变"),};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before loadData, since initViews and getNullData use the bound
        // views.
        ButterKnife.bind(this);
        // filledData calls the parser, so it must be set before the first loadData.
        characterParser = CharacterParser.getInstance();
        loadData();
    }

    /**
     * getNullData runs only when both the array and the list are null; otherwise the list is
     * rebuilt from type and the views are set up again. On a first launch, onCreate, onStart and
     * onResume each reach this method, so the work runs three times.
     */
    public void loadData() {
        //这里把数据换成我们自己的数据实体
        if(type == null && SourceDateList == null) {
            getNullData();
        } else {
            SourceDateList = filledData(type);
            initViews();
        }
    }

    @Override public void onResume() {
        super.onResume();
        loadData();
    }

    @Override protected void onStart() {
        super.onStart();
        loadData();
    }

    @Override protected void onPause() {
        super.onPause();
        loadData();
    }

    //初始化页面
    private void initViews() {
        //实例化拼音比较器
        pinyinComparator = new PinyinComparator();
        slider.setTextView(dialog);
        //设置右侧触摸监听
        slider.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });
        //根据a-z进行排序源数据
        SourceDateList = filledData(SourceDateList);
        Collections.sort(SourceDateList, pinyinComparator);
        // A new adapter replaces the old one on each call; the listeners here reach it through the
        // field, so they always use the current one.
        adapter = new SortAdapter(this, SourceDateList);
        sortListView.setAdapter(adapter);
        // Reapplying the box's current text keeps an active search in place after the list is
        // rebuilt, for example when the activity comes back to the front.
        filterData(mClearEditText.getText().toString());
        //根据输入框输入值的改变来过滤搜索
        if(searchWatcher != null) {
            mClearEditText.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
                // Non-empty text swaps the header icons for the query and cancel views. cancel's
                // listener is set again on each such keystroke, replacing the previous one.
                if(s.toString().length() > 0) {
                    back.setVisibility(View.GONE);
                    guanzhu.setVisibility(View.GONE);
                    qunliao.setVisibility(View.GONE);
                    query.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the text fires onTextChanged with an empty string, which
                            // restores the full list through filterData; the visibility changes
                            // here match that branch.
                            mClearEditText.setText("");
                            back.setVisibility(View.VISIBLE);
                            guanzhu.setVisibility(View.VISIBLE);
                            qunliao.setVisibility(View.VISIBLE);
                            query.setVisibility(View.GONE);
                            cancel.setVisibility(View.GONE);
                        }
                    });
                } else {
                    back.setVisibility(View.VISIBLE);
                    guanzhu.setVisibility(View.VISIBLE);
                    query.setVisibility(View.GONE);
                    qunliao.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mClearEditText.addTextChangedListener(searchWatcher);
    }

    /**
     * Hides the list area and shows the empty-state layout instead.
     */
    public void getNullData() {
        showList.setVisibility(View.GONE);
        noMessage.setVisibility(View.VISIBLE);
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<ContactType> filledData(ContactType[] date) {
        // Builds new ContactType objects, copying image, content and user name, so the type array
        // itself is left unchanged. The index letter is the first pinyin character upper-cased: a
        // pinyin starting with a gets A, while one starting with a digit gets #. The pinyin must
        // be non-empty, since substring(0, 1) throws on an empty string.
        List<ContactType> mSortList = new ArrayList<>();
        for(int i = 0; i < date.length; i++) {
            ContactType sortModel = new ContactType();
            sortModel.setImgId(date[i].getImgId());
            sortModel.setContent(date[i].getContent());
            sortModel.setUserName(date[i].getUserName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date[i].getUserName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")) {
                sortModel.setNameLetters(sortString.toUpperCase());
            } else {
                sortModel.setNameLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Uses the same letter rule as the array version, but updates the given entries in place and
     * returns the same list object.
     */
    private List<ContactType> filledData(List<ContactType> date) {
        for(int i = 0; i < date.size(); i++) {
            ContactType sortModel = date.get(i);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getUserName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if(sortString.matches("[A-Z]")) {
                sortModel.setNameLetters(sortString.toUpperCase());
            } else {
                sortModel.setNameLetters("#");
            }
        }
        return date;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Empty text clears every highlight and shows the whole source list. Otherwise each entry
        // goes through match, which adds it to a new list if it matches. The result is sorted by
        // pinyin before the adapter gets it, so matches stay in alphabetical order.
        List<ContactType> filterDateList = new ArrayList<>();
        if(TextUtils.isEmpty(filterStr)) {
            for(ContactType sortModel : SourceDateList) {
                //清空已标记的含有与搜索条件相匹配的字符
                if(sortModel.getNameHtml() != null) {
                    sortModel.setNameHtml(null);
                }
            }
            // The source list itself is passed on, so the sort below reorders SourceDateList.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for(ContactType sortModel : SourceDateList) {
                //查看传入的name是否含有与搜索条件相匹配的字符
                String name = sortModel.getUserName();
                match(filterDateList, sortModel, filterStr);
            }
        }
        if(filterDateList != null) {
            int size = filterDateList.size();
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Counts how many leading pinyin parts of the name the filter covers, or returns 0 when a part
     * fits neither way. A part that is a prefix of the remaining filter consumes that prefix; a
     * part that starts with what remains ends the walk with one more count. For example, with
     * parts yong, hu, c and filter yongh, yong is consumed leaving h, then hu starts with h,
     * giving 2. A filter that runs past all parts returns the number of parts.
     */
    private int matchText(ContactType sortModel, String filterStr) {
        int findTimes = 0;
        String name = sortModel.getUserName();
        String pinyin[] = characterParser.getSellingArray(name);
        String restFilterStr = filterStr;
        for(String pinyinPart : pinyin) {
            // Stops once the whole filter has been consumed, so the trailing parts don't add to
            // the count.
            if("".equals(restFilterStr)) return findTimes;
            if(restFilterStr.startsWith(pinyinPart)) {
                findTimes++;
                restFilterStr = restFilterStr.substring(pinyinPart.length(), restFilterStr.length());
            } else if(pinyinPart.startsWith(restFilterStr)) {
                findTimes++;
                return findTimes;
            } else {
                return 0;
            }
        }

        return findTimes;
    }

    private void match(List<ContactType> filterDateList, ContactType sortModel, String filterStr) {
        String name = sortModel.getUserName();
        boolean isFound = false;
        //---------拼音匹配----------//
        int matchTimes = matchText(sortModel, filterStr);
        if(matchTimes != 0) {
            sortModel.setNameHtml("<font color='#f08519'>" +
                    "<b>" + name.substring(0, matchTimes) + "</b>" +
                    "</font>" + name.substring(matchTimes));
            isFound = true;
        }

        //---------字符匹配----------//
        int indexOfLC = name.toLowerCase().indexOf(filterStr.toLowerCase().toString());
        int length = filterStr.length();
        if(indexOfLC != -1) {
            sortModel.setNameHtml(
                    name.substring(0, indexOfLC) +
                            "<font color='#f08519'>" +
                            "<b>" + filterStr + "</b>" +
                            "</font>" + name.substring(indexOfLC + length));
            isFound = true;
        }
        // An entry is added once, even when both checks hit.
        if(isFound) {
            filterDateList.add(sortModel);
        }
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.back, R.id.guanzhu, R.id.et_clear, R.id.qunliao, R.id.dialog, R.id.slider, R.id.no_message})
    void onClick(View view) {
        // Only back, guanzhu and qunliao act, each closing the activity. Clicks from the search
        // box, dialog, slider and empty layout fall to default and do nothing.
        switch(view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.guanzhu:
                finish();
                break;
            case R.id.qunliao:
                finish();
                break;
            default:
                break;
        }
    }
}

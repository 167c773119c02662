/*
 * Runs a goods search screen with a text box, a flow of past search terms kept on the user record
 * from UserManager, and a fixed vertical list of hot keywords. Submitting through the keyboard's
 * search key or the search button appends a non-empty query to the history, saves the user, and
 * opens SearchListActivity with the query under the "goodName" extra. Tapping a history tag opens
 * the same screen with that tag. The list held in data is the one that is changed and saved, and
 * onRestart redraws the tags from it, so terms added here show up on return.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yang.flowlayoutlibrary.FlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import cytavo.shop.manage.jiangxinguangzhe.R;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.base.BaseActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;

public class GoodsSearchActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.fl_keyword)
    FlowLayout flKeyword;
    @BindView(R.id.input_serch)
    EditText input_serch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Adapter for the hot-keyword list, backed by data1.
     */
    CommonAdapter<String> commonAdapter1;
    /**
     * User record loaded in onCreate; each history change writes data into it with setSearchList
     * and saves the whole record.
     */
    UserInfo info;
    /**
     * Fixed hot keywords for the RecyclerView, filled in onCreate before init() hands the list to
     * the adapter.
     */
    ArrayList<String> data1 = new ArrayList<>();

    /**
     * Search history; it is never null after onCreate, since a user with no stored list gets a new
     * empty one.
     */
    ArrayList<String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        ButterKnife.bind(this);
        info = UserManager.getUser(this);
        // data comes from a second getUser call, but it is written back into info before every
        // save, so the saved record carries the current list.
        data = UserManager.getUser(this).getSearchList();
        if (data == null) {
            data = new ArrayList<>();
        }
        // The keywords are added before init() binds data1, so the first layout already shows them
        // without a notify call.
        data1.add("保健强身");
        data1.add("营养品");
        init();
        // The keyboard's search key takes the same path as the tv_search button, and also hides
        // the keyboard.
        input_serch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) input_serch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty text is not stored, but the results screen still opens with an empty
                    // "goodName". Duplicates are not filtered: searching "tea" twice leaves two
                    // "tea" entries.
                    if (!TextUtils.isEmpty(input_serch.getText().toString())) {
                        data.add(input_serch.getText().toString());

                        info.setSearchList(data);
                        UserManager.saveUser(GoodsSearchActivity.this, info);

                    }
                    startActivity(new Intent(GoodsSearchActivity.this, SearchListActivity.class).putExtra("goodName", input_serch.getText().toString()));
                    // Returning true consumes the search action; any other action returns false so
                    // the EditText keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        flKeyword.removeAllViews();
        flKeyword.setViews(data, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                startActivity(new Intent(GoodsSearchActivity.this, SearchListActivity.class).putExtra("goodName", content));
            }
        });
    }

    /**
     * One handler for three views, chosen by view id.
     */
    @OnClick({R.id.back, R.id.tv_search, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete:
                // The list is emptied in place, so data stays the same object and later searches
                // keep appending to it; the empty list is saved and the tags are removed.
                data.clear();
                info.setSearchList(data);
                UserManager.saveUser(GoodsSearchActivity.this, info);
                flKeyword.removeAllViews();

                break;
            case R.id.tv_search:
                if (!TextUtils.isEmpty(input_serch.getText().toString())) {
                    data.add(input_serch.getText().toString());

                    info.setSearchList(data);
                    UserManager.saveUser(GoodsSearchActivity.this, info);

                }
                startActivity(new Intent(GoodsSearchActivity.this, SearchListActivity.class).putExtra("goodName", input_serch.getText().toString()));
                break;
        }
    }


    /**
     * Needs the views bound by ButterKnife.bind, so onCreate calls it only after binding. The
     * flow's text size, colour, background, spacing and padding are set before the first setViews
     * call.
     */
    private void init() {

        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        // Item动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        commonAdapter1 = new CommonAdapter<String>(GoodsSearchActivity.this, R.layout.item_search_list, data1) {
            @Override
            protected void convert(ViewHolder holder, final String url, final int position) {

                TextView tvHot = (TextView) holder.getView(R.id.tv_hot);
                tvHot.setText(url);

                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }

                });
            }

        };

        recyclerview.setAdapter(commonAdapter1);
        flKeyword.setTextSize(16);
        flKeyword.setTextColor(Color.parseColor("#FF666666"));
        flKeyword.setBackgroundResource(R.drawable.search_detail_buttom);

        flKeyword.setHorizontalSpacing(10);
        flKeyword.setVerticalSpacing(10);
        flKeyword.setTextPaddingV(5);
        flKeyword.setTextPaddingH(10);

        // The first draw reads the list straight from UserManager rather than data and is skipped
        // when no history is stored; onRestart and the delete button work on data instead.
        if (UserManager.getUser(this).getSearchList() != null) {
            flKeyword.setViews(UserManager.getUser(this).getSearchList(), new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String content) {
                    startActivity(new Intent(GoodsSearchActivity.this, SearchListActivity.class).putExtra("goodName", content));
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

/*
 * Lets the user choose tags for one message, whose id arrives as the "id" intent extra, and then
 * posts that choice to the server. The presenter loads tag groups into an expandable list through
 * TagsAdapter. Taps on tags come back through onItemClick, which edits the selectCity list that
 * the adapter also holds, and buildDept then redraws that list as removable chips in the flexbox.
 * A search runs when the keyboard's search key or the clear icon is pressed, and a non-empty
 * keyword expands every group. The right header button sends msgId with the comma-joined tag IDs,
 * and a success closes the screen.
 */
package com.peldevia.zheng.module.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.adapter.OnGridClickListener;
import com.peldevia.zheng.adapter.TagsAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.TagDataBean;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.DropDownMenu;
import com.peldevia.zheng.view.SuperExpandableListView;
import com.draletec.yutils.YUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class SetTagActivity extends BaseActivity<SetTagPresenter> implements ISetTagView, OnGridClickListener {

    /**
     * Search term sent by getData; it stays "" until a search or clear action sets it, so the
     * first load is unfiltered.
     */
    private String keyWord ="";

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.taglist)
    FlexboxLayout taglist;// 已选择的标签容器

    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.exit_iv)
    ImageView exitIv;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.expandablelistview)
    SuperExpandableListView expandablelistview;

    private TagsAdapter tagsAdapter;
    private List<TagDataBean> dataBeans;
    /**
     * Message the tags are attached to; it is read from the intent in initView and sent as "msgId"
     * by the right button.
     */
    private String msgId ="";

    //选中标签显示
    ArrayList<TagDataBean.TagBean> selectCity = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        defaultInit(this, "管理标签",true);
        msgId = getIntent().getStringExtra("id");

        // selectCity is replaced before TagsAdapter is built, so the adapter starts from the tags
        // passed in; without extras the chip area stays hidden.
        ArrayList<TagDataBean.TagBean> datas = (ArrayList<TagDataBean.TagBean>)getIntent().getSerializableExtra("datas");
        if (datas!=null){
            selectCity = datas;
            buildDept();
        }else {
            taglist.setVisibility(View.GONE);
        }

        dataBeans= new ArrayList<>();
        // The adapter gets selectCity so it can mark tags that are already chosen.
        tagsAdapter = new TagsAdapter(dataBeans,mContext,this,selectCity);
        expandablelistview.setAdapter(tagsAdapter);

        getWindowManager().getDefaultDisplay().getWidth();

        expandablelistview.setGroupIndicator(null);
        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                System.out.println(">>>>>>>>>>"+dataBeans.get(groupPosition).getTag().get(childPosition));

                return false;
            }
        });

        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tagListStr = "";
                // Joins the tag IDs in selection order, for example IDs 5 and 9 give "5,9," and
                // then "5,9" once the trailing comma is cut.
                for (int i = 0; i < selectCity.size(); i++) {
                    tagListStr = tagListStr+selectCity.get(i).getTagID()+",";
                }
                // With nothing selected the string stays "" and is sent as an empty tagList.
                if (tagListStr.contains(",")){
                    tagListStr = tagListStr.substring(0,tagListStr.length()-1);
                }

                Map<String,Object>map = new HashMap<>();
                map.put("msgId",msgId);
                map.put("tagList",tagListStr);

                // The body is JSON such as {"msgId":"m1","tagList":"5,9"}; the result arrives in
                // showSuccess or showError.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
                // 添加标签至消息
                presenter.addMessageTag(requestBody);
            }
        });

        //给输入框添加TextChangedListener
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            /**
             * EditText的字符串改变时触发
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                temp = s;
                //内容不为空时才显示删除按钮
                if (etSearch.getText().toString().trim().length() > 0) {
                    //删除按钮
                    exitIv.setVisibility(View.VISIBLE);
                } else {
                    //删除按钮
                    exitIv.setVisibility(View.INVISIBLE);
                }
            }

            private CharSequence temp;
            private int editStart ;
            private int editEnd ;

            /**
             * EditText的最终内容
             */
            @Override
            public void afterTextChanged(Editable s) {
                editStart = 1;
                editEnd = 10;
                String m = editStart  + "";
                String e = editEnd  + "";
            }
        });
        //删除
        exitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field and reading it back gives an empty keyword, so the reload
                // fetches the full list.
                etSearch.setText("");
                keyWord = etSearch.getText().toString();
                getData();
            }
        });
        //事件监听
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /**
             * @param actionId  判断是否是 搜索键
             */
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes the action, and other
                // actions fall through to default handling.
                if (actionId == 3) {
                    keyWord = etSearch.getText().toString();
                    getData();
                    YUtils.hideKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData(){
        Map<String,Object>map = new HashMap<>();
        // A null or empty keyword is left out, so the body is just {}.
        if (keyWord!= null&&!"".equals(keyWord)){
            map.put("keyWord",keyWord);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // 获取标签管理数据
        presenter.getTagList(requestBody);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.set_tag_activity;
    }

    @Override
    protected SetTagPresenter createPresenter() {
        return new SetTagPresenter(this);
    }

    public void buildDept(){
        // Redraws every chip from scratch, so each chip's captured index matches selectCity after
        // any change.
        taglist.removeAllViews();
        if(selectCity.size() > 0){
            taglist.setVisibility(View.VISIBLE);
        }else{
            taglist.setVisibility(View.GONE);
        }
        for (int i = 0; i < selectCity.size(); i++) {
            // The index is fixed at inflate time; it stays valid only because every removal ends
            // with a full rebuild.
            final int finalI = i;
            View convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.typeorcity_gridview_wrap_item2, null);
            TextView text = convertView.findViewById(R.id.text);
            text.setText(selectCity.get(i).getTagName());

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first element equal to the chip's tag, tells the adapter about
                    // the new selection, then rebuilds the chips.
                    selectCity.remove(selectCity.get(finalI));
                    tagsAdapter.refresh(selectCity);
                    buildDept();
                }
            });
            taglist.addView(convertView);
        }
    }

    @Override
    public void setTags(List<TagDataBean> tagdatas) {
        // The list object is cleared and refilled in place because TagsAdapter was built around
        // this same list.
        dataBeans.clear();
        dataBeans.addAll(tagdatas);
        tagsAdapter.notifyDataSetChanged();
        //搜索展开所有
        if (keyWord!= null&&!"".equals(keyWord)){
            // Runs only for a keyword search, so every matching group shows its tags without
            // tapping.
            for(int i = 0; i < dataBeans.size(); i++) {
                expandablelistview.expandGroup(i);
            }
        }

    }

    @Override
    public void onItemClick(TagDataBean.TagBean tags, boolean isCheck) {
        // isCheck is the tag's state before the tap: a checked tag is removed, an unchecked one is
        // added.
        if (isCheck) {
            selectCity.remove(tags);
        } else {
            selectCity.add(tags);
        }
        buildDept();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(mContext,error);

    }

    @Override
    public void showSuccess(String msg) {
        // The message from the presenter is ignored; a fixed toast is shown and the screen closes.
        ToastUtils.show(mContext,"操作成功");
        finish();
    }
}

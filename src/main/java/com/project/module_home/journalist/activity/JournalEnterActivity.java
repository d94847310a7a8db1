/*
 * Runs the first step of a sign-up form for one of two kinds of applicant, chosen by the "type"
 * intent extra: "3" shows the journalist form and "4" shows the other form. On start it fills a
 * fixed city list, then posts the user token to applyTojournalistInfo with "type" "1" or "2". The
 * reply fills the pick lists and, when it already holds a reporter name, restores earlier answers
 * into the fields and the index fields. Wheel dialogs store the chosen list index in the *Pos
 * fields, and goNext turns those indexes back into ids, validates them, saves the form as JSON and
 * opens the next screen. Back and the title-bar left button both lead to a confirm dialog before
 * the activity finishes.
 */
package com.project.module_home.journalist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ApplyJournalistObj;
import com.project.common.obj.EnterReporterUnitObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.StepView;
import com.project.common.view.dialog.BottomWheelDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.module_home.R;
import com.project.module_home.R2;
import com.project.module_home.journalist.bean.QccupationDetailObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so other modules can open it by path string; the caller
 * must also supply the "type" extra, because initView and goNext call type.equals directly.
 */
@Route(path = "/module_home/JournalEnterActivity")
public class JournalEnterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not wipe a newer one's reference; readers of this field
     * may see null.
     */
    public static JournalEnterActivity instance;

    @BindView(R2.id.rl_select_type)
    RelativeLayout rlSelectType;
    @BindView(R2.id.rl_select_city)
    RelativeLayout rlSelectCity;
    @BindView(R2.id.btn_next_step)
    TextView btnNextStep;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    EditText etPhone;

    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_city)
    TextView tvCity;
    @BindView(R2.id.step)
    StepView step;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;

    private RelativeLayout rl_unit;//选择所属单位

    private BottomWheelDialog mJournalUnitDlg;
    private BottomWheelDialog mJournalTypeDlg;
    private BottomWheelDialog mJournalCityDlg;
    private BottomWheelDialog mYdQuestionUnitDlg;
    private BottomWheelDialog mYdQuestionTypeDlg;

    private RelativeLayout rl_select_yidian_lay;
    private TextView tv_yidian;
    private RelativeLayout rl_yd_question_select_type;
    private EditText et_yd_question_name;
    private EditText et_yd_question_phone;
    private TextView tv_yd_question_type;

    private BottomWheelDialog mYdQuestionCityDlg;
    private RelativeLayout rl_yd_question_select_city;
    private TextView tv_yd_question_city;

    private int journalUnitPos = -1;//记者单位位置
    private int journalTypePos = -1;//记者类型选择
    private int journalCityPos = -1;//记者城市选择
    private int ydQuestionCityPos;
    /**
     * -1 means nothing chosen yet; goNext treats any index outside its list as an empty id, and
     * the dialogs open on row 0 in that case.
     */
    private int ydQuestionUnitPos = -1;
    private int ydQuestionTypePos = -1;
    private List<EnterReporterUnitObj> mJournalUnitList = new ArrayList<>();//记者单位List
    private List<ApplyJournalistObj.ReporterTypesBean> mJournalTypeList = new ArrayList<>();//记者类型List
    /**
     * Created in initView(Bundle) and shared by both forms, so a city index from either form
     * points into this same list.
     */
    private ArrayList<ApplyJournalistObj.ReporterTypesBean> mCityList;//城市List

    private List<EnterReporterUnitObj> mYdQuestionUnitList = new ArrayList<>();
    private List<ApplyJournalistObj.ReporterTypesBean> mYdQuestionTypeList = new ArrayList<>();
    private LinearLayout enter_journalist_lay;
    private LinearLayout enter_yidian_question_lay;

    /**
     * Stays null until the type "1" reply parses; goNext writes the typed values into this same
     * object, so the saved JSON holds both the server's fields and the user's answers.
     */
    private ApplyJournalistObj mJournalObj;//记者bean
    private ApplyJournalistObj mYdQuestionObj;//专家bean

    /**
     * Labels for the three-step progress bar; this screen sets the bar to Step.ONE.
     */
    private String[] texts = {"认证信息", "补充资料", "完成"};

    /**
     * "3" : 记者入驻
     * "4" : 专家入驻
     */
    private String type;//入驻类型，记者或者专家
    private boolean canShowExitDlg = false;

    /**
     * Kept so that a second back press while the dialog is still showing does not stack another
     * one on top.
     */
    private MessageDialog mExitDlg;

    @Override
    public int setContentView() {
        // One layout holds both form blocks, and initView shows only the block that matches type.
        return R.layout.activity_journal_enter;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * ButterKnife must bind before the private initView runs, because that method calls
     * setOnClickListener on the bound fields; the title falls back to the layout default for an
     * unknown type.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }
        // Comparing with "3".equals means a missing extra leaves the title unchanged here instead
        // of throwing.
        if ("3".equals(type)) {
            setTitle("记者入驻");
        } else if ("4".equals(type)) {
            setTitle("专家入驻");
        }
        // Must exist before initView, since initCitySpinner appends to it and the reply handlers
        // search it.
        mCityList = new ArrayList<>();
        initView();
    }

    /**
     * Finds the views that are not bound by annotation, routes every selector row and the next
     * button to this onClick, then shows one form and starts its data request.
     */
    private void initView() {
        enter_journalist_lay = findViewById(R.id.enter_journalist_lay);
        enter_yidian_question_lay = findViewById(R.id.enter_yidian_question_lay);

        rl_select_yidian_lay = (RelativeLayout) findViewById(R.id.rl_select_yidian_lay);
        tv_yidian = (TextView) findViewById(R.id.tv_yidian);
        et_yd_question_name = (EditText) findViewById(R.id.et_yd_question_name);
        et_yd_question_phone = (EditText) findViewById(R.id.et_yd_question_phone);
        rl_yd_question_select_type = (RelativeLayout) findViewById(R.id.rl_yd_question_select_type);
        rl_yd_question_select_city = (RelativeLayout) findViewById(R.id.rl_yd_question_select_city);
        tv_yd_question_type = (TextView) findViewById(R.id.tv_yd_question_type);
        tv_yd_question_city = (TextView) findViewById(R.id.tv_yd_question_city);

        rl_unit = findViewById(R.id.rl_unit);

        rlSelectCity.setOnClickListener(this);
        rlSelectType.setOnClickListener(this);

        rl_yd_question_select_city.setOnClickListener(this);
        rl_select_yidian_lay.setOnClickListener(this);
        rl_yd_question_select_type.setOnClickListener(this);

        btnNextStep.setOnClickListener(this);
        rl_unit.setOnClickListener(this);
        // The title-bar back arrow is made visible and sends the user to the same exit
        // confirmation as the hardware back key.
        ImageButton left = findViewById(R.id.left);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDlog();
            }
        });

        // Cities are filled before either request starts, because the reply handlers look up the
        // saved city id in mCityList to restore the selection.
        initCitySpinner();//初始化城市数据
        // Only the matching block is shown and only its data is requested, so the other form's
        // lists and object stay empty for the life of the screen.
        if (type.equals("3")) {
            enter_journalist_lay.setVisibility(View.VISIBLE);
            enter_yidian_question_lay.setVisibility(View.GONE);
            getJounalData();
        } else if (type.equals("4")) {
            enter_journalist_lay.setVisibility(View.GONE);
            enter_yidian_question_lay.setVisibility(View.VISIBLE);
            getYdQuestionData();
        }
        step.setDescription(texts);
        step.setStep(StepView.Step.ONE);
    }

    /**
     * Library-module R ids are not compile-time constants, so a switch cannot use them; the ids
     * are matched with an if chain instead.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_next_step) {//下一步
            goNext();

        } else if (i == R.id.rl_unit) {//所属单位
            showJournalUnitDlg();

        } else if (i == R.id.rl_select_type) {//记者类型
            showJournalTypeDlg();

        } else if (i == R.id.rl_select_city) {//所属城市
            showJournalCityDlg();

        } else if (i == R.id.rl_select_yidian_lay) {//选择一点专家所属分类
            showYdQuestionUnitDlg();
        } else if (i == R.id.rl_yd_question_select_type) {//选择一点专家所属类型
            showYdQuestionTypeDlg();
        } else if (i == R.id.rl_yd_question_select_city) {//选择一点专家所属城市
            showYdQuestionCityDlg();
        }
    }

    /**
     * Turns each stored index into an id, using an empty string for -1 or any stale out-of-range
     * index, then checks the fields in a fixed order: unit, phone, name, type, city, then phone
     * format. The first failure shows one toast and returns. For example, with a unit chosen,
     * phone "123" and a blank name, the name toast appears and the phone format is never checked.
     */
    private void goNext() {

        int pos;
        if (type.equals("3")) {
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            String reporterUnitId = "";//所属模块（单位或分类）
            pos = journalUnitPos;
            // Bounds check first: with journalUnitPos still -1, or past the end after the list was
            // refilled shorter, reporterUnitId stays "" and the unit check below rejects it.
            if (pos >= 0 && pos < mJournalUnitList.size()) {
                if (mJournalUnitList.get(journalUnitPos) != null) {
                    reporterUnitId = mJournalUnitList.get(journalUnitPos).getUnit_id();
                }
            }
            String reporterType = "";//记者类型
            pos = journalTypePos;
            if (pos >= 0 && pos < mJournalTypeList.size()) {
                ApplyJournalistObj.ReporterTypesBean obj = mJournalTypeList.get(journalTypePos);
                if (obj != null) {
                    reporterType = obj.getTypeId();
                }
            }
            String city = "";//所属城市
            pos = journalCityPos;
            if (pos >= 0 && pos < mCityList.size()) {
                ApplyJournalistObj.ReporterTypesBean obj = mCityList.get(journalCityPos);
                if (obj != null) {
                    city = obj.getTypeId();
                }
            }

            // Emptiness checks come before the format check, so a blank phone gets the "fill in"
            // message rather than the "invalid" one.
            if (CommonAppUtil.isEmpty(reporterUnitId)) {
                ToastTool.showToast("请选择所属单位");
                return;
            }
            if (CommonAppUtil.isEmpty(phone)) {
                ToastTool.showToast("请填写手机号");
                return;
            }
            if (CommonAppUtil.isEmpty(name)) {
                ToastTool.showToast("请填写姓名");
                return;
            }
            if (CommonAppUtil.isEmpty(reporterType)) {
                ToastTool.showToast("请选择记者类型");
                return;
            }
            if (CommonAppUtil.isEmpty(city)) {
                ToastTool.showToast("请选择城市");
                return;
            }

            // Format is checked last, only once every required value is present.
            if (!CommonAppUtil.isMobile(phone)) {
                ToastTool.showToast("请填写正确的手机号");
                return;
            }
            // The values go into the fetched object rather than a new one, so the whole object,
            // including fields this screen never edits, is what gets saved.
            mJournalObj.setReporterName(name);
            mJournalObj.setMobile(phone);
            mJournalObj.setReporterType(reporterType);
            // The selected unit id is stored as reporter_model, which is the field the next step
            // receives.
            mJournalObj.setReporter_model(reporterUnitId);
            mJournalObj.setCity(city);
            // The next activity is started with no extras, so the form reaches it only through the
            // JSON saved under this key.
            SharePrefUtil.saveString(this, "JOURNAL_OBJ_STRING",
                    new Gson().toJson(mJournalObj));
            startActivity(new Intent(this, JournalEnterActivity2.class));
        } else if (type.equals("4")) {
            String phone = et_yd_question_phone.getText().toString().trim();
            String name = et_yd_question_name.getText().toString().trim();
            String reporterUnitId = "";//所属模块（单位或分类）
            pos = ydQuestionUnitPos;
            if (pos >= 0 && pos < mYdQuestionUnitList.size()) {
                if (mYdQuestionUnitList.get(ydQuestionUnitPos) != null) {
                    reporterUnitId = mYdQuestionUnitList.get(ydQuestionUnitPos).getUnit_id();
                }
            }
            String reporterType = "";//记者类型
            pos = ydQuestionTypePos;
            if (pos >= 0 && pos < mYdQuestionTypeList.size()) {
                ApplyJournalistObj.ReporterTypesBean obj = mYdQuestionTypeList.get(ydQuestionTypePos);
                if (obj != null) {
                    reporterType = obj.getTypeId();
                }
            }
            String city = "";//所属城市
            pos = ydQuestionCityPos;
            if (pos >= 0 && pos < mCityList.size()) {
                ApplyJournalistObj.ReporterTypesBean obj = mCityList.get(ydQuestionCityPos);
                if (obj != null) {
                    city = obj.getTypeId();
                }
            }

            if (CommonAppUtil.isEmpty(reporterUnitId)) {
                ToastTool.showToast("请选择所属分类");
                return;
            }
            if (CommonAppUtil.isEmpty(phone)) {
                ToastTool.showToast("请填写手机号");
                return;
            }
            if (CommonAppUtil.isEmpty(name)) {
                ToastTool.showToast("请填写姓名");
                return;
            }
            if (CommonAppUtil.isEmpty(reporterType)) {
                ToastTool.showToast("请选择类型");
                return;
            }
            if (CommonAppUtil.isEmpty(city)) {
                ToastTool.showToast("请选择城市");
                return;
            }

            if (!CommonAppUtil.isMobile(phone)) {
                ToastTool.showToast("请填写正确的手机号");
                return;
            }
            mYdQuestionObj.setReporterName(name);
            mYdQuestionObj.setMobile(phone);
            mYdQuestionObj.setReporterType(reporterType);
            mYdQuestionObj.setCity(city);
            mYdQuestionObj.setReporter_model(reporterUnitId);

            // A separate key keeps this form's draft apart from the journalist draft.
            SharePrefUtil.saveString(this, "NOJOURNAL_OBJ_STRING",
                    new Gson().toJson(mYdQuestionObj));
            // Starts a different second-step screen from the journalist path.
            startActivity(new Intent(this, NorJournaEnterActivity2.class));
        }


    }

    /**
     * 初始化城市数据
     */
    private void initCitySpinner() {
        // Order here fixes the index each dialog and *CityPos field uses, and the first argument
        // is the id that goNext sends as city. Each call appends, so calling this twice would list
        // every city twice; initView calls it once.
        ApplyJournalistObj.ReporterTypesBean city = new ApplyJournalistObj.ReporterTypesBean("3", "石家庄市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("4", "唐山市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("5", "秦皇岛市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("6", "邯郸市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("7", "邢台市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("8", "保定市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("9", "张家口市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("10", "承德市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("11", "沧州市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("12", "廊坊市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("13", "衡水市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("345", "雄安新区");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("346", "辛集市");
        mCityList.add(city);
        city = new ApplyJournalistObj.ReporterTypesBean("347", "定州市");
        mCityList.add(city);
    }

    /**
     * 获取入驻记者的记者单位，记者类型
     */
    private void getJounalData() {
        // Builds the request with the token and "type" "1"; getYdQuestionData uses the same
        // endpoint with "type" "2".
        JSONObject obj = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            obj.put("token", token);
            obj.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject obj, String json) {
                // If "rc" is missing, rc stays null, TextUtils.equals(null, "0") is false, and the
                // whole reply is ignored.
                String rc = null;
                try {
                    rc = obj.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    Log.i("getReportTypeList", "" + obj.toString());
                    String json1 = GsonTools.removeBeanInfo(obj);
                    // The reply is parsed only when the extracted JSON string is non-empty;
                    // otherwise mJournalObj keeps its previous value, which may be null.
                    if (!CommonAppUtil.isEmpty(json1)) {
                        mJournalObj = GsonTools.changeGsonToBean(json1, ApplyJournalistObj.class);
                        if (mJournalObj != null) {
                            // A null list in the reply leaves the current list untouched instead
                            // of clearing it.
                            if (mJournalObj.getReporterTypes() != null) {
                                mJournalTypeList.clear();
                                mJournalTypeList.addAll(mJournalObj.getReporterTypes());
                            }
                            if (mJournalObj.getCategory() != null) {
                                mJournalUnitList.clear();
                                mJournalUnitList.addAll(mJournalObj.getCategory());
                            }
                            // Earlier answers are restored only when the reply carries a reporter
                            // name; an empty name means a fresh form with every index left at -1.
                            if (!CommonAppUtil.isEmpty(mJournalObj.getReporterName())) {

                                String reporterUnitId = mJournalObj.getReporterUnitId();
                                String reporterType = mJournalObj.getReporterType();
                                String city = mJournalObj.getCity();

                                etName.setText(mJournalObj.getReporterName());
                                Editable text = etName.getText();
                                // Moves the cursor to the end of the restored name so typing
                                // continues after it.
                                Selection.setSelection(text, text.length());
                                etPhone.setText(mJournalObj.getMobile());

                                // Linear search by unit id; the first match sets the index and
                                // label, and no match leaves journalUnitPos at -1, which goNext
                                // reports as not chosen.
                                for (int i = 0; i < mJournalUnitList.size(); i++) {
                                    String unitId = mJournalUnitList.get(i).getUnit_id();
                                    if (unitId != null) {
                                        if (unitId.equals(reporterUnitId)) {
                                            journalUnitPos = i;
                                            tvUnit.setText(mJournalUnitList.get(i).getUnit());
                                            break;
                                        }
                                    }
                                }
                                // Same lookup for the type, matching typeId and showing typeDes as
                                // the label.
                                for (int i = 0; i < mJournalTypeList.size(); i++) {
                                    String typeId = mJournalTypeList.get(i).getTypeId();

                                    if (typeId != null) {
                                        if (typeId.equals(reporterType)) {
                                            journalTypePos = i;
                                            tvType.setText(mJournalTypeList.get(i).getTypeDes());
                                            break;
                                        }
                                    }
                                }
                                // Matches the saved city against the fixed list; for example, a
                                // reply city of "5" matches index 2, so journalCityPos becomes 2
                                // and that entry's name is shown.
                                for (int i = 0; i < mCityList.size(); i++) {
                                    String typeId = mCityList.get(i).getTypeId();
                                    if (typeId != null) {
                                        if (typeId.equals(city)) {
                                            journalCityPos = i;
                                            tvCity.setText(mCityList.get(i).getTypeDes());
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

            // A failed request leaves the lists as they were, so the dialogs open with whatever
            // they already hold, possibly nothing.
            @Override
            public void onError(Exception e, String msg) {

            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).applyTojournalistInfo(HttpUtil.getRequestBody(obj)));

    }

    /**
     * 显示选择记者单位的Dialog
     */
    private void showJournalUnitDlg() {
        // Showing a dialog for an activity that is finishing can fail on a dead window token, so
        // the method returns early.
        if (isFinishing()) {
            return;
        }
        if (mJournalUnitList != null) {
            // Labels are added in list order, so the wheel's pos maps straight to an index in
            // mJournalUnitList.
            List<String> list = new ArrayList<>();
            for (EnterReporterUnitObj obj : mJournalUnitList) {
                list.add(obj.getUnit());
            }
            // A new dialog is built on every tap, so its rows always match the current list.
            mJournalUnitDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    // Picking the row that is already selected changes nothing.
                    if (journalUnitPos != pos) {
                        journalUnitPos = pos;
                        Log.i("ReporterTypeSelection", "" + pos);
                        // The bounds check guards against a pos outside the list before reading
                        // its label.
                        if (journalUnitPos < mJournalUnitList.size()) {
                            String content = mJournalUnitList.get(pos).getUnit();
                            tvUnit.setText(content);
                        }
                    }
                }

            });
            mJournalUnitDlg.setData(list);
            // The wheel opens on the previous choice, or on row 0 when the index is still -1.
            if (journalUnitPos >= 0) {
                mJournalUnitDlg.setSelectedPosition(journalUnitPos);
            } else {
                mJournalUnitDlg.setSelectedPosition(0);
            }
            mJournalUnitDlg.show();
        }
    }

    /**
     * 显示选择记者类型的Dialog
     */
    private void showJournalTypeDlg() {
        // Unlike the unit dialog, the listener stores pos even when it equals the current choice.
        if (isFinishing()) {
            return;
        }
        if (mJournalTypeList != null) {
            List<String> list = new ArrayList<>();
            for (ApplyJournalistObj.ReporterTypesBean obj : mJournalTypeList) {
                list.add(obj.getTypeDes());
            }
            mJournalTypeDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    journalTypePos = pos;
                    if (journalTypePos < mJournalTypeList.size()) {
                        tvType.setText(mJournalTypeList.get(journalTypePos).getTypeDes());
                    }
                }
            });
            mJournalTypeDlg.setData(list);
            if (journalTypePos >= 0) {
                mJournalTypeDlg.setSelectedPosition(journalTypePos);
            } else {
                mJournalTypeDlg.setSelectedPosition(0);
            }
            mJournalTypeDlg.show();
        }
    }

    /**
     * 显示选择记者城市的Dialog
     */
    private void showJournalCityDlg() {
        // Reads the shared city list, so it always offers the same fixed entries in the same
        // order.
        if (isFinishing()) {
            return;
        }
        if (mCityList != null) {
            List<String> list = new ArrayList<>();
            for (ApplyJournalistObj.ReporterTypesBean obj : mCityList) {
                list.add(obj.getTypeDes());
            }
            mJournalCityDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    journalCityPos = pos;
                    if (journalCityPos < mCityList.size()) {
                        tvCity.setText(mCityList.get(journalCityPos).getTypeDes());
                    }
                }
            });
            mJournalCityDlg.setData(list);

            if (journalCityPos >= 0) {
                mJournalCityDlg.setSelectedPosition(journalCityPos);
            } else {
                mJournalCityDlg.setSelectedPosition(0);
            }

            mJournalCityDlg.show();
        }
    }

    /**
     * Mirrors getJounalData with "type" "2", filling mYdQuestionObj and the second form's lists,
     * and restoring earlier answers into the second form's views.
     */
    private void getYdQuestionData() {
        JSONObject obj = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            obj.put("token", token);
            obj.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject obj, String json) {
                String rc = null;
                try {
                    rc = obj.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    Log.i("getReportTypeList", "" + obj.toString());
                    String json1 = GsonTools.removeBeanInfo(obj);
                    if (!CommonAppUtil.isEmpty(json1)) {
                        // Replaces the object on each successful reply; goNext's type "4" branch
                        // writes into whichever object is current.
                        mYdQuestionObj = GsonTools.changeGsonToBean(json1, ApplyJournalistObj.class);
                        if (mYdQuestionObj != null) {
                            if (mYdQuestionObj.getReporterTypes() != null) {
                                mYdQuestionTypeList.clear();
                                mYdQuestionTypeList.addAll(mYdQuestionObj.getReporterTypes());
                            }
                            if (mYdQuestionObj.getCategory() != null) {
                                mYdQuestionUnitList.clear();
                                mYdQuestionUnitList.addAll(mYdQuestionObj.getCategory());
                            }
                            if (!CommonAppUtil.isEmpty(mYdQuestionObj.getReporterName())) {

                                String reporterUnitId = mYdQuestionObj.getReporterUnitId();
                                String reporterType = mYdQuestionObj.getReporterType();
                                String city = mYdQuestionObj.getCity();

                                et_yd_question_name.setText(mYdQuestionObj.getReporterName());
                                Editable text = et_yd_question_name.getText();
                                Selection.setSelection(text, text.length());
                                et_yd_question_phone.setText(mYdQuestionObj.getMobile());

                                // The restored category index comes from a match on unit id, and a
                                // missing match leaves ydQuestionUnitPos at -1.
                                for (int i = 0; i < mYdQuestionUnitList.size(); i++) {
                                    String unitId = mYdQuestionUnitList.get(i).getUnit_id();
                                    if (unitId != null) {
                                        if (unitId.equals(reporterUnitId)) {
                                            ydQuestionUnitPos = i;
                                            tv_yidian.setText(mYdQuestionUnitList.get(i).getUnit());
                                            break;
                                        }
                                    }
                                }
                                // The type list used here is the one from this reply, not from
                                // getQccupationDetail, because no category change has happened
                                // yet.
                                for (int i = 0; i < mYdQuestionTypeList.size(); i++) {
                                    String typeId = mYdQuestionTypeList.get(i).getTypeId();

                                    if (typeId != null) {
                                        if (typeId.equals(reporterType)) {
                                            ydQuestionTypePos = i;
                                            tv_yd_question_type.setText(mYdQuestionTypeList.get(i).getTypeDes());
                                            break;
                                        }
                                    }
                                }
                                for (int i = 0; i < mCityList.size(); i++) {
                                    String typeId = mCityList.get(i).getTypeId();
                                    if (typeId != null) {
                                        if (typeId.equals(city)) {
                                            // Sets the city index for the second form from the
                                            // shared city list.
                                            ydQuestionCityPos = i;
                                            tv_yd_question_city.setText(mCityList.get(i).getTypeDes());
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(Exception e, String msg) {

            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).applyTojournalistInfo(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Same as the journalist city dialog, but it writes ydQuestionCityPos and the second form's
     * label.
     */
    private void showYdQuestionCityDlg() {
        if (isFinishing()) {
            return;
        }
        if (mCityList != null) {
            List<String> list = new ArrayList<>();
            for (ApplyJournalistObj.ReporterTypesBean obj : mCityList) {
                list.add(obj.getTypeDes());
            }
            mYdQuestionCityDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    ydQuestionCityPos = pos;
                    if (ydQuestionCityPos < mCityList.size()) {
                        tv_yd_question_city.setText(mCityList.get(ydQuestionCityPos).getTypeDes());
                    }
                }
            });
            mYdQuestionCityDlg.setData(list);

            if (ydQuestionCityPos >= 0) {
                mYdQuestionCityDlg.setSelectedPosition(ydQuestionCityPos);
            } else {
                mYdQuestionCityDlg.setSelectedPosition(0);
            }

            mYdQuestionCityDlg.show();
        }
    }

    /**
     * Choosing a different category resets the type choice and starts loading the type list for
     * that category.
     */
    private void showYdQuestionUnitDlg() {
        if (isFinishing()) {
            return;
        }
        if (mYdQuestionUnitList != null) {
            List<String> list = new ArrayList<>();
            for (EnterReporterUnitObj obj : mYdQuestionUnitList) {
                list.add(obj.getUnit());
            }
            mYdQuestionUnitDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    if (ydQuestionUnitPos != pos) {
                        ydQuestionUnitPos = pos;

                        if (ydQuestionUnitPos < mYdQuestionUnitList.size()) {
                            String content = mYdQuestionUnitList.get(pos).getUnit();
                            tv_yidian.setText(content);
                            // Clearing the type index makes goNext reject the form until the user
                            // picks a type again, so a type from the old category cannot be sent.
                            ydQuestionTypePos = -1;
                            // The request is asynchronous; until its reply arrives, the type
                            // dialog still lists the previous types.
                            getQccupationDetail(mYdQuestionUnitList.get(pos).getUnit_id());
                        }
                    }
                }

            });
            mYdQuestionUnitDlg.setData(list);
            if (ydQuestionUnitPos >= 0) {
                mYdQuestionUnitDlg.setSelectedPosition(ydQuestionUnitPos);
            } else {
                mYdQuestionUnitDlg.setSelectedPosition(0);
            }
            mYdQuestionUnitDlg.show();
        }
    }

    /**
     * Each choice is made from mYdQuestionTypeList as it stands when the dialog opens, which may
     * be the list from getQccupationDetail.
     */
    private void showYdQuestionTypeDlg() {
        if (isFinishing()) {
            return;
        }
        if (mYdQuestionTypeList != null) {
            List<String> list = new ArrayList<>();
            for (ApplyJournalistObj.ReporterTypesBean obj : mYdQuestionTypeList) {
                list.add(obj.getTypeDes());
            }
            mYdQuestionTypeDlg = new BottomWheelDialog(this, new BottomWheelDialog.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    if (ydQuestionTypePos != pos) {
                        ydQuestionTypePos = pos;
                        if (ydQuestionTypePos < mYdQuestionTypeList.size()) {
                            String content = mYdQuestionTypeList.get(pos).getTypeDes();
                            tv_yd_question_type.setText(content);
                        }
                    }
                }
            });
            mYdQuestionTypeDlg.setData(list);
            if (ydQuestionTypePos >= 0) {
                mYdQuestionTypeDlg.setSelectedPosition(ydQuestionTypePos);
            } else {
                mYdQuestionTypeDlg.setSelectedPosition(0);
            }
            mYdQuestionTypeDlg.show();
        }
    }

    /**
     * Posts the chosen category id as reporter_model with "type" "2" and no token; the reply is
     * parsed as a list of QccupationDetailObj.
     */
    private void getQccupationDetail(String unitId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("reporter_model", unitId);
            obj.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject obj, String json) {
                String rc = null;
                try {
                    rc = obj.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    String json1 = GsonTools.removeBeanInfo(obj);
                    if (!CommonAppUtil.isEmpty(json1)) {
                        Log.i("QccupationDetail", "" + json1);

                        List<QccupationDetailObj> list = GsonTools.changeGsonToList(json1, QccupationDetailObj.class);
                        // A null parse leaves the old types in place; an empty list clears them,
                        // leaving no types to pick.
                        if (list != null) {
                            // The list is cleared and refilled in place, so the dialog code keeps
                            // reading the same list object.
                            mYdQuestionTypeList.clear();
                            for (QccupationDetailObj bean : list) {
                                // dic_value becomes the id sent by goNext, and dic_key becomes the
                                // label shown in the wheel.
                                mYdQuestionTypeList.add(new ApplyJournalistObj.ReporterTypesBean(bean.getDic_value(), bean.getDic_key()));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e, String msg) {

            }
        }).create().excute(HttpManagerUtil.createService(NewsService.class).getQccupationDetail(HttpUtil.getRequestBody(obj)));
    }
    /******返回键处理******************************************************************************************************************************/

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; only the confirm
        // button in the dialog does.
        showExitDlog();
    }

    /**
     * Returns early while a dialog is still showing; otherwise it builds a new one each time.
     */
    private void showExitDlog() {
        canShowExitDlg = true;
        if (mExitDlg != null && mExitDlg.isShowing()) {
            return;
        }

        mExitDlg = new MessageDialog.Builder(this)
                .setMessage("是否确认退出？")
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming closes only this activity; the entered data is lost unless
                        // goNext saved it earlier.
                        finish();
                    }
                })
                .create();
        mExitDlg.show();
    }

}

/*
 * Shows a grid of repair categories and turns each tap into either a launch of VoiceRecordA or the
 * opening or closing of a category's sub-list. onCreate inflates the layout, bindViews looks up
 * every view by id into fields, and setClickListeners makes this activity the one listener for all
 * of them, so every tap reaches onClick, which switches on the view id. Leaf entries build an
 * Intent with a single "type" string extra and start VoiceRecordA with the tran_in/tran_out
 * animation; the "other" tile starts it with no extra. The eight category headers work in four
 * pairs, where opening one header's strip and panel hides its partner's, and tapping an open
 * header closes it.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylaria.weixiu.R;

/**
 * 功能: 分类维修
 **/
public class FenLeiWeiXiuA extends Activity implements OnClickListener {

    /**
     * Image button bound to iv_back; its case in onClick finishes the activity.
     */
    private ImageView backButton;
    private ImageView searchButton;

    /**
     * One horizontal strip per expandable category. onClick reads a strip's visibility to decide
     * whether its header tap opens or closes the category, so the strip, not its panel, decides
     * that category's state.
     */
    private HorizontalScrollView digitalScroll;
    private HorizontalScrollView applianceScroll;
    private HorizontalScrollView networkScroll;
    private HorizontalScrollView officeScroll;
    private HorizontalScrollView telecomScroll;
    private HorizontalScrollView trafficScroll;
    private HorizontalScrollView machineryScroll;
    private HorizontalScrollView fitnessScroll;

    /**
     * Clickable tiles. The first eight (fridgeLayout through washerLayout) and otherLayout start
     * VoiceRecordA directly, while the eight from digitalLayout to fitnessLayout are headers that
     * only change which strips and panels are visible.
     */
    private LinearLayout fridgeLayout;
    private LinearLayout waterPipeLayout;
    private LinearLayout circuitLayout;
    private LinearLayout tvLayout;
    private LinearLayout computerLayout;
    private LinearLayout phoneLayout;
    private LinearLayout airConditionerLayout;
    private LinearLayout washerLayout;
    private LinearLayout digitalLayout;
    private LinearLayout applianceLayout;
    private LinearLayout networkLayout;
    private LinearLayout officeLayout;
    private LinearLayout telecomLayout;
    private LinearLayout trafficLayout;
    private LinearLayout machineryLayout;
    private LinearLayout fitnessLayout;
    private LinearLayout otherLayout;

    /**
     * Entries in the digital group; each one's case sends its own "type" value, so adding an entry
     * here also needs a lookup, a listener and a case.
     */
    private TextView digitalCameraText;       //数码相机
    private TextView digitalPhotoText;        //数码摄影
    private TextView digitalPrintText;        //数码冲印
    private TextView digitalAccessoryText;    //数码配件

    /**
     * Entries matched by the appliance cases. Some share a "type" value with a tile: fridgeText
     * and fridgeLayout both send 冰箱维修, and the air-conditioner and washer items match their tiles
     * the same way, so either route produces equal intents.
     */
    private TextView tvText;                  //电视机
    private TextView washerText;              //洗衣机
    private TextView fridgeText;              //冰箱
    private TextView airConditionerText;      //空调
    private TextView ovenText;                //电烤箱
    private TextView fumeHoodText;            //吸油烟机
    private TextView microwaveText;           //微波炉
    private TextView gasStoveText;            //燃气灶
    private TextView waterHeaterText;         //热水器
    private TextView humidifierText;          //加湿器
    private TextView soyMilkMakerText;        //豆浆机
    private TextView juicerText;              //榨汁机
    private TextView inductionCookerText;     //电磁炉
    private TextView disinfectionCabinetText; //消毒柜
    private TextView applianceRepairText;     //家电维修
    private TextView clockText;               //钟表维修
    private TextView kitchenToolText;         //厨卫用具
    private TextView furnitureText;           //家居用品

    /**
     * Entries matched by the network cases; four of their values (维护外包, 数据服务, 网络安全, 电脑配件) are sent
     * without the 维修 ending that most other values carry.
     */
    private TextView desktopText;            //台式电脑
    private TextView laptopText;             //笔记本
    private TextView tabletText;             //平板电脑
    private TextView networkDeviceText;      //网络设备
    private TextView maintenanceOutsourcingText; //维护外包
    private TextView dataServiceText;        //数据服务
    private TextView networkSecurityText;    //网络安全
    private TextView computerPartsText;      //电脑配件

    /**
     * Entries matched by the office cases, between the network and telecom blocks in onClick.
     */
    private TextView printerText;            //打印机
    private TextView copierText;             //复印机
    private TextView faxText;                //传真机
    private TextView projectorText;          //投影仪
    private TextView scannerText;            //扫描仪
    private TextView securityMonitorText;    //安防监控
    private TextView accessAttendanceText;   //门禁考勤
    private TextView officeHomeText;         //办公家私

    /**
     * Entries matched by the telecom cases; phoneRepairText sends 手机维修, the same value as the
     * phoneLayout tile.
     */
    private TextView phoneRepairText;        //手机维修
    private TextView switchboardText;        //交换机
    private TextView intercomText;           //对讲机
    private TextView groupPhoneText;         //集团电话
    private TextView phoneBeautyText;        //手机美容
    private TextView telecomPartsText;       //通讯产品配件

    /**
     * Entries matched by the traffic cases in onClick.
     */
    private TextView carRepairText;    //汽车维修
    private TextView carBeautyText;    //汽车美容
    private TextView motorcycleText;   //摩托车
    private TextView electricCarText;  //电动车
    private TextView bicycleText;      //自行车
    private TextView trafficPartsText; //交通设备配件

    /**
     * Entries matched by the cases after the machinery and fitness headers; these are the last ids
     * the switch handles before default.
     */
    private TextView electricalInstallText; //机电安装
    private TextView transformerText;       //变频器
    private TextView industrialMachineText; //工业机械
    private TextView engineeringMachineText;//工程机械
    private TextView agriculturalMachineText; //农用机械
    private TextView machineryPartsText;      //机械设备配件
    private TextView beautyEquipmentText;     //美容设备
    private TextView fitnessEquipmentText;    //健身器

    /**
     * Panels shown and hidden together with the strip of the same category. onClick only writes
     * their visibility and never reads it, so whatever state a panel starts in, the first tap on
     * its header sets it equal to its strip, and every later header tap in that pair keeps the two
     * equal.
     */
    private LinearLayout digitalSub;
    private LinearLayout applianceSub;
    private LinearLayout networkSub;
    private LinearLayout officeSub;
    private LinearLayout telecomSub;
    private LinearLayout trafficSub;
    private LinearLayout machinerySub;
    private LinearLayout fitnessSub;
    // the last header tap closed (true) or opened (false) a sub-list; each header opens or closes by its own panel's visibility
    private boolean expanded = true;
    /**
     * Reused by every launching case, each of which first replaces it with a new Intent, so no
     * extra from an earlier tap carries over. The "other" case builds its own Intent inline and
     * leaves this field as it was.
     */
    private Intent intent ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before the rest of the setup.
        super.onCreate(savedInstanceState);
        // The content view must exist before bindViews, because findViewById searches this view
        // tree and returns null for ids it does not contain.
        setContentView(R.layout.activity_fenleiweixiu);
        // Binding has to come before setClickListeners, which dereferences every field and would
        // throw NullPointerException on any field left null.
        bindViews();
        setClickListeners();

    }

    /**
     * Registers this activity as the single OnClickListener for every tile, header and entry, so
     * all taps go through the switch in onClick. A listener line, a field, a lookup in bindViews
     * and a case in onClick are all needed for a new entry to act.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Tiles and headers get the same listener; onClick tells a header from a launching tile
        // only by its id.
        fridgeLayout.setOnClickListener(this);
        waterPipeLayout.setOnClickListener(this);
        circuitLayout.setOnClickListener(this);
        tvLayout.setOnClickListener(this);
        computerLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        airConditionerLayout.setOnClickListener(this);
        washerLayout.setOnClickListener(this);
        digitalLayout.setOnClickListener(this);
        applianceLayout.setOnClickListener(this);
        networkLayout.setOnClickListener(this);
        officeLayout.setOnClickListener(this);
        telecomLayout.setOnClickListener(this);
        trafficLayout.setOnClickListener(this);
        machineryLayout.setOnClickListener(this);
        fitnessLayout.setOnClickListener(this);
        otherLayout.setOnClickListener(this);

        // Sub-list entries are registered even while their strip is hidden; a view whose ancestor
        // is GONE receives no touches, so they only respond once their header has opened the
        // strip.
        digitalCameraText.setOnClickListener(this);
        digitalPhotoText.setOnClickListener(this);
        digitalPrintText.setOnClickListener(this);
        digitalAccessoryText.setOnClickListener(this);

        tvText.setOnClickListener(this);
        washerText.setOnClickListener(this);
        fridgeText.setOnClickListener(this);
        airConditionerText.setOnClickListener(this);
        ovenText.setOnClickListener(this);
        fumeHoodText.setOnClickListener(this);
        microwaveText.setOnClickListener(this);
        gasStoveText.setOnClickListener(this);
        waterHeaterText.setOnClickListener(this);
        humidifierText.setOnClickListener(this);
        soyMilkMakerText.setOnClickListener(this);
        juicerText.setOnClickListener(this);
        inductionCookerText.setOnClickListener(this);
        disinfectionCabinetText.setOnClickListener(this);
        applianceRepairText.setOnClickListener(this);
        clockText.setOnClickListener(this);
        kitchenToolText.setOnClickListener(this);
        furnitureText.setOnClickListener(this);

        // Same pattern for each remaining group, in the same order as the fields and the lookups.
        desktopText.setOnClickListener(this);
        laptopText.setOnClickListener(this);
        tabletText.setOnClickListener(this);
        networkDeviceText.setOnClickListener(this);
        maintenanceOutsourcingText.setOnClickListener(this);
        dataServiceText.setOnClickListener(this);
        networkSecurityText.setOnClickListener(this);
        computerPartsText.setOnClickListener(this);

        printerText.setOnClickListener(this);
        copierText.setOnClickListener(this);
        faxText.setOnClickListener(this);
        projectorText.setOnClickListener(this);
        scannerText.setOnClickListener(this);
        securityMonitorText.setOnClickListener(this);
        accessAttendanceText.setOnClickListener(this);
        officeHomeText.setOnClickListener(this);

        phoneRepairText.setOnClickListener(this);
        switchboardText.setOnClickListener(this);
        intercomText.setOnClickListener(this);
        groupPhoneText.setOnClickListener(this);
        phoneBeautyText.setOnClickListener(this);
        telecomPartsText.setOnClickListener(this);

        carRepairText.setOnClickListener(this);
        carBeautyText.setOnClickListener(this);
        motorcycleText.setOnClickListener(this);
        electricCarText.setOnClickListener(this);
        bicycleText.setOnClickListener(this);
        trafficPartsText.setOnClickListener(this);

        // Last block of registrations; any entry added after these must also get a lookup and a
        // case, or its taps fall to the default branch.
        electricalInstallText.setOnClickListener(this);
        transformerText.setOnClickListener(this);
        industrialMachineText.setOnClickListener(this);
        engineeringMachineText.setOnClickListener(this);
        agriculturalMachineText.setOnClickListener(this);
        machineryPartsText.setOnClickListener(this);
        beautyEquipmentText.setOnClickListener(this);
        fitnessEquipmentText.setOnClickListener(this);
    }


    /**
     * Looks up each view once by layout id and casts it to the field's type. A missing id yields
     * null and a later NullPointerException in setClickListeners, and a layout widget of another
     * class throws ClassCastException here, so the layout and these casts must agree.
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        searchButton = (ImageView) findViewById(R.id.iv_search1);

        // Tiles and headers; the id names here differ from the field names, so a rename in the
        // layout must be matched by id, not by field.
        fridgeLayout = (LinearLayout) findViewById(R.id.ll_bingxian);
        waterPipeLayout = (LinearLayout) findViewById(R.id.ll_shuiguan);
        circuitLayout = (LinearLayout) findViewById(R.id.ll_dianlu);
        tvLayout = (LinearLayout) findViewById(R.id.ll_dianshi);
        computerLayout = (LinearLayout) findViewById(R.id.ll_diannao);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_shouji);
        airConditionerLayout = (LinearLayout) findViewById(R.id.ll_kongTiao);
        washerLayout = (LinearLayout) findViewById(R.id.ll_xiyiji);
        digitalLayout = (LinearLayout) findViewById(R.id.ll_shumaweixiu);
        applianceLayout = (LinearLayout) findViewById(R.id.ll_jiadianweixiu);
        networkLayout = (LinearLayout) findViewById(R.id.ll_dianNaoWangLuo);
        officeLayout = (LinearLayout) findViewById(R.id.ll_banGongSheBei);
        telecomLayout = (LinearLayout) findViewById(R.id.ll_tongXunChanPin);
        trafficLayout = (LinearLayout) findViewById(R.id.ll_jiaoTongSheBei);
        machineryLayout = (LinearLayout) findViewById(R.id.ll_jiXieSheBei);
        fitnessLayout = (LinearLayout) findViewById(R.id.ll_jianShenQiCai);
        otherLayout = (LinearLayout) findViewById(R.id.ll_qita);

        // Each strip pairs with the header looked up above for the same category and with the
        // panel looked up at the end of this method.
        digitalScroll = (HorizontalScrollView) findViewById(R.id.shuma_hs);
        applianceScroll = (HorizontalScrollView) findViewById(R.id.jiadian_hs);
        networkScroll = (HorizontalScrollView) findViewById(R.id.dianNaoWangLuo_hs);
        officeScroll = (HorizontalScrollView) findViewById(R.id.banGongSheBei_hs);
        telecomScroll = (HorizontalScrollView) findViewById(R.id.tongXunChanPin_hs);
        trafficScroll = (HorizontalScrollView) findViewById(R.id.jiaoTongSheBei_hs);
        machineryScroll = (HorizontalScrollView) findViewById(R.id.jiXieSheBei_hs);
        fitnessScroll = (HorizontalScrollView) findViewById(R.id.jianShenQiCai_hs);

        // Entry lookups, grouped in the same order as the fields and the switch cases.
        digitalCameraText = (TextView) findViewById(R.id.tv_shuMaXiangJi);
        digitalPhotoText = (TextView) findViewById(R.id.tv_shuMaSheYing);
        digitalPrintText = (TextView) findViewById(R.id.tv_shuMaChongYin);
        digitalAccessoryText = (TextView) findViewById(R.id.tv_shuMaPeiJian);

        tvText = (TextView) findViewById(R.id.tv_dianShiJi);
        washerText = (TextView) findViewById(R.id.tv_xiYiJi);
        fridgeText = (TextView) findViewById(R.id.tv_bingXiangWeiXiu);
        airConditionerText = (TextView) findViewById(R.id.tv_kongTiaoWeiXiu);
        ovenText = (TextView) findViewById(R.id.tv_dianKaoXiang);
        fumeHoodText = (TextView) findViewById(R.id.tv_xiYouYanJi);
        microwaveText = (TextView) findViewById(R.id.tv_weiBoLu);
        gasStoveText = (TextView) findViewById(R.id.tv_ranQiZao);
        waterHeaterText = (TextView) findViewById(R.id.tv_reShuiQi);
        humidifierText = (TextView) findViewById(R.id.tv_jiaShiQi);
        soyMilkMakerText = (TextView) findViewById(R.id.tv_douJiangJi);
        juicerText = (TextView) findViewById(R.id.tv_zhaZhiJi);
        inductionCookerText = (TextView) findViewById(R.id.tv_dianCiLu);
        disinfectionCabinetText = (TextView) findViewById(R.id.tv_xiaoDuGui);
        applianceRepairText = (TextView) findViewById(R.id.tv_jiaDianWeiXiu);
        clockText = (TextView) findViewById(R.id.tv_zhongBiaoWeiXiu);
        kitchenToolText = (TextView) findViewById(R.id.tv_chuWeiYongJu);
        furnitureText = (TextView) findViewById(R.id.tv_jiaJuYongPin);

        desktopText = (TextView) findViewById(R.id.tv_taiShiDianNao);
        laptopText = (TextView) findViewById(R.id.tv_biJiBen);
        tabletText = (TextView) findViewById(R.id.tv_pinBanDianNao);
        networkDeviceText = (TextView) findViewById(R.id.tv_wangLuoSheBei);
        maintenanceOutsourcingText = (TextView) findViewById(R.id.tv_weiHuWaiBao);
        dataServiceText = (TextView) findViewById(R.id.tv_shuJuFuWu);
        networkSecurityText = (TextView) findViewById(R.id.tv_wangLuoAnQuan);
        computerPartsText = (TextView) findViewById(R.id.tv_dianNaoPeiJian);

        printerText = (TextView) findViewById(R.id.tv_daYinJi);
        copierText = (TextView) findViewById(R.id.tv_fuYinJi);
        faxText = (TextView) findViewById(R.id.tv_chuanZhenJi);
        projectorText = (TextView) findViewById(R.id.tv_touYingYi);
        scannerText = (TextView) findViewById(R.id.tv_saoMiaoYi);
        securityMonitorText = (TextView) findViewById(R.id.tv_anFangJianKong);
        accessAttendanceText = (TextView) findViewById(R.id.tv_menJinKaoQin);
        officeHomeText = (TextView) findViewById(R.id.tv_banGonJiaSi);

        // Telecom entries; note the ids tv_shouJiMeiRon and tv_banGonJiaSi above are spelled as
        // the layout declares them and must stay that way to resolve.
        phoneRepairText = (TextView) findViewById(R.id.tv_shouJiWeiXiu);
        switchboardText = (TextView) findViewById(R.id.tv_jiaoHuanJi);
        intercomText = (TextView) findViewById(R.id.tv_duiJiangJi);
        groupPhoneText = (TextView) findViewById(R.id.tv_jiTuanDianHua);
        phoneBeautyText = (TextView) findViewById(R.id.tv_shouJiMeiRon);
        telecomPartsText = (TextView) findViewById(R.id.tv_tongXunChanPinPeiJian);

        carRepairText = (TextView) findViewById(R.id.tv_qiCheWeiXiu);
        carBeautyText = (TextView) findViewById(R.id.tv_qiCheMeiRong);
        motorcycleText = (TextView) findViewById(R.id.tv_moTuoChe);
        electricCarText = (TextView) findViewById(R.id.tv_dianDongChe);
        bicycleText = (TextView) findViewById(R.id.tv_ziXingChe);
        trafficPartsText = (TextView) findViewById(R.id.tv_jiaoTongSheBeiPeiJian);

        electricalInstallText = (TextView) findViewById(R.id.tv_jiDianAnZhuang);
        transformerText = (TextView) findViewById(R.id.tv_bianPinQi);
        industrialMachineText = (TextView) findViewById(R.id.tv_gongYeJiXie);
        engineeringMachineText = (TextView) findViewById(R.id.tv_gongChengJiXie);
        agriculturalMachineText = (TextView) findViewById(R.id.tv_nonYongJiXie);
        machineryPartsText = (TextView) findViewById(R.id.tv_jiXieSheBeiPeiJian);
        beautyEquipmentText = (TextView) findViewById(R.id.tv_meiRongSheBei);
        fitnessEquipmentText = (TextView) findViewById(R.id.tv_jianShenQi);


        // Panels for the same eight categories as the strips; onClick always changes a panel in
        // the same branch as its strip.
        digitalSub = (LinearLayout) findViewById(R.id.ll_shuMa_xiaHua);
        applianceSub = (LinearLayout) findViewById(R.id.ll_jiaDian_xiaHua);
        networkSub = (LinearLayout) findViewById(R.id.ll_dianNao_xiaHua);
        officeSub = (LinearLayout) findViewById(R.id.ll_banGon_xiaHua);
        telecomSub = (LinearLayout) findViewById(R.id.ll_tongXun_xiaHua);
        trafficSub = (LinearLayout) findViewById(R.id.ll_jiaoTong_xiaHua);
        machinerySub = (LinearLayout) findViewById(R.id.ll_jiXie_xiaHua);
        fitnessSub = (LinearLayout) findViewById(R.id.ll_jianShen_xiaHua);

    }

    /**
     * Dispatches on the tapped view's id. A switch over R.id values needs them to be compile-time
     * constants, which holds for an application module's generated R class. Cases fall into three
     * kinds: back finishes, headers toggle strips and panels, and every other listed id starts
     * VoiceRecordA.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Ends this screen with the default transition; unlike the launching cases, no
                // overridePendingTransition follows.
                finish();
                break;
            case R.id.ll_bingxian:
                // Launch pattern repeated by every leaf case: a new Intent for VoiceRecordA, one
                // string extra under the key "type", startActivity, then the transition override.
                intent = new Intent(this, VoiceRecordA.class);
                // The value is the only data passed, so entries with equal values, such as this
                // tile and the fridge entry further down, produce equal intents.
                intent.putExtra("type","冰箱维修");
                startActivity(intent);
                // Must follow startActivity directly to apply to this launch; tran_in animates the
                // incoming screen and tran_out this one.
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_shuiguan:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","水管维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_dianlu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电路维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // This tile sends 电视维修 while the tv entry further down sends 电视机维修, so the two
            // launches carry different values.
            case R.id.ll_dianshi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电视维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_diannao:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电脑维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Same value as the tv_shouJiWeiXiu case, so both routes give equal intents.
            case R.id.ll_shouji:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","手机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_kongTiao:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","空调维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_xiyiji:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","洗衣机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_shumaweixiu:
                // Any visibility other than VISIBLE, whether GONE or INVISIBLE, takes the opening
                // branch. Trace: digital strip GONE, tap sets digital strip and panel VISIBLE and
                // appliance strip and panel GONE; a second tap sets digital strip and panel GONE
                // and leaves appliance as it was.
                if (digitalScroll.getVisibility() != View.VISIBLE) {
                    digitalScroll.setVisibility(View.VISIBLE);
                    // Hiding the partner keeps at most one of digital and appliance open after
                    // this tap; other pairs are untouched, so network can stay open at the same
                    // time.
                    applianceScroll.setVisibility(View.GONE);
                    digitalSub.setVisibility(View.VISIBLE);
                    applianceSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    // Closing touches only this category's strip and panel; it never reopens the
                    // partner.
                    digitalScroll.setVisibility(View.GONE);
                    digitalSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            case R.id.ll_jiadianweixiu:
                // Mirror of the digital case with the roles swapped: opening appliance hides the
                // digital strip and panel.
                if (applianceScroll.getVisibility() != View.VISIBLE) {
                    applianceScroll.setVisibility(View.VISIBLE);
                    digitalScroll.setVisibility(View.GONE);
                    applianceSub.setVisibility(View.VISIBLE);
                    digitalSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    applianceScroll.setVisibility(View.GONE);
                    applianceSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            case R.id.ll_qita:
                // The only launch with no "type" extra; it builds its Intent inline, so the intent
                // field keeps whatever an earlier tap stored.
                startActivity(new Intent(this, VoiceRecordA.class));
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Digital entries: each builds its Intent the same way as the tile cases, differing
            // only in the value.
            case R.id.tv_shuMaXiangJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","数码相机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_shuMaSheYing:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","摄影机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_shuMaChongYin:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","数码冲印设备维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_shuMaPeiJian:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","数码配件维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // The cases from here through tv_jiaJuYongPin match the appliance fields; three of
            // them repeat a tile's value.
            case R.id.tv_dianShiJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电视机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_xiYiJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","洗衣机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Same value as the ll_bingxian tile case near the top.
            case R.id.tv_bingXiangWeiXiu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","冰箱维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Same value as the ll_kongTiao tile case.
            case R.id.tv_kongTiaoWeiXiu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","空调维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_dianKaoXiang:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电烤箱维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_xiYouYanJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","吸油烟机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_weiBoLu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","微波炉维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_ranQiZao:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","燃气灶维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_reShuiQi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","热水器维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiaShiQi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","加湿器维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_douJiangJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","豆浆机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_zhaZhiJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","榨汁机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_dianCiLu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电磁炉维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_xiaoDuGui:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","消毒柜维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiaDianWeiXiu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","家电维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_zhongBiaoWeiXiu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","钟表维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_chuWeiYongJu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","厨卫用具维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiaJuYongPin:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","家居用品维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_dianNaoWangLuo:
                // Second pair of headers, network and office, toggled the same way as digital and
                // appliance: opening one hides the other, closing one hides only itself.
                if (networkScroll.getVisibility() != View.VISIBLE) {
                    networkScroll.setVisibility(View.VISIBLE);
                    officeScroll.setVisibility(View.GONE);
                    networkSub.setVisibility(View.VISIBLE);
                    officeSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    networkScroll.setVisibility(View.GONE);
                    networkSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            case R.id.ll_banGongSheBei:
                // Mirror of the network case: opening office hides the network strip and panel.
                if (officeScroll.getVisibility() != View.VISIBLE) {
                    officeScroll.setVisibility(View.VISIBLE);
                    networkScroll.setVisibility(View.GONE);
                    officeSub.setVisibility(View.VISIBLE);
                    networkSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    officeScroll.setVisibility(View.GONE);
                    officeSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            // Network entries; they launch regardless of the expanded flag, which no case reads.
            case R.id.tv_taiShiDianNao:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","台式电脑维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_biJiBen:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","笔记本电脑维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_pinBanDianNao:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","平板电脑维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_wangLuoSheBei:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","网络设备维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Sent as-is without a 维修 ending, unlike the three cases above it.
            case R.id.tv_weiHuWaiBao:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","维护外包");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_shuJuFuWu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","数据服务");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_wangLuoAnQuan:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","网络安全");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_dianNaoPeiJian:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电脑配件");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Office entries, each with its own value; none repeats a tile's value.
            case R.id.tv_daYinJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","打印机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_fuYinJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","复印机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_chuanZhenJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","传真机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_touYingYi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","投影仪维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_saoMiaoYi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","扫描仪维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_anFangJianKong:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","安防监控");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_menJinKaoQin:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","门禁考勤");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_banGonJiaSi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","办公家私维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_tongXunChanPin:
                // Third pair, telecom and traffic, with the same open-hides-partner and
                // close-hides-self rule.
                if (telecomScroll.getVisibility() != View.VISIBLE) {
                    telecomScroll.setVisibility(View.VISIBLE);
                    trafficScroll.setVisibility(View.GONE);
                    telecomSub.setVisibility(View.VISIBLE);
                    trafficSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    telecomScroll.setVisibility(View.GONE);
                    telecomSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            case R.id.ll_jiaoTongSheBei:
                // Mirror of the telecom case: opening traffic hides the telecom strip and panel.
                if (trafficScroll.getVisibility() != View.VISIBLE) {
                    trafficScroll.setVisibility(View.VISIBLE);
                    telecomScroll.setVisibility(View.GONE);
                    trafficSub.setVisibility(View.VISIBLE);
                    telecomSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    trafficScroll.setVisibility(View.GONE);
                    trafficSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            // Same value as the ll_shouji tile case.
            case R.id.tv_shouJiWeiXiu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","手机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiaoHuanJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","交换机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_duiJiangJi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","对讲机维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiTuanDianHua:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","集团电话维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_shouJiMeiRon:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","手机美容");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_tongXunChanPinPeiJian:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","通讯产品配件");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Traffic entries; each value is passed unchanged as the "type" extra.
            case R.id.tv_qiCheWeiXiu:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","汽车维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_qiCheMeiRong:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","汽车美容维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_moTuoChe:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","摩托车维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_dianDongChe:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","电动车维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_ziXingChe:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","自行车维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiaoTongSheBeiPeiJian:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","交通设备配件");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.ll_jiXieSheBei:
                // Fourth pair, machinery and fitness, toggled by the same rule; these two are
                // unaffected by the other three pairs.
                if (machineryScroll.getVisibility() != View.VISIBLE) {
                    machineryScroll.setVisibility(View.VISIBLE);
                    fitnessScroll.setVisibility(View.GONE);
                    machinerySub.setVisibility(View.VISIBLE);
                    fitnessSub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    machineryScroll.setVisibility(View.GONE);
                    machinerySub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            case R.id.ll_jianShenQiCai:
                // Mirror of the machinery case: opening fitness hides the machinery strip and
                // panel.
                if (fitnessScroll.getVisibility() != View.VISIBLE) {
                    fitnessScroll.setVisibility(View.VISIBLE);
                    machineryScroll.setVisibility(View.GONE);
                    fitnessSub.setVisibility(View.VISIBLE);
                    machinerySub.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    fitnessScroll.setVisibility(View.GONE);
                    fitnessSub.setVisibility(View.GONE);
                    expanded = true;
                }
                break;
            // Last group of entries; each launches VoiceRecordA with its own value and the same
            // transition.
            case R.id.tv_jiDianAnZhuang:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","机电安装");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_bianPinQi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","变频器维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_gongYeJiXie:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","工业机械维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_gongChengJiXie:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","工程机械维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_nonYongJiXie:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","农用机械维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jiXieSheBeiPeiJian:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","机械设备配件");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_meiRongSheBei:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","美容设备维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            case R.id.tv_jianShenQi:
                intent = new Intent(this, VoiceRecordA.class);
                intent.putExtra("type","健身器维修");
                startActivity(intent);
                overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
            // Any id without a case, including a view registered in setClickListeners but not
            // listed here, ends here and the tap does nothing.
            default:
                break;
        }
    }

}

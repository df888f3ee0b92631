package com.sylaria.weixiu.util;

import com.sylaria.weixiu.b.DetailedRecord;

/**
 * 全局配置：服务器地址、登录后取得的价格与轮播配置、各选择列表
 */
public class AppConfig {
    /** 服务器地址，系统属性 weixiu.server 可另行指定 */
    public static final String SERVER = System.getProperty("weixiu.server", "http://203.0.113.10:80");
    /** 服务器主机名（订单推送连接用） */
    public static final String SERVER_HOST = SERVER.replaceFirst("^\\w+://", "").replaceFirst("[:/].*$", "");

    /** 登录用户的配置（轮播图、起步价等） */
    public static DetailedRecord BannerConfig;
    /** 价格配置（findPrice） */
    public static String unitPrice = "0";
    public static String basePrice = "0";
    public static String yearFee = "0";
    public static String yearFeeSwitch = "0";
    public static String moreFee = "0";

    /** 帮我买的类型 */
    public static String helpType = "H";
    /** 提示音设置 Y 开 S 关 */
    public static String soundSetting = "Y";
    /** 渠道 */
    public static String channelCode = "";

    public static final String[] HOURS = {"今天", "明天", "后天"};
    public static final String[] MINUTES = {"8点", "9点", "10点", "11点", "12点", "13点", "14点", "15点", "16点", "17点", "18点", "19点", "20点", "21点"};
    public static final String[] SECONDS = {"00分", "10分", "20分", "30分", "40分", "50分"};

    public static final String[] timeOptions = {"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};
    public static final String[] photoSourceOptions = {"从相册选择", "拍照"};

    public static final String[] provinceNames = {"北京市", "天津市", "河北省", "山西省"};
    public static final String[][] cityNames = {
            {"北京市"},
            {"天津市"},
            {"石家庄市", "保定市"},
            {"太原市", "大同市"}};
    public static final String[][][] countyNames = {
            {{"东城区", "西城区", "朝阳区", "海淀区"}},
            {{"和平区", "河西区", "南开区"}},
            {{"长安区", "桥西区", "新华区"}, {"竞秀区", "莲池区"}},
            {{"小店区", "迎泽区", "杏花岭区", "尖草坪区", "万柏林区", "晋源区"}, {"平城区", "云冈区"}}};
}

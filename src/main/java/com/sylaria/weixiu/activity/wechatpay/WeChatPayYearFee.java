package com.sylaria.weixiu.activity.wechatpay;

/**
 * 年费的微信支付页面：与订单的微信支付相同，金额为年费
 */
public class WeChatPayYearFee extends WeChatPay {
}

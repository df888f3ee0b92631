package com.sylaria.weixiu.activity.homepage;

/**
 * 分类下单的语音下单页：即直接下单的 Bwb（读 "type" 分类填入要办事项，按住录音，下一步去 Bwb2 发布），
 * 由 FenLeiWeiXiuA 带上所选分类打开
 */
public class VoiceRecordA extends Bwb {
}

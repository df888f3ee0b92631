package com.sylaria.weixiu.b;

import java.io.Serializable;

public class RepairRequest implements Serializable {
    private String address;
    private String userId;
    private String posterRating;
    private String description;
    private String status;
    private String extraA;
    private String extraB;
    private String extraC;
    private String extraD;
    private String extraE;
    private String extraF;
    private String extraG;
    private Integer id;
    private String sendTime;
    private String purchaseAsk;
    private String voice;
    private Double price;
    private String receivingLand;
    private String startTime;
    private String location;
    private String goodsName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPosterRating() {
        return posterRating;
    }

    public void setPosterRating(String posterRating) {
        this.posterRating = posterRating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtraA() {
        return extraA;
    }

    public void setExtraA(String extraA) {
        this.extraA = extraA;
    }

    public String getExtraB() {
        return extraB;
    }

    public void setExtraB(String extraB) {
        this.extraB = extraB;
    }

    public String getExtraC() {
        return extraC;
    }

    public void setExtraC(String extraC) {
        this.extraC = extraC;
    }

    public String getExtraD() {
        return extraD;
    }

    public void setExtraD(String extraD) {
        this.extraD = extraD;
    }

    public String getExtraE() {
        return extraE;
    }

    public void setExtraE(String extraE) {
        this.extraE = extraE;
    }

    public String getExtraF() {
        return extraF;
    }

    public void setExtraF(String extraF) {
        this.extraF = extraF;
    }

    public String getExtraG() {
        return extraG;
    }

    public void setExtraG(String extraG) {
        this.extraG = extraG;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getPurchaseAsk() {
        return purchaseAsk;
    }

    public void setPurchaseAsk(String purchaseAsk) {
        this.purchaseAsk = purchaseAsk;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getReceivingLand() {
        return receivingLand;
    }

    public void setReceivingLand(String receivingLand) {
        this.receivingLand = receivingLand;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}

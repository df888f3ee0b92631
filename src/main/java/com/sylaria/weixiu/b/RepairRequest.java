package com.sylaria.weixiu.b;

import java.io.Serializable;

public class RepairRequest implements Serializable {
    private String address;
    private String userId;
    private String posterRating;
    private String description;
    private String status;
    private String city;
    private String area;
    private String paymentType;
    private String phone;
    private String message;
    private String orderType;
    private String takerRating;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTakerRating() {
        return takerRating;
    }

    public void setTakerRating(String takerRating) {
        this.takerRating = takerRating;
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

package com.sylaria.weixiu.b;

public class PriceInfo {
    private String moreFee;
    private String startingPrice;
    private String unitPrice;
    private String yearFee;
    private String yearFeeFlag;

    public String getMoreFee() {
        return moreFee;
    }

    public void setMoreFee(String moreFee) {
        this.moreFee = moreFee;
    }

    public String getStartingPrice() {
        return startingPrice;
    }

    public void setStartingPrice(String startingPrice) {
        this.startingPrice = startingPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getYearFee() {
        return yearFee;
    }

    public void setYearFee(String yearFee) {
        this.yearFee = yearFee;
    }

    public String getYearFeeFlag() {
        return yearFeeFlag;
    }

    public void setYearFeeFlag(String yearFeeFlag) {
        this.yearFeeFlag = yearFeeFlag;
    }
}

package com.sylaria.weixiu.b;

public class DetailedRecord {
    private int idA;
    private String bannerImage1;
    private String bannerImage3;
    private String vipTime;
    private String address;
    private String realName;
    private String userId;
    private String education;
    private int workTimeType;
    private String bannerImage2;
    private String headPhoto;
    private String applicantInviteCode;
    private String applicantOccupation;
    private String balance;
    private String cityA;
    private String workPhoto;
    private String commission;
    private String inviteCode;
    private String nickname;
    private String creditRating;
    private Integer kmPrice;
    private String location;
    private String signature;
    private String city;
    private String loginType;
    private String verifyCode;
    private String contactPhone;
    private String conCard;
    private String vehicle;
    private Integer itemPrice;
    private double commissionRate;
    private String positiveCard;
    private String occupation;
    private Double startPrice;
    private int pushDistance;
    private String ip;
    private String serialFour;
    private String bannerUrl1;
    private String bannerUrl3;
    private String bannerUrl2;
    private String password;
    private String idCard;
    private String integral;
    private String singleTime;
    private String status;
    private String contact;
    private String phone;
    private String serviceArea;
    private String positivePhoto;
    private String applicantCity;
    private String company;
    private String area;
    private String vip;

    public int getIdA() {
        return idA;
    }

    public void setIdA(int idA) {
        this.idA = idA;
    }

    public String getBannerImage1() {
        return bannerImage1;
    }

    public void setBannerImage1(String bannerImage1) {
        this.bannerImage1 = bannerImage1;
    }

    public String getBannerImage3() {
        return bannerImage3;
    }

    public void setBannerImage3(String bannerImage3) {
        this.bannerImage3 = bannerImage3;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public int getWorkTimeType() {
        return workTimeType;
    }

    public void setWorkTimeType(int workTimeType) {
        this.workTimeType = workTimeType;
    }

    public String getBannerImage2() {
        return bannerImage2;
    }

    public void setBannerImage2(String bannerImage2) {
        this.bannerImage2 = bannerImage2;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getApplicantInviteCode() {
        return applicantInviteCode;
    }

    public void setApplicantInviteCode(String applicantInviteCode) {
        this.applicantInviteCode = applicantInviteCode;
    }

    public String getApplicantOccupation() {
        return applicantOccupation;
    }

    public void setApplicantOccupation(String applicantOccupation) {
        this.applicantOccupation = applicantOccupation;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCityA() {
        return cityA;
    }

    public void setCityA(String cityA) {
        this.cityA = cityA;
    }

    public String getWorkPhoto() {
        return workPhoto;
    }

    public void setWorkPhoto(String workPhoto) {
        this.workPhoto = workPhoto;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(String creditRating) {
        this.creditRating = creditRating;
    }

    public Integer getKmPrice() {
        return kmPrice;
    }

    public void setKmPrice(Integer kmPrice) {
        this.kmPrice = kmPrice;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getConCard() {
        return conCard;
    }

    public void setConCard(String conCard) {
        this.conCard = conCard;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public Integer getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(Integer itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getPositiveCard() {
        return positiveCard;
    }

    public void setPositiveCard(String positiveCard) {
        this.positiveCard = positiveCard;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public Double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Double startPrice) {
        this.startPrice = startPrice;
    }

    public int getPushDistance() {
        return pushDistance;
    }

    public void setPushDistance(int pushDistance) {
        this.pushDistance = pushDistance;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSerialFour() {
        return serialFour;
    }

    public void setSerialFour(String serialFour) {
        this.serialFour = serialFour;
    }

    public String getBannerUrl1() {
        return bannerUrl1;
    }

    public void setBannerUrl1(String bannerUrl1) {
        this.bannerUrl1 = bannerUrl1;
    }

    public String getBannerUrl3() {
        return bannerUrl3;
    }

    public void setBannerUrl3(String bannerUrl3) {
        this.bannerUrl3 = bannerUrl3;
    }

    public String getBannerUrl2() {
        return bannerUrl2;
    }

    public void setBannerUrl2(String bannerUrl2) {
        this.bannerUrl2 = bannerUrl2;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getSingleTime() {
        return singleTime;
    }

    public void setSingleTime(String singleTime) {
        this.singleTime = singleTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getPositivePhoto() {
        return positivePhoto;
    }

    public void setPositivePhoto(String positivePhoto) {
        this.positivePhoto = positivePhoto;
    }

    public String getApplicantCity() {
        return applicantCity;
    }

    public void setApplicantCity(String applicantCity) {
        this.applicantCity = applicantCity;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}

package com.orange.rich.data.net;

import com.orange.rich.data.general.AdData;
import java.util.List;

public class AccountData {

    private int integral;
    private int couponNum;
    private int favoriteNum;
    private double totalMoney;
    private boolean showMoney;
    private String fundUrl;
    private double bankMoney;
    private double fundMoney;
    private List<AdData> advertDtoList;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public boolean isShowMoney() {
        return showMoney;
    }

    public void setShowMoney(boolean showMoney) {
        this.showMoney = showMoney;
    }

    public String getFundUrl() {
        return fundUrl;
    }

    public void setFundUrl(String fundUrl) {
        this.fundUrl = fundUrl;
    }

    public double getBankMoney() {
        return bankMoney;
    }

    public void setBankMoney(double bankMoney) {
        this.bankMoney = bankMoney;
    }

    public double getFundMoney() {
        return fundMoney;
    }

    public void setFundMoney(double fundMoney) {
        this.fundMoney = fundMoney;
    }

    public List<AdData> getAdvertDtoList() {
        return advertDtoList;
    }

    public void setAdvertDtoList(List<AdData> advertDtoList) {
        this.advertDtoList = advertDtoList;
    }
}

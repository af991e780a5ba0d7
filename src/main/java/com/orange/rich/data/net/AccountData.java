/*
 * Read-only account summary: integer counts for integral, coupons and favourites, money amounts
 * stored as doubles, a flag for whether money is shown, a fund URL and a list of AdData entries.
 */
package com.orange.rich.data.net;

import com.orange.rich.data.general.AdData;
import java.util.List;

public class AccountData {

    private int integral;
    private int couponNum;
    private int favoriteNum;
    /**
     * Amounts are doubles, so sums built from them can carry binary rounding error.
     */
    private double totalMoney;
    private boolean showMoney;
    private String fundUrl;
    private double bankMoney;
    private double fundMoney;
    private List<AdData> advertDtoList;

    public int getIntegral() {
        return integral;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public boolean isShowMoney() {
        return showMoney;
    }

    public String getFundUrl() {
        return fundUrl;
    }

    public double getBankMoney() {
        return bankMoney;
    }

    public double getFundMoney() {
        return fundMoney;
    }

    /**
     * Returns the stored list itself rather than a copy, and it is null if the field was never
     * filled.
     */
    public List<AdData> getAdvertDtoList() {
        return advertDtoList;
    }
}

/*
 * Stand-in for QuickSDK's order record (a billing service that can't be had here): the values that
 * the game sets, in the order it sets them.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setCpOrderID(String cpOrderID) {
        values.put("cpOrderID", cpOrderID);
    }

    public void setGoodsName(String goodsName) {
        values.put("goodsName", goodsName);
    }

    public void setGoodsID(String goodsID) {
        values.put("goodsID", goodsID);
    }

    public void setExtrasParams(String extrasParams) {
        values.put("extrasParams", extrasParams);
    }

    public void setAmount(int amount) {
        values.put("amount", String.valueOf(amount));
    }

    public void setCount(int count) {
        values.put("count", String.valueOf(count));
    }

    public String getCpOrderID() {
        return values.get("cpOrderID");
    }

    public String getExtrasParams() {
        return values.get("extrasParams");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

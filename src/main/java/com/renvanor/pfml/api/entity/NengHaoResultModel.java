/*
 * Models a nested reply that is read only through getters: result, then response, then an
 * energylog list whose entries pair a month number with a float energy value. There are no setters
 * or value constructors, so callers must null-check response and energylog, which stay null if
 * never filled.
 */
package com.renvanor.pfml.api.entity;

import java.util.List;

/**
 * 插座能耗查询结果: result 为 false 时 mac 或 session 被拒; energylog 为所查年份每月的用电量 (kWh).
 */
public class NengHaoResultModel {

    private boolean result;
    private ResponseBean response;

    public boolean isResult() {
        return result;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<EnergylogBean> energylog;

        public List<EnergylogBean> getEnergylog() {
            return energylog;
        }

        public static class EnergylogBean {
            private int month;
            private float energy;

            public int getMonth() {
                return month;
            }

            public float getEnergy() {
                return energy;
            }
        }
    }
}

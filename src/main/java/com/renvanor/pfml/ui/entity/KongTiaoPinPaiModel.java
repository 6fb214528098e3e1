/*
 * Models a brand response whose result.data groups brands under one field per initial letter. Each
 * group is a list of a per-letter subclass of BrandBean, so every item exposes the same brand and
 * brand_num getters and a caller can treat all groups as List<? extends BrandBean>. No code here
 * assigns any field, so a group absent from the data stays null and needs a null check before
 * iterating.
 */
package com.renvanor.pfml.ui.entity;

import java.util.List;

/**
 * 空调品牌, 按首字母分组 (没有 V 组)
 */
public class KongTiaoPinPaiModel {

    private int code;
    private String msg;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A single object, not a list as in the other models here, because groups are keyed by
         * letter.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * 25 list fields named a to z, each holding the group of the matching lowercase key, e.g.
         * field k for "k"; building one flat list means reading the 25 getters in turn.
         */
        public static class DataBean {
            private List<ABean> a;
            private List<BBean> b;
            private List<CBean> c;
            private List<DBean> d;
            private List<EBean> e;
            private List<FBean> f;
            private List<GBean> g;
            private List<HBean> h;
            private List<IBean> i;
            private List<JBean> j;
            private List<KBean> k;
            private List<LBean> l;
            private List<MBean> m;
            private List<NBean> n;
            private List<OBean> o;
            private List<PBean> p;
            private List<QBean> q;
            private List<RBean> r;
            private List<SBean> s;
            private List<TBean> t;
            private List<UBean> u;
            private List<WBean> w;
            private List<XBean> x;
            private List<YBean> y;
            private List<ZBean> z;

            /**
             * Each getter returns the stored list itself, so a caller that changes it changes this
             * object too.
             */
            public List<ABean> getA() {
                return a;
            }

            public List<BBean> getB() {
                return b;
            }

            public List<CBean> getC() {
                return c;
            }

            public List<DBean> getD() {
                return d;
            }

            public List<EBean> getE() {
                return e;
            }

            public List<FBean> getF() {
                return f;
            }

            public List<GBean> getG() {
                return g;
            }

            public List<HBean> getH() {
                return h;
            }

            public List<IBean> getI() {
                return i;
            }

            public List<JBean> getJ() {
                return j;
            }

            public List<KBean> getK() {
                return k;
            }

            public List<LBean> getL() {
                return l;
            }

            public List<MBean> getM() {
                return m;
            }

            public List<NBean> getN() {
                return n;
            }

            public List<OBean> getO() {
                return o;
            }

            public List<PBean> getP() {
                return p;
            }

            public List<QBean> getQ() {
                return q;
            }

            public List<RBean> getR() {
                return r;
            }

            public List<SBean> getS() {
                return s;
            }

            public List<TBean> getT() {
                return t;
            }

            public List<UBean> getU() {
                return u;
            }

            public List<WBean> getW() {
                return w;
            }

            public List<XBean> getX() {
                return x;
            }

            public List<YBean> getY() {
                return y;
            }

            public List<ZBean> getZ() {
                return z;
            }

            /**
             * Shared base holding the two fields every letter group carries; the subclasses add
             * nothing, so a BrandBean reference reads any group's item in full.
             */
            public static class BrandBean {
                private String brand;
                /**
                 * A string like brand, kept as sent; no numeric parsing happens here.
                 */
                private String brand_num;

                public String getBrand() {
                    return brand;
                }

                public String getBrand_num() {
                    return brand_num;
                }
            }

            /**
             * Empty subclasses only give each group list a distinct element type; casting an item
             * up to BrandBean loses no state.
             */
            public static class ABean extends BrandBean {}
            public static class BBean extends BrandBean {}
            public static class CBean extends BrandBean {}
            public static class DBean extends BrandBean {}
            public static class EBean extends BrandBean {}
            public static class FBean extends BrandBean {}
            public static class GBean extends BrandBean {}
            public static class HBean extends BrandBean {}
            public static class IBean extends BrandBean {}
            public static class JBean extends BrandBean {}
            public static class KBean extends BrandBean {}
            public static class LBean extends BrandBean {}
            public static class MBean extends BrandBean {}
            public static class NBean extends BrandBean {}
            public static class OBean extends BrandBean {}
            public static class PBean extends BrandBean {}
            public static class QBean extends BrandBean {}
            public static class RBean extends BrandBean {}
            public static class SBean extends BrandBean {}
            public static class TBean extends BrandBean {}
            public static class UBean extends BrandBean {}
            public static class WBean extends BrandBean {}
            public static class XBean extends BrandBean {}
            public static class YBean extends BrandBean {}
            public static class ZBean extends BrandBean {}
        }
    }
}

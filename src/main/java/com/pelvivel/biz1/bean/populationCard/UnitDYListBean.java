/*
 * Serializable wrapper for a list of UnitDYBean entries. Each entry carries an id, a house name
 * and three label strings for house status, isolation and nucleic acid. All of them are stored as
 * plain strings without parsing, so any codes in them stay exactly as set. The outer list is kept
 * by reference and is null until setList runs.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;
import java.util.List;

public class UnitDYListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<UnitDYBean> list;

    public UnitDYListBean() {
    }

    public List<UnitDYBean> getList() {
        return list;
    }

    public void setList(List<UnitDYBean> list) {
        this.list = list;
    }

    /**
     * Static nested entry, so it serializes without the outer wrapper; every field is null until
     * its setter runs.
     */
    public static class UnitDYBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String id;
        private String houseName;
        private String houseStatusLabel;
        private String isolationLabel;
        /**
         * Spelled nucleicacidLaebl, and getNucleicacidLaebl and setNucleicacidLaebl use the same
         * spelling, so a rename has to change all three together.
         */
        private String nucleicacidLaebl;

        public UnitDYBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseStatusLabel() {
            return houseStatusLabel;
        }

        public void setHouseStatusLabel(String houseStatusLabel) {
            this.houseStatusLabel = houseStatusLabel;
        }

        public String getIsolationLabel() {
            return isolationLabel;
        }

        public void setIsolationLabel(String isolationLabel) {
            this.isolationLabel = isolationLabel;
        }

        public String getNucleicacidLaebl() {
            return nucleicacidLaebl;
        }

        public void setNucleicacidLaebl(String nucleicacidLaebl) {
            this.nucleicacidLaebl = nucleicacidLaebl;
        }
    }
}

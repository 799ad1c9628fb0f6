/*
 * Serializable record of one person's nucleic acid entry: name, card, contact, a label id and a
 * tube code, all kept as strings. Each field starts null and changes only through its own setter,
 * and no value is checked, trimmed or converted, so callers get back exactly what was stored.
 */
package com.pelvivel.biz1.bean.populationCard;

import java.io.Serializable;

public class PopulationFastNucleicAcidBean implements Serializable {
    /**
     * Set explicitly, so adding a field leaves this id unchanged and older serialized copies still
     * load, with the new field left null.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String peopleName;
    private String peopleCard;
    private String peopleContact;
    private String nucleicacidLableId;
    private String tubeCode;

    public PopulationFastNucleicAcidBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public String getPeopleCard() {
        return peopleCard;
    }

    public void setPeopleCard(String peopleCard) {
        this.peopleCard = peopleCard;
    }

    public String getPeopleContact() {
        return peopleContact;
    }

    public void setPeopleContact(String peopleContact) {
        this.peopleContact = peopleContact;
    }

    public String getNucleicacidLableId() {
        return nucleicacidLableId;
    }

    public void setNucleicacidLableId(String nucleicacidLableId) {
        this.nucleicacidLableId = nucleicacidLableId;
    }

    public String getTubeCode() {
        return tubeCode;
    }

    public void setTubeCode(String tubeCode) {
        this.tubeCode = tubeCode;
    }
}

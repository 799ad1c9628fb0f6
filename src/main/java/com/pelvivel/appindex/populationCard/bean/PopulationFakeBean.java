package com.pelvivel.appindex.populationCard.bean;

/**
 * Sample row of the population card list: head image, name, address and check status.
 */
public class PopulationFakeBean {

    private String img;
    private String name;
    private String address;
    private String status;

    public PopulationFakeBean(String img, String name, String address, String status) {
        this.img = img;
        this.name = name;
        this.address = address;
        this.status = status;
    }
}

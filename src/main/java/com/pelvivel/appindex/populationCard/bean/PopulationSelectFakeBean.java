package com.pelvivel.appindex.populationCard.bean;

/**
 * One selectable label tag: its title and whether it is checked.
 */
public class PopulationSelectFakeBean {

    private String title;
    private boolean checked;

    public PopulationSelectFakeBean(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
